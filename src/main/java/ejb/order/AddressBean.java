/*
 * Holds one order address as a container-managed entity. The container supplies the id and address
 * accessors and the persistence. ejbCreateAddress fills both fields at creation, and every
 * lifecycle callback is left empty.
 */
package ejb.order;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;

/**
 * CMP entity for the shipping and billing addresses of an order; the container implements the
 * abstract accessors.
 */
public abstract class AddressBean implements EntityBean
{
    public abstract String getId();
    public abstract void setId(String id);
    public abstract String getAddress();
    public abstract void setAddress(String address);

    public String ejbCreateAddress(String id, String address) throws CreateException {
        setId(id);
        setAddress(address);
        // Under container-managed persistence a create method returns null, and the container
        // takes the key from the id just set.
        return null;
    }

    public void ejbPostCreateAddress(String id, String address) throws CreateException {
    }

    public void setEntityContext(EntityContext entityContext) {
    }

    public void unsetEntityContext() {
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }

    public void ejbLoad() {
    }

    public void ejbStore() {
    }

    public void ejbRemove() {
    }
}
