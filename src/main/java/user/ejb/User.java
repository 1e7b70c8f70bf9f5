package user.ejb;

import java.rmi.RemoteException;
import java.util.Hashtable;

import javax.ejb.EJBObject;

/**
 * Remote view of a user entity. The id has a getter but no setter, so it stays fixed after
 * creation, and every call may throw RemoteException.
 */
public interface User extends EJBObject{

	public String getUser_id() throws RemoteException;


	public void setPassword(String password1) throws RemoteException;


	public String getPassword() throws RemoteException;


	public void setName(String Name1) throws RemoteException;


	public String getName() throws RemoteException;

	/**
	 * 設定使用者資訊.
	 * 
	 * @param Name1
	 *            name.
	 * @param password1
	 *            password.
	 * @exception RemoteException
	 */
	public void setUserData(String Name1, String password1) throws RemoteException;

	/**
	 * 取得使用者資訊.
	 * 
	 * @return Hashtable to store data.
	 * @exception RemoteException
	 */
	public Hashtable getUserData() throws RemoteException;

}
