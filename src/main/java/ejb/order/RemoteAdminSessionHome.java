/*
 * Remote home whose no-argument create returns a new admin session reference.
 */
package ejb.order;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface RemoteAdminSessionHome extends EJBHome {
    public RemoteAdminSession create() throws CreateException, RemoteException;
}
