package user.ejb;

import java.util.Hashtable;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.ObjectNotFoundException;

/**
 * CMP entity of a user account; the container implements the abstract accessors.
 */
public abstract class UserBean implements EntityBean{

	/**
	 * Kept so that checkNewId can reach the home; it is null after unsetEntityContext.
	 */
	private EntityContext context;

	public abstract String getUser_id();
	public abstract void setUser_id(String user_id);

	public abstract String getPassword();
	public abstract void setPassword(String password1);

	public abstract String getName();
	public abstract void setName(String Name1);

	public String ejbCreateUser(String user_id) throws CreateException{
		// The lookup runs before any field is set, so a taken id stops the create with nothing
		// written.
		checkNewId(user_id);
		setUser_id(user_id);
		return null;
	}

	public void ejbPostCreateUser(String user_id) throws CreateException{
	}

	public String ejbCreateUser(String user_id, String Name) throws CreateException{
		checkNewId(user_id);
		setUser_id(user_id);
		setName(Name);
		return null;
	}

	public void ejbPostCreateUser(String user_id, String Name) throws CreateException{
	}

	/**
	 * 設定使用者資訊.
	 */
	public void setUserData(String Name1, String password1){
		setName(Name1);
		setPassword(password1);
	}

	/**
	 * 取得使用者資訊: keys user_id, name and password; a field not set is left out.
	 */
	public Hashtable getUserData(){
		// Hashtable refuses null values, so an unset name or password is left out; user_id, the
		// key, is put without a check.
		Hashtable data = new Hashtable();
		data.put("user_id", getUser_id());
		if (getName() != null) data.put("name", getName());
		if (getPassword() != null) data.put("password", getPassword());
		return data;
	}

	public void setEntityContext(EntityContext entityContext){
		this.context = entityContext;
	}

	public void unsetEntityContext(){
		context = null;
	}

	public void ejbActivate(){
	}

	public void ejbPassivate(){
	}

	public void ejbLoad(){
	}

	public void ejbStore(){
	}

	public void ejbRemove(){
	}

	/**
	 * UserHome.createUser throws DuplicateKeyException when the id already exists; the container
	 * does not check it, so the bean looks the id up first.
	 */
	private void checkNewId(String user_id) throws CreateException{
		// A successful find means the id is taken. ObjectNotFoundException is the only free case,
		// and any other failure becomes a CreateException with its message.
		try {
			((UserHome)context.getEJBHome()).findByPrimaryKey(user_id);
		} catch (ObjectNotFoundException e) {
			return;
		} catch (Exception e) {
			throw new CreateException(e.getMessage());
		}
		// DuplicateKeyException is a CreateException, so the throws clause covers it.
		throw new DuplicateKeyException("id : " + user_id);
	}
}
