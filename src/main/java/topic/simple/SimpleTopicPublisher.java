/*
 * Publishes a chosen number of text messages to a JMS topic that is found through JNDI. main reads
 * the count from the first argument, then looks up the connection factory and the topic. It opens
 * a non-transacted, auto-acknowledge session and reuses one TextMessage, changing its text before
 * each publish. The finally block closes the connection if one was created.
 */
package topic.simple;

import javax.jms.JMSException;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class SimpleTopicPublisher{

	public static void main(String[] args){
		Context jndiContext = null;
		TopicConnectionFactory topicConnectionFactory = null;
		TopicConnection topicConnection = null;
		Topic topic = null;
		TopicSession topicsession = null;
		TopicPublisher topicpublisher = null;
		TextMessage msg = null;
		int num = 0;

		// 要用argument傳入作送訊息的數量
		if (args.length < 1) {
			System.out.println("沒有發佈訊息的數量!");
			System.exit(1);
		}
		try {
			// A zero or negative number passes this parse and makes the publish loop run no times.
			num = (new Integer(args[0])).intValue();
		} catch (NumberFormatException e) {
			System.out.println("訊息的發佈數量必須是一個正整數值!");
			System.exit(1);
		}

		try {
			// --建立jndi
			jndiContext = new InitialContext();
			
			// --用jndi查出事先設定好給JMS用的Object
			
			topicConnectionFactory = (TopicConnectionFactory)jndiContext.lookup("jms/TopicConnectionFactory");
			topic = (Topic)jndiContext.lookup("jms/Topic");
			
			// --建立連結
			topicConnection = topicConnectionFactory.createTopicConnection();
			
			// --建立session
			
			topicsession = topicConnection.createTopicSession(false,Session.AUTO_ACKNOWLEDGE);
			
			// --建立工廠之間跟Topic/queue連線的publisher
			
			topicpublisher = topicsession.createPublisher(topic);
			
			// --建立帶有文字的訊息
			
			msg = topicsession.createTextMessage();
			
			// --發佈訊息
			
			for (int i = 0; i < num; i++) {
				// Messages are numbered from 1, so a count of 3 publishes texts ending in 1, 2 and
				// 3.
				msg.setText("訊息 " + (i + 1));
				System.out.println("發佈" + msg.getText());
				topicpublisher.publish(msg);
			}
		} catch (NamingException e) {
			e.printStackTrace();
			System.exit(1);
		} catch (JMSException e) {
			// A JMS failure is only printed and does not exit, so the finally block still closes
			// any open connection.
			e.printStackTrace();
		} finally {
			// --close connection
			if (topicConnection != null) {
				try {
					topicConnection.close();
				} catch (JMSException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
