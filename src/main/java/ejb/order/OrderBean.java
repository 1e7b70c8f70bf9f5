/*
 * Order entity bean whose id, total price, customer, line items, and shipping and billing
 * addresses are all kept by the container through abstract accessors.
 */
package ejb.order;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;

public abstract class OrderBean implements EntityBean
{
    public abstract String getId();
    public abstract void setId(String id);
    public abstract int getTotalPrice();
    public abstract void setTotalPrice(int totalPrice);
    public abstract LocalCustomer getCustomer();
    public abstract void setCustomer(LocalCustomer customer);
    public abstract Collection getLineItems();
    public abstract void setLineItems(Collection lineItems);
    public abstract LocalAddress getShippingAddress();
    public abstract void setShippingAddress(LocalAddress address);
    public abstract LocalAddress getBillingAddress();
    public abstract void setBillingAddress(LocalAddress address);

    /**
     * Matches a createOrder home method by its name suffix. It sets only the id, leaving the price
     * and relationships to be set afterwards, and returns null so that the container takes the key
     * from the id.
     */
    public String ejbCreateOrder(String id) throws CreateException {
        setId(id);
        return null;
    }

    public void ejbPostCreateOrder(String id) throws CreateException {
    }

    public void setEntityContext(EntityContext entityContext) {
    }

    public void unsetEntityContext() {
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }

    public void ejbLoad() {
    }

    public void ejbStore() {
    }

    public void ejbRemove() {
    }
}
