/*
 * Local home for address entities: creates an address from an id and its text, or finds one by its
 * string key.
 */
package ejb.order;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * Home interface for <code>Address</code> bean.
 *
 */
public interface LocalAddressHome extends EJBLocalHome {
    public LocalAddress createAddress(String id, String address) throws CreateException;
    public LocalAddress findByPrimaryKey(String key) throws FinderException;
}
