/*
 * Entity bean for a product whose id, name and price are abstract accessors, which under
 * container-managed persistence the container implements and stores. ejbCreateProduct fills all
 * three fields.
 */
package ejb.entity;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;

public abstract class ProductBean implements EntityBean {
  public abstract String getId();
  public abstract void setId(String ID);
  
  public abstract String getName();
  public abstract void setName(String name);
  
  public abstract int getPrice();
  public abstract void setPrice(int price);
  
  public String ejbCreateProduct(String id, String name, int price) throws CreateException {
    setId(id);
    setName(name);
    setPrice(price);
    // With container-managed persistence the container forms the primary key itself, so the create
    // method returns null.
    return null;
  }
  
  /**
   * The post-create method must match ejbCreateProduct by name suffix and arguments even though it
   * does nothing.
   */
  public void ejbPostCreateProduct(String id, String name, int price) throws CreateException {
  }
  
  /**
   * The lifecycle callbacks are empty because the container handles loading and storing the
   * abstract fields.
   */
  public void setEntityContext(EntityContext ctx) {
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
