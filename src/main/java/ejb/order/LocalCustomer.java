/*
 * Local view of a customer entity; the password here is whatever string was stored, which the
 * admin session sets to a salt and hash.
 */
package ejb.order;

import java.util.Collection;

import javax.ejb.EJBLocalObject;

/**
 * Local interface for the <code>Customer</code> bean.
 */
public interface LocalCustomer extends EJBLocalObject {
    public String getId();
    public void setPassword(String password);
    public String getPassword();
    public void setName(String name);
    public String getName();
    public void setAge(int age);
    public int getAge();
    public Collection getOrders();
    public void setOrders(Collection orders);
}
