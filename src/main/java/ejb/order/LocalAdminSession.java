/*
 * Local business interface of the admin session bean: customer maintenance, per-customer order
 * reads and deletions, and product maintenance. Lists come back as raw ArrayLists of detail
 * objects, and since no method declares a checked exception, failures arrive as EJBException.
 */
package ejb.order;

import java.util.ArrayList;

import javax.ejb.EJBLocalObject;

import util.OrderDetails;

/**
 * Interface for <code>AdminSession</code> bean.
 *
 */
public interface LocalAdminSession extends EJBLocalObject {
    public void addCustomer(String customerId, String password, 
                            String name, int age);
    public void updateCustomer(String customerId, String password, 
                               String name, int age);
    public void deleteCustomer(String customerId);
    
    public void deleteOrderByCustomer(String customerId, 
                                      String orderId);
    public void deleteAllOrdersByCustomer(String customerId);
    
    public ArrayList getAllCustomers();
    public OrderDetails getOrder(String customerId, String orderId);
    public ArrayList getAllOrdersByCustomer(String customerId);
    
    /**
     * No product id is passed in, because the bean generates it.
     */
    public void addProduct(String name, int price);
    public void updateProduct(String productId, String name, int price);
    public void deleteProduct(String productId);
    public ArrayList getAllProducts();
}
