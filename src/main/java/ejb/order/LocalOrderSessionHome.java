/*
 * Local home that creates an order session bound to the given customer id.
 */
package ejb.order;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface LocalOrderSessionHome extends EJBLocalHome {

    public LocalOrderSession createOrderSession(String customerId)
            throws CreateException;

}
