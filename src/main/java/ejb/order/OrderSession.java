/*
 * A per-customer order session bean. ejbCreateOrderSession stores the customer id and looks up the
 * five local entity homes through JNDI; ejbActivate looks them up again and ejbPassivate and
 * ejbRemove null them, so business methods run only between creation or activation and
 * passivation. Orders are created, replaced or deleted as order, address and line-item entities,
 * and read back as AddressDetails, LineItemDetails, ProductDetails and OrderDetails values. Every
 * business method turns a failure into an EJBException carrying only the message text, and all
 * order-id lookups go through findOrder so they are limited to this customer.
 */
package ejb.order;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import util.AddressDetails;
import util.ID;
import util.LineItemDetails;
import util.OrderDetails;
import util.OrderedLineItem;
import util.ProductDetails;

public class OrderSession
  implements SessionBean
{
  /**
   * Names in the bean's java:comp/env naming context; each one is read by the matching lookup
   * method below.
   */
  private String orderHomeJndi = "java:comp/env/ejb/Order";
  private String customerHomeJndi = "java:comp/env/ejb/Customer";
  private String lineItemHomeJndi = "java:comp/env/ejb/LineItem";
  private String productHomeJndi = "java:comp/env/ejb/Product";
  private String addressHomeJndi = "java:comp/env/ejb/Address";
  /**
   * Set once in ejbCreateOrderSession and never cleared, so it survives passivation while the
   * homes are nulled and looked up again.
   */
  private String customerId;
  private LocalOrderHome orderHome = null;
  private LocalCustomerHome customerHome = null;
  private LocalLineItemHome lineItemHome = null;
  private LocalProductHome productHome = null;
  private LocalAddressHome addressHome = null;

  /**
   * The customer is found first; any failure there becomes an EJBException with a fixed message,
   * and the original cause is dropped.
   */
  public void createOrder(ArrayList items, String shippingAddress, String billingAddress)
  {
    LocalCustomer customer = null;
    try {
      customer = customerHome.findByPrimaryKey(customerId);
    }
    catch (Exception ex) {
      throw new EJBException("\u6ca1\u6709\u5ba2\u6237\u8d44\u8baf...");
    }
    try {
      int totalPrice = 0;
      // Both addresses must be non-null and non-blank after trimming; otherwise control falls
      // through to the EJBException at the end of the try.
      if (shippingAddress != null && billingAddress != null
          && shippingAddress.trim().length() != 0 && billingAddress.trim().length() != 0) {
        Iterator iterator = items.iterator();
        // An empty item list is rejected before any entity is created.
        if (!iterator.hasNext()) {
          throw new EJBException("\u6ca1\u6709\u4efb\u4f55\u8ba2\u8d2d\u9879\u76ee...");
        }
        LocalOrder localOrder = orderHome.createOrder(ID.getOrderId());
        localOrder.setShippingAddress(addressHome.createAddress(ID.getAddressId(), shippingAddress));
        localOrder.setBillingAddress(addressHome.createAddress(ID.getAddressId(), billingAddress));
        Collection lineItems = localOrder.getLineItems();
        while (iterator.hasNext()) {
          OrderedLineItem orderedItem = (OrderedLineItem)iterator.next();
          int quantity = orderedItem.getQuantity();
          // Quantity is checked per item inside the loop, so by the time a zero or negative
          // quantity is reached the order, its two addresses and any earlier line items have
          // already been created.
          if (quantity <= 0) {
            throw new EJBException("\u6ca1\u6709\u8ba2\u8d2d\u6570\u91cf...");
          }
          LocalLineItem localLineItem = lineItemHome.createLineItem(ID.getLineItemId(), quantity);
          LocalProduct localProduct = productHome.findByPrimaryKey(orderedItem.getProductId());
          localLineItem.setProduct(localProduct);
          lineItems.add(localLineItem);
          // Running sum of quantity times unit price; for example, items of 2 at 15 and 1 at 40
          // give 2*15 + 1*40 = 70.
          totalPrice += quantity * localProduct.getPrice();
        }
        localOrder.setTotalPrice(totalPrice);
        // Adding the order to the customer's collection is what makes it appear in getAllOrders
        // and dropAllOrders.
        customer.getOrders().add(localOrder);
        return;
      }
      throw new EJBException("\u6ca1\u6709\u9001\u8d27\u6216\u5e10\u5355\u5730\u5740...");
    }
    catch (Exception ex) {
      // This also catches the EJBExceptions thrown above and rewraps them, so their message text
      // is kept but the exception chain is not.
      throw new EJBException(ex.getMessage());
    }
  }

  public void updateOrder(LocalOrder localOrder, ArrayList items, String shippingAddress, String billingAddress)
  {
    // Delegates by id so that the ownership check in findOrder applies to the passed entity too.
    updateOrder(localOrder.getId(), items, shippingAddress, billingAddress);
  }

  public void updateOrder(String orderId, ArrayList items, String shippingAddress, String billingAddress)
  {
    try {
      int totalPrice = 0;
      if (shippingAddress != null && billingAddress != null
          && shippingAddress.trim().length() != 0 && billingAddress.trim().length() != 0) {
        Iterator iterator = items.iterator();
        if (!iterator.hasNext()) {
          throw new EJBException("\u6ca1\u6709\u4efb\u4f55\u66f4\u65b0\u7684\u8ba2\u8d2d\u9879\u76ee...");
        }
        LocalOrder localOrder = findOrder(orderId);
        // The existing address entities are edited in place, so their ids stay the same.
        localOrder.getShippingAddress().setAddress(shippingAddress);
        localOrder.getBillingAddress().setAddress(billingAddress);
        Collection lineItems = localOrder.getLineItems();
        // existing line items are replaced by the new ones
        Iterator oldItems = lineItems.iterator();
        while (oldItems.hasNext()) {
          LocalLineItem oldItem = (LocalLineItem)oldItems.next();
          // Detaching through the iterator before removing the entity lets the loop change the
          // relationship collection while walking it. All old items are deleted before any new
          // quantity is validated.
          oldItems.remove();
          oldItem.remove();
        }
        while (iterator.hasNext()) {
          OrderedLineItem orderedItem = (OrderedLineItem)iterator.next();
          int quantity = orderedItem.getQuantity();
          if (quantity <= 0) {
            throw new EJBException("\u6ca1\u6709\u8ba2\u8d2d\u6570\u91cf...");
          }
          LocalLineItem localLineItem = lineItemHome.createLineItem(ID.getLineItemId(), quantity);
          LocalProduct localProduct = productHome.findByPrimaryKey(orderedItem.getProductId());
          localLineItem.setProduct(localProduct);
          lineItems.add(localLineItem);
          totalPrice += quantity * localProduct.getPrice();
        }
        localOrder.setTotalPrice(totalPrice);
        return;
      }
      throw new EJBException("\u6ca1\u6709\u66f4\u65b0\u7684\u9001\u8d27\u6216\u5e10\u5355\u5730\u5740...");
    }
    catch (Exception ex) {
      throw new EJBException(ex.getMessage());
    }
  }

  public void dropOrder(String orderId)
  {
    try {
      // findOrder enforces ownership here; the overload below does no customer check of its own.
      dropOrder(findOrder(orderId));
    }
    catch (Exception ex) {
      throw new EJBException(ex.getMessage());
    }
  }

  /**
   * The line items are removed first, then both addresses, and the order entity last.
   */
  public void dropOrder(LocalOrder localOrder)
  {
    try {
      Iterator iterator = localOrder.getLineItems().iterator();
      while (iterator.hasNext()) {
        LocalLineItem localLineItem = (LocalLineItem)iterator.next();
        iterator.remove();
        localLineItem.remove();
      }
      localOrder.getShippingAddress().remove();
      localOrder.getBillingAddress().remove();
      localOrder.remove();
    }
    catch (Exception ex) {
      throw new EJBException(ex.getMessage());
    }
  }

  public void dropAllOrders()
  {
    LocalCustomer customer = null;
    try {
      customer = customerHome.findByPrimaryKey(customerId);
    }
    catch (Exception ex) {
      throw new EJBException("\u6ca1\u6709\u5ba2\u6237\u8d44\u8baf...");
    }
    try {
      Iterator iterator = customer.getOrders().iterator();
      while (iterator.hasNext()) {
        LocalOrder localOrder = (LocalOrder)iterator.next();
        // The order is detached from the customer's collection through the iterator before
        // dropOrder deletes it, so the loop can go on walking the collection.
        iterator.remove();
        dropOrder(localOrder);
      }
    }
    catch (Exception ex) {
      throw new EJBException(ex.getMessage());
    }
  }

  public ArrayList getAllOrders()
  {
    LocalCustomer customer = null;
    try {
      customer = customerHome.findByPrimaryKey(customerId);
    }
    catch (Exception ex) {
      throw new EJBException("\u6ca1\u6709\u5ba2\u6237\u8d44\u8baf...");
    }
    try {
      ArrayList orders = new ArrayList();
      // Each order is looked up again by id through the three helpers, and every helper calls
      // findOrder, so one order costs several finder calls.
      for (LocalOrder localOrder : (Collection<LocalOrder>)customer.getOrders()) {
        String id = localOrder.getId();
        AddressDetails shippingAddress = getShippingAddressOfOrder(id);
        AddressDetails billingAddress = getBillingAddressOfOrder(id);
        ArrayList lineItems = getLineItemsOfOrder(id);
        orders.add(new OrderDetails(id, localOrder.getTotalPrice(), shippingAddress, billingAddress, lineItems));
      }
      return orders;
    }
    catch (Exception ex) {
      throw new EJBException(ex.getMessage());
    }
  }

  public OrderDetails getOrder(String orderId)
  {
    try {
      // The first findOrder supplies the total price and rejects another customer's order before
      // the helpers run.
      LocalOrder localOrder = findOrder(orderId);
      AddressDetails shippingAddress = getShippingAddressOfOrder(orderId);
      AddressDetails billingAddress = getBillingAddressOfOrder(orderId);
      ArrayList lineItems = getLineItemsOfOrder(orderId);
      return new OrderDetails(orderId, localOrder.getTotalPrice(), shippingAddress, billingAddress, lineItems);
    }
    catch (Exception ex) {
      throw new EJBException(ex.getMessage());
    }
  }

  public AddressDetails getShippingAddressOfOrder(String orderId)
  {
    try {
      LocalAddress localAddress = findOrder(orderId).getShippingAddress();
      return new AddressDetails(localAddress.getId(), localAddress.getAddress());
    }
    catch (Exception ex) {
      throw new EJBException(ex.getMessage());
    }
  }

  public AddressDetails getBillingAddressOfOrder(String orderId)
  {
    try {
      LocalAddress localAddress = findOrder(orderId).getBillingAddress();
      return new AddressDetails(localAddress.getId(), localAddress.getAddress());
    }
    catch (Exception ex) {
      throw new EJBException(ex.getMessage());
    }
  }

  public ArrayList getLineItemsOfOrder(String orderId)
  {
    try {
      ArrayList lineItems = new ArrayList();
      // Each line item's product is fetched again through getProductOfLineItem, using the line
      // item's id.
      for (LocalLineItem localLineItem : (Collection<LocalLineItem>)findOrder(orderId).getLineItems()) {
        String id = localLineItem.getId();
        ProductDetails product = getProductOfLineItem(id);
        lineItems.add(new LineItemDetails(id, localLineItem.getQuantity(), product));
      }
      return lineItems;
    }
    catch (Exception ex) {
      throw new EJBException(ex.getMessage());
    }
  }

  /**
   * Reads the product through the line-item home by primary key; there is no customer check here.
   */
  public ProductDetails getProductOfLineItem(String lineItemId)
  {
    try {
      LocalProduct localProduct = lineItemHome.findByPrimaryKey(lineItemId).getProduct();
      return new ProductDetails(localProduct.getId(), localProduct.getName(), localProduct.getPrice());
    }
    catch (Exception ex) {
      throw new EJBException(ex.getMessage());
    }
  }

  /**
   * Lists every product the product home's findAll returns, whatever the customer.
   */
  public ArrayList getAllProducts()
  {
    try {
      ArrayList products = new ArrayList();
      Iterator iterator = productHome.findAll().iterator();
      while (iterator.hasNext()) {
        LocalProduct localProduct = (LocalProduct)iterator.next();
        products.add(new ProductDetails(localProduct.getId(), localProduct.getName(), localProduct.getPrice()));
      }
      return products;
    }
    catch (Exception ex) {
      throw new EJBException(ex.getMessage());
    }
  }

  /**
   * Any NamingException from the five lookups becomes a CreateException, so the bean is not
   * created with a home left null.
   */
  public void ejbCreateOrderSession(String customerId) throws CreateException
  {
    try {
      this.customerId = customerId;
      orderHome = lookupOrder();
      customerHome = lookupCustomer();
      lineItemHome = lookupLineItem();
      productHome = lookupProduct();
      addressHome = lookupAddress();
    }
    catch (NamingException ne) {
      throw new CreateException(ne.getMessage());
    }
  }

  public void setSessionContext(SessionContext sessionContext) {}

  /**
   * Restores the homes that ejbPassivate cleared; a failed lookup becomes an EJBException.
   */
  public void ejbActivate()
  {
    try {
      orderHome = lookupOrder();
      customerHome = lookupCustomer();
      lineItemHome = lookupLineItem();
      productHome = lookupProduct();
      addressHome = lookupAddress();
    }
    catch (NamingException ne) {
      throw new EJBException(ne.getMessage());
    }
  }

  /**
   * The homes are dropped at passivation and looked up again in ejbActivate, so only customerId is
   * kept across it.
   */
  public void ejbPassivate()
  {
    orderHome = null;
    customerHome = null;
    lineItemHome = null;
    productHome = null;
    addressHome = null;
  }

  public void ejbRemove()
  {
    orderHome = null;
    customerHome = null;
    lineItemHome = null;
    productHome = null;
    addressHome = null;
  }

  /**
   * The order with this id if it belongs to this session's customer; another customer's order is
   * not found.
   */
  private LocalOrder findOrder(String orderId)
    throws FinderException
  {
    LocalOrder localOrder = orderHome.findByPrimaryKey(orderId);
    if (!localOrder.getCustomer().getId().equals(customerId)) {
      throw new ObjectNotFoundException("Order : " + orderId);
    }
    return localOrder;
  }

  private LocalOrderHome lookupOrder()
    throws NamingException
  {
    // A new InitialContext is built on each call. The cast throws ClassCastException if the bound
    // object is not a LocalOrderHome, and the same holds for the four lookups below.
    Context initial = new InitialContext();
    Object objref = initial.lookup(orderHomeJndi);
    return (LocalOrderHome)objref;
  }

  private LocalCustomerHome lookupCustomer()
    throws NamingException
  {
    Context initial = new InitialContext();
    Object objref = initial.lookup(customerHomeJndi);
    return (LocalCustomerHome)objref;
  }

  private LocalLineItemHome lookupLineItem()
    throws NamingException
  {
    Context initial = new InitialContext();
    Object objref = initial.lookup(lineItemHomeJndi);
    return (LocalLineItemHome)objref;
  }

  private LocalProductHome lookupProduct()
    throws NamingException
  {
    Context initial = new InitialContext();
    Object objref = initial.lookup(productHomeJndi);
    return (LocalProductHome)objref;
  }

  private LocalAddressHome lookupAddress()
    throws NamingException
  {
    Context initial = new InitialContext();
    Object objref = initial.lookup(addressHomeJndi);
    return (LocalAddressHome)objref;
  }
}
