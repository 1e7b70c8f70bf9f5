/*
 * Local home for line items; createLineItem sets only id and quantity, so the product and order
 * links must be set on the returned object.
 */
package ejb.order;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * Home interface for <code>LineItem</code> bean.
 *
 */
public interface LocalLineItemHome extends EJBLocalHome {
    public LocalLineItem createLineItem(String id, int quantity)
        throws CreateException;
    public LocalLineItem findByPrimaryKey(String key)
        throws FinderException;
}
