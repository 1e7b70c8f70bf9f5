package ejb.order;

import javax.ejb.EJBLocalObject;

/**
 * Local interface for the <code>Address</code> bean.
 */
public interface LocalAddress extends EJBLocalObject {
    public String getId();
    public String getAddress();
    public void setAddress(String address);
}
