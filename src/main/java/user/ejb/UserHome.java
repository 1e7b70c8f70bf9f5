package user.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;

/**
 * Home interface for the user entity. Both createUser forms throw DuplicateKeyException for an
 * existing id. findByPrimaryKey throws ObjectNotFoundException for an unknown id, which
 * UserData.isMember treats as a failed check rather than an error. findAll returns an untyped
 * Collection.
 */
public interface UserHome extends EJBHome{

	/**
	 * Creates an User with only id set.
	 * 
	 * @param user_id
	 *            the ID to be set.
	 * @return the created item.
	 * @exception DuplicateKeyException
	 *                Thrown if the id already exists.
	 * @exception CreateException
	 *                Thrown if the creation fails.
	 */
	public User createUser(String user_id) throws DuplicateKeyException,
			CreateException, RemoteException;

	/**
	 * Creates an item with id and name set.
	 * 
	 * @param user_id
	 *            the id to be set.
	 * @param Name
	 *            the name to be set.
	 * @return the created item.
	 * @exception DuplicateKeyException
	 *                Thrown if the id already exists.
	 * @exception CreateException
	 *                Thrown if the creation fails.
	 */
	public User createUser(String user_id, String Name)
			throws DuplicateKeyException, CreateException, RemoteException;

	/**
	 * Finds the User by primary key.
	 * 
	 * @param ID
	 *            the id
	 * @return the found item
	 * @exception ObjectNotFoundException
	 *                Thrown if the item is not found.
	 */
	public User findByPrimaryKey(String ID) throws ObjectNotFoundException,
			FinderException, RemoteException;

	/**
	 * Finds all user.
	 * 
	 * @return A Collection of all user
	 * @exception FinderException
	 */
	public java.util.Collection findAll() throws javax.ejb.FinderException, RemoteException;

}
