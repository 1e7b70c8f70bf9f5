/*
 * Session bean for admin work on customers, products and orders, built on the local homes of the
 * entity beans and of the order session bean. ejbCreate looks up every home from JNDI into fields,
 * so the business methods depend on it having run; ejbRemove clears them again. Customer and
 * product changes go straight to the entity homes. Order reads and deletions go through an order
 * session created for the given customer id. Price changes and product deletions walk the orders
 * found by product so that line items and stored totals stay consistent, and every business method
 * reports failure as an EJBException.
 */
package ejb.order;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Iterator;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import util.CustomerDetails;
import util.ID;
import util.OrderDetails;
import util.ProductDetails;

public class AdminSession implements SessionBean
{
    /**
     * Component-environment names of the six homes, each read once by its lookup method during
     * ejbCreate.
     */
    private String orderHomeJndi
                               = "java:comp/env/ejb/Order";
    private String customerHomeJndi
                               = "java:comp/env/ejb/Customer";
    private String lineItemHomeJndi
                               = "java:comp/env/ejb/LineItem";
    private String productHomeJndi
                               = "java:comp/env/ejb/Product";
    private String addressHomeJndi
                               = "java:comp/env/ejb/Address";
    private String orderSessionHomeJndi
                               = "java:comp/env/ejb/OrderSession";

    private String customerId;

    /**
     * Home references filled by ejbCreate and nulled by ejbRemove; a business method called while
     * one is null fails inside its try block and surfaces as an EJBException.
     */
    private LocalOrderHome orderHome         = null;
    private LocalCustomerHome customerHome   = null;
    private LocalLineItemHome lineItemHome   = null;
    private LocalProductHome productHome     = null;
    private LocalAddressHome addressHome     = null;
    private LocalOrderSessionHome orderSessionHome = null;

    // methods

    public void addCustomer(String id, String password,
            String name, int age)
    {
        try {
            // The entity receives a salted hash rather than the plain text; a null password
            // reaches createCustomer as null because hash passes null through.
            customerHome.createCustomer(id, hash(password), name, age);
        } catch (Exception exception) {
            throw new EJBException(exception.getMessage());
        }
    }

    /**
     * Overwrites password, name and age of an existing customer. findByPrimaryKey throws for an
     * unknown id. Each call stores a freshly salted hash, so saving the same password again still
     * changes the stored string.
     */
    public void updateCustomer(
            String id, String password, String name, int age)
    {
        try {
            LocalCustomer customer = customerHome.findByPrimaryKey(id);
            customer.setPassword(hash(password));
            customer.setName(name);
            customer.setAge(age);
        } catch (Exception exception) {
            throw new EJBException(exception.getMessage());
        }
    }

    /**
     * Deletes the customer together with all of his orders.
     * Products aren't deleted.
     */
    public void deleteCustomer(String customerId)
    {
        // Orders are deleted first because each order refers to its customer; an EJBException from
        // the inner call is caught here and rethrown with the same message.
        try {
            // first delete customer's orders...
            deleteAllOrdersByCustomer(customerId);

            // ...then the customer itself.
            customerHome.findByPrimaryKey(customerId).remove();

        } catch (Exception exception) {
            throw new EJBException(exception.getMessage());
        }
    }

    public void deleteOrderByCustomer(
            String customerId, String orderId)
    {
        try {
            // Each call creates a new order session bound to this customer id and leaves the
            // lookup and removal of the order to it.
            LocalOrderSession orderSession =
                orderSessionHome.createOrderSession(
                                             customerId);
            orderSession.dropOrder(orderId);
        } catch (Exception exception) {
            throw new EJBException(exception.getMessage());
        }
    }

    public void deleteAllOrdersByCustomer(String customerId)
    {
        try {
            // Same delegation as for a single order, but every order of the customer is dropped.
            LocalOrderSession orderSession =
                orderSessionHome.createOrderSession(
                                             customerId);
            orderSession.dropAllOrders();
        } catch (Exception exception) {
            throw new EJBException(exception.getMessage());
        }
    }

    /**
     * Copies each customer entity into a CustomerDetails value; with no customers the result is an
     * empty list, not null.
     */
    public ArrayList getAllCustomers()
    {
        try {
            ArrayList customers = new ArrayList();
            Iterator iterator =
                customerHome.findAll().iterator();

            while (iterator.hasNext()) {
                LocalCustomer customer =
                (LocalCustomer)iterator.next();
                // the password is not handed back
                customers.add(new CustomerDetails(
                                   customer.getId(),
                                   null,
                                   customer.getName(),
                                   customer.getAge()));
            }
            return customers;
        } catch (Exception exception) {
            throw new EJBException(exception.getMessage());
        }
    }

    /**
     * The OrderDetails comes back unchanged from the order session created for this customer.
     */
    public OrderDetails getOrder(String customerId,
                                 String orderId)
    {
        try {
            LocalOrderSession orderSession =
                orderSessionHome.createOrderSession(
                                             customerId);
            return orderSession.getOrder(orderId);
        } catch (Exception exception) {
            throw new EJBException(exception.getMessage());
        }
    }

    /**
     * The returned list is built by the order session for this customer, not by this bean.
     */
    public ArrayList getAllOrdersByCustomer(String customerId)
    {
        try {
            LocalOrderSession orderSession =
                orderSessionHome.createOrderSession(
                                             customerId);
            return orderSession.getAllOrders();
        } catch (Exception exception) {
            throw new EJBException(exception.getMessage());
        }
    }

    public void addProduct(String name, int price)
    {
        // Rejects a null or blank name such as "   " and any negative price before touching an
        // entity; a price of 0 is accepted.
        if (name == null || name.trim().length() == 0 || price < 0)
            throw new EJBException("\u7522\u54c1\u8cc7\u8a0a\u4e0d\u6b63\u78ba!");

        try {
            // The primary key comes from ID.getProductId(), not from the caller.
            productHome.createProduct(ID.getProductId(), name, price);
        } catch (Exception exception) {
            throw new EJBException(exception.getMessage());
        }
    }

    public void updateProduct(String productId, String name, int price)
    {
        // Same rule as addProduct, checked before the lookup, so an invalid call changes nothing.
        if (name == null || name.trim().length() == 0 || price < 0)
            throw new EJBException("\u7522\u54c1\u7684\u66f4\u65b0\u8cc7\u8a0a\u4e0d\u6b63\u78ba!");

        try {
            LocalProduct product = productHome.findByPrimaryKey(productId);
            product.setName(name);
            // The old price is read before it is overwritten, so that an unchanged price skips the
            // scan of orders.
            int oldPrice = product.getPrice();
            product.setPrice(price);

            if (price != oldPrice) {
                // check orders and update total prices
                Iterator iterator = orderHome.findByProduct(productId).iterator();
                while (iterator.hasNext()) {
                    LocalOrder order = (LocalOrder)iterator.next();
                    Collection lineItems = order.getLineItems();
                    Iterator iterator2 = lineItems.iterator();
                    // Each total is rebuilt from all the order's line items, and because setPrice
                    // already ran, this product reports its new price. Example: 2 of this product
                    // (80 changed to 100) plus 1 of another at 50 gives 2·100 + 1·50 = 250.
                    int totalPrice = 0;
                    while (iterator2.hasNext()) {
                        LocalLineItem lineItem = (LocalLineItem)iterator2.next();
                        totalPrice += lineItem.getProduct().getPrice() * lineItem.getQuantity();
                    }
                    order.setTotalPrice(totalPrice);
                }
            }
        } catch (Exception exception) {
            throw new EJBException(exception.getMessage());
        }
    }
    
    public void deleteProduct(String productId)
    {
        try {
            LocalOrder order = null;
            LocalAddress address = null;
            
            // Check all orders containing the product: remove the
            // line items holding the product and adjust the total price.
            Collection orders = orderHome.findByProduct(productId);
            Iterator iterator = orders.iterator();
            while (iterator.hasNext()) {
                order = (LocalOrder)iterator.next();
                Collection lineItems = order.getLineItems();
                Iterator iterator2 = lineItems.iterator();
                // The total sums only the line items that survive. Example: an order with 2 of
                // this product and 1 other at 50 keeps one item and gets total 50. An order
                // holding only this product ends up empty and is deleted.
                int totalPrice = 0;
                while (iterator2.hasNext()) {
                    LocalLineItem lineItem = (LocalLineItem)iterator2.next();
                    LocalProduct product = lineItem.getProduct();
                    // check line item product
                    if (product.getId().equals(productId)) {
                        // remove from order and remove line item
                        iterator2.remove();
                        // Removing through iterator2 takes the item out of the order's collection
                        // without breaking the running iteration; only then is the line-item
                        // entity itself deleted.
                        lineItem.remove();
                    } else {
                        // calculate total price
                        totalPrice += product.getPrice() * lineItem.getQuantity();
                    }
                }
                // if order is now empty, then really delete order
                if (lineItems.size() == 0) {
                    // An emptied order is taken out of the finder's collection through its
                    // iterator. Its shipping and billing addresses, either of which may be null,
                    // are removed before the order itself.
                    iterator.remove();
                    
                    // look for shipping address
                    address = order.getShippingAddress();
                    if (address != null) address.remove();
                    // look for billing address
                    address = order.getBillingAddress();
                    if (address != null) address.remove();
                    
                    order.remove();
                } else {
                    // otherwise update total price
                    order.setTotalPrice(totalPrice);
                }
            }
            // now everything is consistent and the product can be deleted.
            LocalProduct product = productHome.findByPrimaryKey(productId);
            product.remove();
            
        } catch (Exception exception) {
            throw new EJBException(exception.getMessage());
        }
    }

    /**
     * Copies id, name and price of every product into ProductDetails values; with no products the
     * result is an empty list.
     */
    public ArrayList getAllProducts()
    {
        try {
            ArrayList products = new ArrayList();
            Iterator iterator =
                productHome.findAll().iterator();

            while (iterator.hasNext()) {
                LocalProduct product =
                (LocalProduct)iterator.next();
                products.add(new ProductDetails(
                                   product.getId(),
                                   product.getName(),
                                   product.getPrice()));

            }
            return products;
        } catch (Exception exception) {
            throw new EJBException(exception.getMessage());
        }
    }

    // home methods

    public void ejbCreate() throws CreateException
    {
        // A NamingException from any of the six lookups aborts creation as a CreateException
        // carrying the same message.
        try {
            orderHome = lookupOrder();
            customerHome = lookupCustomer();
            lineItemHome = lookupLineItem();
            productHome = lookupProduct();
            addressHome = lookupAddress();
            orderSessionHome = lookupOrderSession();
        } catch (NamingException exception) {
            throw new CreateException(exception.getMessage());
        }
    }

    /**
     * The context is not kept, so nothing in this bean uses it.
     */
    public void setSessionContext(SessionContext sessionContext)
    {}

    public void ejbActivate()
    {}

    public void ejbPassivate()
    {}

    /**
     * Dropping the home references here is what leaves later business calls without their homes.
     */
    public void ejbRemove()
    {
        orderHome = null;
        customerHome = null;
        lineItemHome = null;
        productHome = null;
        addressHome = null;
        orderSessionHome = null;
    }

    // private

    /**
     * The password as it is stored: a random salt and its PBKDF2 hash, both in Base64.
     */
    private static String hash(String password) throws GeneralSecurityException
    {
        // A null password stays null, so callers store null.
        if (password == null) return null;
        // A fresh 16-byte salt per call makes two hashes of the same password differ. The salt is
        // kept in the output because the hash can't be derived again without it.
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        // PBKDF2 with HMAC-SHA256, 65536 iterations and a 256-bit key gives 32 hash bytes.
        byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(
            new PBEKeySpec(password.toCharArray(), salt, 65536, 256)).getEncoded();
        // Salt and hash in Base64 joined by a colon: 24 characters, the colon, then 44 characters,
        // 69 in all.
        return Base64.getEncoder().encodeToString(salt) + ":"
            + Base64.getEncoder().encodeToString(hash);
    }

    /**
     * All six lookup methods share this shape: a new InitialContext, one lookup under the name
     * field, and a cast to the local home type.
     */
    private LocalOrderHome lookupOrder() throws NamingException
    {
        Context initial = new InitialContext();

        Object objref =
            initial.lookup(orderHomeJndi);

        return (LocalOrderHome)objref;
    }

    private LocalCustomerHome lookupCustomer()
        throws NamingException
    {
        Context initial = new InitialContext();

        Object objref =
            initial.lookup(customerHomeJndi);

        return (LocalCustomerHome)objref;
    }

   private LocalLineItemHome lookupLineItem()
       throws NamingException
    {
        Context initial = new InitialContext();

        Object objref =
            initial.lookup(lineItemHomeJndi);

        return (LocalLineItemHome)objref;
    }

   private LocalProductHome lookupProduct()
       throws NamingException
    {
        Context initial = new InitialContext();

        Object objref =
            initial.lookup(productHomeJndi);

        return (LocalProductHome)objref;
    }

    private LocalAddressHome lookupAddress()
        throws NamingException
    {
        Context initial = new InitialContext();

        Object objref =
            initial.lookup(addressHomeJndi);

        return (LocalAddressHome)objref;
    }

    private LocalOrderSessionHome lookupOrderSession()
        throws NamingException
    {
        Context initial = new InitialContext();

        Object objref =
            initial.lookup(orderSessionHomeJndi);

        return (LocalOrderSessionHome)objref;
    }
}
