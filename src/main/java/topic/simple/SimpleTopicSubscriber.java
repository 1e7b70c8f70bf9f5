/*
 * Subscribes to the same JNDI-named topic and prints incoming messages through TextListener until
 * the user types q or Q, or standard input ends. The listener is registered before the connection
 * is started, so delivery only begins once a handler is in place. Messages are handled by the
 * listener while main blocks on keyboard input. The connection is closed in finally.
 */
package topic.simple;

import java.io.InputStreamReader;

import javax.jms.JMSException;
import javax.jms.Session;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class SimpleTopicSubscriber{

	public static void main(String[] args){
		Context jndiContext = null;
		TopicConnectionFactory topicConnectionFactory = null;
		TopicConnection topicConnection = null;
		Topic topic = null;
		TopicSession topicsession = null;
		TopicSubscriber topicSubscriber = null;
		TextListener topicListener = null;
		int r = 0;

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
			
			// --建立工廠之間跟Topic連線的subscriber
			topicSubscriber = topicsession.createSubscriber(topic);
			
			// --啟動MessageListener
			topicListener = new TextListener();
			// This must come before topicConnection.start(), because messages are only delivered
			// after the start call.
			topicSubscriber.setMessageListener(topicListener);

			// --開始接受Message
			topicConnection.start();

			System.out.println("若要結束程式請按Q或是q,然後按Enter鍵.");
			InputStreamReader inputStreamReader = new InputStreamReader(System.in);
			// r starts at 0, so the loop always runs at least once; -1 from read() means end of
			// stream, so closed input also ends the loop.
			while ((r != 'q') && (r != 'Q') && (r != -1)) {
				try {
					// On an IOException r keeps its old value and the loop reads again.
					r = inputStreamReader.read();
				} catch (java.io.IOException e) {
					e.printStackTrace();
				}
			}
		} catch (NamingException e) {
			e.printStackTrace();
			System.exit(1);
		} catch (JMSException e) {
			e.printStackTrace();
		} finally {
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
