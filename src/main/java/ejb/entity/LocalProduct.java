/*
 * Local view of a product entity: a read-only id, plus a name and an integer price that can be
 * read and changed.
 */
package ejb.entity;

import javax.ejb.EJBLocalObject;

public interface LocalProduct extends EJBLocalObject{
	public String getId();

	public String getName();
	public void setName(String name);

	public int getPrice();
	public void setPrice(int price);
}
