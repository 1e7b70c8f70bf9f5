/*
 * CMP entity bean for one line item: abstract accessors for id and quantity plus relationships to
 * a product and an order, all implemented by the container. Creation sets only id and quantity and
 * returns null. Product and order are relationship fields, which CMP forbids setting in ejbCreate,
 * so they stay unset until a caller assigns them.
 */
package ejb.order;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;

public abstract class LineItemBean implements EntityBean {

   // access methods

   public abstract String getId();
   public abstract void setId(String id);

   public abstract int getQuantity();
   public abstract void setQuantity(int quantity);

   public abstract LocalProduct getProduct();
   public abstract void setProduct(LocalProduct product);

   public abstract LocalOrder getOrder();
   public abstract void setOrder(LocalOrder order);

    // home methods

    public String ejbCreateLineItem(String id,
                    int quantity)
        throws CreateException {
        setId(id);
        setQuantity(quantity);
        return null;
    }

    public void ejbPostCreateLineItem(
            String id, int quantity)
    throws CreateException {
    }

    public void setEntityContext(EntityContext entityContext) {
    }

    public void unsetEntityContext() {
    }

    public void ejbRemove() {
    }

    public void ejbLoad() {
    }

    public void ejbStore() {
    }

    public void ejbPassivate() {
    }

    public void ejbActivate() {
    }
}
