/*
 * Message-driven bean that turns each ObjectMessage carrying a ProductInfo into a new product
 * entity. It takes the name and price from the message and the id from ID.getProductId. It then
 * creates the entity through the local product home looked up in JNDI. Messages of any other type
 * are only logged. Any failure prints a trace and marks the transaction for rollback.
 */
package ejb.mdb;

import ejb.entity.LocalProductHome;

import javax.ejb.MessageDrivenBean;
import javax.ejb.MessageDrivenContext;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;
import javax.naming.Context;
import javax.naming.InitialContext;

import util.ID;
import util.ProductInfo;

public class ProductMDB implements MessageDrivenBean, MessageListener {
  /**
   * The container sets this context before delivering messages; onMessage uses it to request
   * rollback.
   */
  private transient MessageDrivenContext mdc = null;
  private Context context;

  public void setMessageDrivenContext(MessageDrivenContext mc) {
    mdc = mc;
  }

  public ProductMDB() {
  }

  public void ejbCreate() {
    }

  public void onMessage(Message msg) {
    try	{
   	if (  msg instanceof ObjectMessage  )	{
				ObjectMessage objectMsg = (ObjectMessage)msg;
		        // A payload that is not a ProductInfo throws ClassCastException here, which the
		        // catch below handles.
		        ProductInfo info = (ProductInfo)objectMsg.getObject();

			    Context jndiContext = new InitialContext();
			    LocalProductHome home = (LocalProductHome)jndiContext.lookup("java:comp/env/ejb/Product");

				String id = ID.getProductId();
				String name =  info.getName();
				int price   =  info.getPrice();
				
                home.createProduct(id, name, price);
                
                System.out.println("[Add Product] id : "+ id+ ", name : " + name + ", price : " + price );
		} else {
			System.out.println("Message of wrong type : " +
			msg.getClass().getName());
		}
	} catch (Throwable t) {
			t.printStackTrace();
			// Rather than rethrowing, the catch marks the current transaction so the container
			// rolls it back.
			mdc.setRollbackOnly();
		}
	}

  public void ejbRemove(){}
}
