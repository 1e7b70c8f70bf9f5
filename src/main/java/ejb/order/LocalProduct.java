package ejb.order;

import javax.ejb.EJBLocalObject;

public interface LocalProduct extends EJBLocalObject {

    // access methods

    // primary key field
    public String getId();

    // cmp fields
    public String getName();
    /**
     * Name and price are CMP fields, so setters write through to the persisted entity.
     */
    public void setName(String name);
    public int getPrice();
    public void setPrice(int price);

}
