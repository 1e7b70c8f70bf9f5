/*
 * Local interface of the order session, which the admin session creates per customer id to read
 * and drop that customer's orders. It also creates and updates orders from a list of items plus
 * shipping and billing address strings, with updateOrder taking either the order entity or its id.
 * Lookups of an order's addresses, line items and products return detail objects rather than
 * entities.
 */
package ejb.order;

import java.util.ArrayList;

import javax.ejb.EJBLocalObject;

import util.AddressDetails;
import util.OrderDetails;
import util.ProductDetails;

/**
 * Interface for the <code>OrderSession</code> bean.
 *
 */
public interface LocalOrderSession extends EJBLocalObject {
    public void createOrder(
            ArrayList orderItems, String shippingAddress, 
            String billingAddress);
    
    public void updateOrder(
            LocalOrder order, ArrayList orderItems, 
            String shippingAddress, String billingAddress);

    public void updateOrder(
            String orderId, ArrayList orderItems, 
            String shippingAddress, String billingAddress);

    public void dropOrder(String orderId);
    public void dropOrder(LocalOrder order);
    public void dropAllOrders();
    
    public ArrayList getAllOrders();
    
    public OrderDetails getOrder(String orderId);
    public AddressDetails getShippingAddressOfOrder(String orderId);
    public AddressDetails getBillingAddressOfOrder(String orderId);
    public ArrayList getLineItemsOfOrder(String orderId);
    public ProductDetails getProductOfLineItem(String lineItemId);
    
    public ArrayList getAllProducts();
}
