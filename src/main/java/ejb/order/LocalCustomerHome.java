/*
 * Local home for customers: creates one from id, password, name and age, finds one by id, or
 * returns all of them as an untyped collection.
 */
package ejb.order;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * Home interface for <code>Customer</code> bean.
 *
 */
public interface LocalCustomerHome extends EJBLocalHome {
    public LocalCustomer createCustomer(String id, String password, 
                                        String name, int age) throws CreateException;
    public LocalCustomer findByPrimaryKey(String key) throws FinderException;
    public Collection findAll() throws FinderException;
}
