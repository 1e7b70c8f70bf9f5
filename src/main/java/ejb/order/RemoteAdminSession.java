/*
 * Remote administrative interface for managing customers, their orders and products. Every method
 * declares RemoteException because each call crosses the remote boundary.
 */
package ejb.order;

import java.rmi.RemoteException;
import java.util.ArrayList;

import javax.ejb.EJBObject;

import util.OrderDetails;

public interface RemoteAdminSession extends EJBObject {
    void addCustomer(String id, String password, String name, int age) throws RemoteException;

    void updateCustomer(String id, String password, String name, int age) throws RemoteException;

    void deleteCustomer(String id) throws RemoteException;

    /**
     * Orders are addressed by both a customer id and an order id, here and in getOrder.
     */
    void deleteOrderByCustomer(String customerId, String orderId) throws RemoteException;

    void deleteAllOrdersByCustomer(String customerId) throws RemoteException;

    ArrayList getAllCustomers() throws RemoteException;

    OrderDetails getOrder(String customerId, String orderId) throws RemoteException;

    ArrayList getAllOrdersByCustomer(String customerId) throws RemoteException;

    /**
     * Unlike updateProduct and deleteProduct, this method takes no id when adding a product.
     */
    void addProduct(String name, int price) throws RemoteException;

    void updateProduct(String id, String name, int price) throws RemoteException;

    void deleteProduct(String id) throws RemoteException;

    ArrayList getAllProducts() throws RemoteException;
}
