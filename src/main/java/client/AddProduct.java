/*
 * Command-line sender that takes a product name and a price, checks the price, and posts a
 * ProductInfo inside an ObjectMessage to the product queue. Both the connection factory and the
 * queue come from JNDI. The connection is closed in the finally block whether or not the send
 * succeeds.
 */
package client;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import util.ProductInfo;

public class AddProduct {
	public static void main(String[] args) {
		QueueConnectionFactory factory = null;
		QueueConnection         connection = null;
		Context                 context = null;
		QueueSession            session = null;
		Queue                   queue = null;
		QueueSender             sender= null;
		ObjectMessage           msg = null;
		int price = 0;

		// Fewer than two arguments ends the program with status 1 before anything is looked up.
		if( args.length < 2  )
		{
			System.out.println("沒有傳入產品名稱或是產品價格!");
			System.exit(1);
		}

		try	{
			// A non-numeric price throws NumberFormatException and a negative one throws
			// explicitly; both reach the same catch, while zero is accepted.
			price = (new Integer(args[1])).intValue();
			if( price < 0 )
				throw (new Exception());
		} catch ( Exception ex ) {
		  System.out.println("產品價格必須是一個正整數值!");
		  System.exit(1);
		}

		try	{
			context = new InitialContext();
			factory = (QueueConnectionFactory)  context.lookup("jms/ProductQueueConnectionFactory");
			queue = (Queue)context.lookup("jms/ProductQueue");
			//create JMS object
 			connection = factory.createQueueConnection();
			// A non-transacted, auto-acknowledge session means send takes effect without a commit.
			session = connection.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);

			sender = session.createSender(queue);
			msg = session.createObjectMessage();

			msg.setObject(new ProductInfo(args[0],price));
			System.out.println("[傳送Product Info] name : " + args[0] + ", price : " + price );
			sender.send(msg);

		} catch ( NamingException ex ) {
			  ex.printStackTrace();
			  System.exit(1);
		} catch( JMSException ex ) {
			  // A JMS failure only prints its trace and the program falls through to the finally
			  // block.
			  ex.printStackTrace();
		} finally {
			if (connection != null) {
				try {
					connection.close();
				} catch (JMSException ex) {
					ex.printStackTrace();
				}
			}
		}
	}
}
