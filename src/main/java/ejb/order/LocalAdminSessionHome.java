package ejb.order;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Home interface for <code>AdminSession</code> bean.
 *
 */
public interface LocalAdminSessionHome extends EJBLocalHome {
    public LocalAdminSession create() throws CreateException;
}
