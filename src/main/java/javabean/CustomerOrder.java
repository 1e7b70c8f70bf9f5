/*
 * Holds a customer's id and order form values as bean properties, and sends each order operation
 * to an order session made from a home that the constructor looks up through JNDI. Every public
 * operation follows the same steps: create a session with the current customerId, make one call on
 * it, turn any exception into an EJBException that carries only its message, and remove the
 * session in finally. The orderSession field is the state shared between an operation and
 * removeOrderSession. customerId should be set before any operation, because each operation passes
 * it to createOrderSession.
 */
package javabean;

import ejb.order.LocalOrderSession;
import ejb.order.LocalOrderSessionHome;

import java.util.ArrayList;

import javax.ejb.EJBException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import util.OrderDetails;

public class CustomerOrder{

  private String customerId;
  private String password;
  private String[] productId;
  private String[] name;
  private int[] price;
  private int[] quantity;
  private String orderId;
  private String shippingAddress;
  private String billingAddress;
  /**
   * Resolved once in the constructor and then reused by every operation to create a new session.
   */
  LocalOrderSessionHome orderSessionHome;
  /**
   * Set at the start of each operation and reset to null by removeOrderSession, so it holds a
   * session only while an operation is running.
   */
  LocalOrderSession orderSession;  

public CustomerOrder(){
  try{
    Context initial = new InitialContext();
    // The cast expects the bound object to be a LocalOrderSessionHome; a ClassCastException from a
    // different binding is not caught here, since only NamingException is handled.
    Object objref = initial.lookup("java:comp/env/ejb/OrderSession");
    orderSessionHome = (LocalOrderSessionHome)objref;
 }catch(NamingException e){
    throw new EJBException(e.getMessage());  //unchecked
  }
}

public void setCustomerId(String id){
  this.customerId=id;
}

public String getCustomerId(){
  return this.customerId;
}

public void setPassword(String password){
  this.password=password;
}

public String getPassword(){
  return this.password;
}


public void setProductId(String[] id){
  this.productId=id;
}

public String[] getProductId(){
  return this.productId;
}

public void setName(String[] name){
  this.name=name;
}

public String[] getName(){
  return this.name;
}

public void setPrice(int[] price){
  this.price=price;
}

public int[] getPrice(){
  return this.price;
}

public void setQuantity(int[] quantity){
  this.quantity=quantity;
}

public int[] getQuantity(){
  return this.quantity;
}

public void setOrderId(String orderId){
  this.orderId=orderId;
}

public String getOrderId(){
  return this.orderId;
}

public void setShippingAddress(String address){
  this.shippingAddress=address;
}

public String getShippingAddress(){
  return this.shippingAddress;
}

public void setBillingAddress(String address){
  this.billingAddress=address;
}

public String getBillingAddress(){
  return this.billingAddress;

}

public void createOrder(ArrayList orderForm, String shippingAddress, String billingAddress ){
  try{
      // The order data comes from the arguments, not from the bean's own shippingAddress and
      // billingAddress properties, so callers must pass them in even if they set the properties.
      orderSession = orderSessionHome.createOrderSession(customerId);
      orderSession.createOrder(orderForm, shippingAddress, billingAddress);
  }catch(Exception e){
      // Only the message carries over, so callers lose the original exception type; a failed
      // createOrderSession lands here too, and orderSession is still null then.
      throw new EJBException(e.getMessage());
  }finally{
      // Removing the session means no session outlives one call, and a later call never reuses a
      // stale one.
      removeOrderSession();
    }
  }

  public void updateOrder(String orderId, ArrayList items, String shippingAddress, String billingAddress){
    try{
      orderSession = orderSessionHome.createOrderSession(customerId);
      // Uses the orderId argument, not the orderId property, to choose which order to change.
      orderSession.updateOrder(orderId, items, shippingAddress, billingAddress);
    }catch(Exception e){
      throw new EJBException(e.getMessage());
    }finally{
      removeOrderSession();
    }
  }

  public void dropOrder(String orderId){
    try{
      orderSession = orderSessionHome.createOrderSession(customerId);
      orderSession.dropOrder(orderId);
} catch(Exception e){
      throw new EJBException(e.getMessage());
    }finally{
      removeOrderSession();
    }
  }

  public void dropAllOrders(){
    try{
      orderSession = orderSessionHome.createOrderSession(customerId);
      orderSession.dropAllOrders();

  }catch(Exception e){
      throw new EJBException(e.getMessage());
    }finally{
      removeOrderSession();
    }
  }


  /**
   * Whatever list the session returns goes straight back to the caller, after removeOrderSession
   * has run.
   */
  public ArrayList getAllOrders(){
    try{
      orderSession = orderSessionHome.createOrderSession(customerId);
      // The finally block still runs after the return value is computed, so the session is
      // removed on success too.
      return orderSession.getAllOrders();
    }catch(Exception e){
      throw new EJBException(e.getMessage());
    }finally{
      removeOrderSession();
    }
  }

  public OrderDetails getOrder(String orderId){
    try{
	  orderSession = orderSessionHome.createOrderSession(customerId);
      // The session builds the OrderDetails; this bean just passes it through.
      return orderSession.getOrder(orderId);
    }catch(Exception e){
      throw new EJBException(e.getMessage());
    }finally{
	  removeOrderSession();
	}
  }

  public ArrayList getAllProducts(){
    try{
      orderSession = orderSessionHome.createOrderSession(customerId);
      return orderSession.getAllProducts();
    }catch(Exception e){
      throw new EJBException(e.getMessage());
    }finally{
      removeOrderSession();
    }
  }

  /**
   * Removes the session of the call and clears the field. A session that a failed call has already
   * discarded cannot be removed again; the call's own outcome stands.
   */
  private void removeOrderSession(){
    try{
      // The null check covers a createOrderSession call that failed before anything was assigned,
      // so cleanup does not fail with a NullPointerException.
      if(orderSession != null) orderSession.remove();
    }catch(Exception e){
    }finally{
      // Clearing the field in finally makes it null even when remove throws.
      orderSession = null;
    }
  }
}
