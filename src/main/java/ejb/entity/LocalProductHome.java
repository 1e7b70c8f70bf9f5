/*
 * Local home for products: createProduct builds one from an id, a name and a price, and
 * findByPrimaryKey locates one by its String id.
 */
package ejb.entity;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface LocalProductHome extends EJBLocalHome
{
  public LocalProduct createProduct(String id, String name, int price) throws CreateException;
  public LocalProduct findByPrimaryKey(String id) throws FinderException;
}
