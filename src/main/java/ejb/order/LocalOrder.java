/*
 * Local view of an order: id, owning customer, line items, shipping and billing addresses, and a
 * stored total that whoever changes items or prices must reset with setTotalPrice.
 */
package ejb.order;

import java.util.Collection;

import javax.ejb.EJBLocalObject;

/**
 * Local interface for the <code>Order</code> bean.
 */
public interface LocalOrder extends EJBLocalObject {
    public String getId();
    public int getTotalPrice();
    public void setTotalPrice(int totalPrice);
    public LocalCustomer getCustomer();
    public void setCustomer(LocalCustomer customer);
    public Collection getLineItems();
    public void setLineItems(Collection lineItems);
    public LocalAddress getShippingAddress();
    public void setShippingAddress(LocalAddress address);
    public LocalAddress getBillingAddress();
    public void setBillingAddress(LocalAddress address);
}
