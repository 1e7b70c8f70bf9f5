/*
 * Runs the messaging clients end to end against the started server. Each test launches client.sh
 * processes through Server and reads their output, or reads the server log for work done on the
 * receiving side. Delivery is asynchronous, so every wait is a bounded poll with sleeps. Bad
 * arguments must make a client print its message and exit with 1.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

/** The JMS clients against the broker of the running server. */
public class MessagingIT {

    @BeforeClass
    public static void startServer() throws Exception {
        Server.start();
    }

    @Test
    public void addProductIsCreatedByTheMdbAndBadPricesAreRefused() throws Exception {
        Process client = Server.client("client.AddProduct", "Lamp", "45");
        Server.output(client);
        assertEquals(0, client.exitValue());
        Pattern added = Pattern.compile("\\[Add Product\\] id : P\\d{17}, name : Lamp, price : 45");
        // The product is added after the client has already exited, so the log is polled up to 30
        // times, a second apart. The id must be P followed by 17 digits.
        for (int i = 0; i < 30 && !added.matcher(Server.log()).find(); i++) Thread.sleep(1000);
        assertTrue(added.matcher(Server.log()).find());
        for (String price : new String[] {"-3", "abc"}) {
            client = Server.client("client.AddProduct", "Lamp", price);
            assertTrue(Server.output(client).contains("產品價格必須是一個正整數值!"));
            assertEquals(1, client.exitValue());
        }
    }

    @Test
    public void subscriberPrintsEveryPublishedText() throws Exception {
        File out = new File("target/subscriber.out");
        Process subscriber = Server.clientBuilder("topic.simple.SimpleTopicSubscriber").redirectOutput(out).start();
        // Waits up to 30 seconds for the subscriber's prompt, so it is listening before the
        // publisher sends.
        for (int i = 0; i < 60 && !Server.read(out).contains("Enter"); i++) Thread.sleep(500);
        Process publisher = Server.client("topic.simple.SimpleTopicPublisher", "3");
        Server.output(publisher);
        assertEquals(0, publisher.exitValue());
        for (int i = 0; i < 60 && !Server.read(out).contains("訊息 3"); i++) Thread.sleep(500);
        // Typing q ends the subscriber, after which its file must hold all three numbered
        // messages.
        subscriber.getOutputStream().write("q\n".getBytes());
        subscriber.getOutputStream().flush();
        subscriber.waitFor();
        for (int n = 1; n <= 3; n++) assertTrue(Server.read(out), Server.read(out).contains("接收訂閱的訊息: 訊息 " + n));
        Process idle = Server.client("topic.simple.SimpleTopicSubscriber");
        // Closing stdin gives the subscriber end of input, and it must exit within 30 seconds.
        // destroyForcibly clears the process whether or not it did.
        idle.getOutputStream().close();
        boolean ended = idle.waitFor(30, TimeUnit.SECONDS);
        idle.destroyForcibly();
        assertTrue("the subscriber goes on at the end of its input", ended);
        publisher = Server.client("topic.simple.SimpleTopicPublisher", "three");
        assertTrue(Server.output(publisher).contains("訊息的發佈數量必須是一個正整數值!"));
        assertEquals(1, publisher.exitValue());
    }
}
