/*
 * Local home for orders: create by id, find by key, and findByProduct, whose result the admin
 * session scans when a product's price changes or the product is deleted.
 */
package ejb.order;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * Home interface for <code>Order</code> bean.
 *
 */
public interface LocalOrderHome extends EJBLocalHome {
    public LocalOrder createOrder(String id) throws CreateException;
    public LocalOrder findByPrimaryKey(String key) throws FinderException;
    
    public Collection findByProduct(String productId) throws FinderException;
}
