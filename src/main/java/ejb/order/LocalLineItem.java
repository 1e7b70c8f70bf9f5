/*
 * Local view of a line item: its id, its quantity, and the product and order it links; order
 * totals multiply the product's price by the quantity.
 */
package ejb.order;

import javax.ejb.EJBLocalObject;

/**
 * Local interface for the <code>LineItem</code> bean.
 */
public interface LocalLineItem  extends EJBLocalObject {
    public String getId();
    public void setQuantity(int quantity);
    public int getQuantity();
    public LocalProduct getProduct();
    public void setProduct(LocalProduct product);
    public LocalOrder getOrder();
    public void setOrder(LocalOrder order);
}
