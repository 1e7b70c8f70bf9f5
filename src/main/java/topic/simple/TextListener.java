/*
 * A message callback that prints the text of each TextMessage, or the class name of any other
 * message type, and prints any exception instead of letting it escape.
 */
package topic.simple;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.TextMessage;

public class TextListener implements MessageListener{

	public TextListener(){}


	public void onMessage(Message m){
		try {
			if (m instanceof TextMessage) {
				System.out.println("接收訂閱的訊息: " + ((TextMessage)m).getText());
			} else {
				System.out.println("錯誤的訊息型態: " + m.getClass().getName());
			}
		} catch (JMSException e) {
			e.printStackTrace();
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}

}
