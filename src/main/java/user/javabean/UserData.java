package user.javabean;

import java.sql.SQLException;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.ObjectNotFoundException;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import user.ejb.User;
import user.ejb.UserHome;

/**
 * Holds id, password and name and forwards them to the user entity; set the fields first, because
 * each operation reads them.
 */
public class UserData{

	private String id = null;
	private String password = null;
	private String name = null;


	/**
	 * Home interface of the user entity bean.
	 */
	UserHome userhome = null;


	/**
	 * 建構子
	 */
	public UserData() throws SQLException{
		try {
			// The remote home must be narrowed rather than cast; any lookup failure reaches
			// callers only as an SQLException.
			userhome = (UserHome)PortableRemoteObject.narrow((new InitialContext()).lookup("java:comp/env/FmosDataSource_1"),
					UserHome.class);
		} catch (Exception e) {
			throw new SQLException(e.toString());
		}
	}


	/**
	 * 更改使用者名稱及密碼的 method 更改
	 */
	public void updateUser() throws SQLException{
		try {
			// A missing id and any other failure all end up as the same SQLException.
			userhome.findByPrimaryKey(id).setUserData(name, password);
		} catch (Exception e) {
			throw new SQLException("更改失败!");
		}
	}


	/**
	 * 建立使用者資料的 method 新增
	 */
	public void insertUser() throws SQLException{
		User bean = null;
		try {
			bean = userhome.createUser(id, name);
			// The password field is replaced with the bean's value after creation; a password set
			// before insertUser is not stored.
			password = bean.getPassword();
		} catch (DuplicateKeyException e) {
			throw new SQLException("id : " + id + " 已经存在");
		} catch (CreateException e) {
			throw new SQLException("id : " + id + " 新增失败");
		} catch (Exception e) {
			throw new SQLException("id : " + id + " 新增失败");
		}
	}


	/**
	 * 刪除使用者資料的 method 刪除
	 */
	public void deleteUser() throws SQLException{
		try {
			userhome.findByPrimaryKey(id).remove();
		} catch (Exception e) {
			throw new SQLException("删除失败!");
		}
	}


	/**
	 * 判斷 ID與password 是否正確
	 */
	public boolean isMember() throws Exception{
		boolean result = false;
		User bean = null;
		try {
			bean = userhome.findByPrimaryKey(id);
			// A null password never matches. On a match, name is refreshed from the stored bean.
			if (password != null && password.equals(bean.getPassword())) {
				name = bean.getName();
				result = true;
			} else {
				result = false;
			}
		} catch (ObjectNotFoundException e) {
			// An unknown id counts as not a member; any other exception propagates.
			result = false;
		} catch (Exception e) {
			throw e;
		}
		return result;
	}


	/**
	 * Set the id
	 * 
	 * @param id1
	 *            the id.
	 */
	public void setId(String id1){
		this.id = id1;
	}


	/**
	 * Get the id
	 * 
	 * @return String the id.
	 */
	public String getId(){
		return this.id;
	}


	/**
	 * Set the password
	 * 
	 * @param password1
	 *            the password.
	 */
	public void setPassword(String password1){
		this.password = password1;
	}


	/**
	 * Get the password
	 * 
	 * @return String the password.
	 */
	public String getPassword(){
		return this.password;
	}


	/**
	 * Set the name
	 * 
	 * @param name1
	 *            The name to be set
	 */
	public void setName(String name1){
		this.name = name1;
	}


	/**
	 * Get the name
	 * 
	 * @return String the name, or an empty string if none is set.
	 */
	public String getName(){
		return ((name == null) ? "" : name);
	}

}
