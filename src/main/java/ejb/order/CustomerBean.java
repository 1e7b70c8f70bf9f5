/*
 * Container-managed-persistence entity bean for a customer, whose abstract accessors for id,
 * password, name, age and the orders relationship are implemented by the container.
 * ejbCreateCustomer fills the plain fields as given and returns null, as CMP create methods do.
 * The password is stored exactly as passed; the admin session hands in a hash. The lifecycle
 * callbacks are empty.
 */
package ejb.order;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;

public abstract class CustomerBean implements EntityBean {

   // access methods

   public abstract String getId();
   public abstract void setId(String id);

   public abstract String getPassword();
   public abstract void setPassword(String password);

   public abstract String getName();
   public abstract void setName(String name);

   public abstract int getAge();
   public abstract void setAge(int age);

   /**
    * Orders relationship; creation leaves it unset, since CMP allows relationships to be set only
    * after ejbCreate.
    */
   public abstract Collection getOrders();
   public abstract void setOrders(Collection orders);

   // home methods

   public String ejbCreateCustomer(
           String id, String password, String name, int age)
           throws CreateException {
       setId(id);
       setPassword(password);
       setName(name);
       setAge(age);
       return null;
   }

   public void ejbPostCreateCustomer(
           String id, String password, String name, int age)
           throws CreateException {
   }

   public void setEntityContext(EntityContext entityContext) {
   }

   public void unsetEntityContext() {
   }

   public void ejbRemove() {
   }

   public void ejbLoad() {
   }

   public void ejbStore() {
   }

   public void ejbPassivate() {
   }

   public void ejbActivate() {
   }
}
