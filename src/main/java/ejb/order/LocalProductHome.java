/*
 * Local home for products: createProduct builds one from an id, a name and an integer price, and
 * the finders return one product by key or all products.
 */
package ejb.order;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface LocalProductHome extends EJBLocalHome {

    public LocalProduct createProduct(String id, String name, int price)
        throws CreateException;

    public LocalProduct findByPrimaryKey(String id) throws FinderException;

    public Collection findAll() throws FinderException;

}
