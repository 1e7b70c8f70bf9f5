/*
 * Checks the order system through four routes that share one server and one fixture: the remote
 * admin bean looked up over JNDI, the order.jsp pages, AdminClientServlet and the AdminClient
 * program. placeOrder runs once, creating customer ann, two products and one order whose id it
 * scrapes from her order list, and the tests read that state. The price-change test works only
 * with customer bob, so ann's single order stays intact whichever order the tests run in.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ejb.order.RemoteAdminSession;
import ejb.order.RemoteAdminSessionHome;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import org.junit.BeforeClass;
import org.junit.Test;

import util.CustomerDetails;
import util.OrderDetails;
import util.ProductDetails;

/** The order system, through the remote AdminSession, the pages, the servlet and AdminClient. */
public class OrderIT {

    /**
     * Escaped text the beans answer for an unknown customer, checked both on the page and on the
     * servlet.
     */
    static final String NO_CUSTOMER = "\u6ca1\u6709\u5ba2\u6237\u8d44\u8baf...";
    static RemoteAdminSession admin;
    static String pen, book, orderId;

    @BeforeClass
    public static void placeOrder() throws Exception {
        Server.start();
        Properties jndi = new Properties();
        jndi.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.client.RemoteInitialContextFactory");
        jndi.put(Context.PROVIDER_URL, "http://localhost:8080/order/ejb");
        jndi.put("openejb.client.moduleId", "order-client");
        Object home = new InitialContext(jndi).lookup("java:comp/env/ejb/AdminSession");
        admin = ((RemoteAdminSessionHome) PortableRemoteObject.narrow(home, RemoteAdminSessionHome.class)).create();
        admin.addCustomer("ann", "pw", "Ann", 30);
        pen = addProduct("Pen", 30);
        book = addProduct("Book", 200);
        assertEquals("OK", createOrder("ann", pen, 2, book, 1));
        // Order ids are O plus 17 digits, so the first match on ann's list is her only order.
        Matcher m = Pattern.compile("O\\d{17}").matcher(Server.page("order.jsp?command=getAllOrders&customerId=ann"));
        assertTrue(m.find());
        orderId = m.group();
    }

    /**
     * The bean's addProduct returns no id, so the new id is found by scanning all products for the
     * name. Names must therefore differ across tests, since the first match wins.
     */
    static String addProduct(String name, int price) throws RemoteException {
        admin.addProduct(name, price);
        for (Iterator it = admin.getAllProducts().iterator(); it.hasNext();) {
            ProductDetails product = (ProductDetails) it.next();
            if (product.getName().equals(name)) return product.getProductId();
        }
        throw new AssertionError(name);
    }

    /** Orders through order.jsp: product ids and quantities in pairs. */
    static String createOrder(String customerId, Object... items) throws Exception {
        // Both addresses are always sent, and items are appended as productId and quantity pairs.
        // An odd count of items would index past the array, and no items sends an order with none.
        StringBuilder query = new StringBuilder("order.jsp?command=createOrder&shippingAddress=Taipei&billingAddress=Tainan&customerId=" + customerId);
        for (int i = 0; i < items.length; i += 2) query.append("&productId=").append(items[i]).append("&quantity=").append(items[i + 1]);
        return Server.page(query.toString());
    }

    @Test
    public void orderTotalIsPriceTimesQuantityAndBadOrdersGiveTheBeansMessage() throws Exception {
        // The total is 2 × 30 for the pens plus 1 × 200 for the book, giving 260. The list shows
        // it in brackets, and the single order without them.
        assertEquals("[" + orderId + " 260]", Server.page("order.jsp?command=getAllOrders&customerId=ann"));
        assertEquals(orderId + " 260", Server.page("order.jsp?command=getOrder&customerId=ann&orderId=" + orderId));
        // This query has no shipping address, so the order is refused and the page ends with the
        // beans' message for that case.
        assertTrue(Server.page("order.jsp?command=createOrder&customerId=ann&productId=" + pen + "&quantity=1&billingAddress=Tainan")
                .endsWith("\u6ca1\u6709\u9001\u8d27\u6216\u5e10\u5355\u5730\u5740..."));
        // No items, a zero quantity and an unknown customer each get their own message. None of
        // them adds an order, as the count of 1 below checks.
        assertTrue(createOrder("ann").endsWith("\u6ca1\u6709\u4efb\u4f55\u8ba2\u8d2d\u9879\u76ee..."));
        assertTrue(createOrder("ann", pen, 0).endsWith("\u6ca1\u6709\u8ba2\u8d2d\u6570\u91cf..."));
        assertTrue(createOrder("nobody", pen, 1).endsWith(NO_CUSTOMER));
        assertEquals(1, admin.getAllOrdersByCustomer("ann").size());
    }

    @Test
    public void servletListsTheOrders() throws Exception {
        String page = Server.get("AdminClientServlet?id=ann");
        assertTrue(page, page.contains(orderId) && page.contains("260"));
        assertTrue(page, page.contains("Name : Pen, Quantity : 2") && page.contains("Name : Book, Quantity : 1"));
        assertTrue(page, page.contains("BillingAddress  ] : Tainan") && page.contains("ShippingAddress  ] : Taipei"));
        // An id of one space, sent as a plus sign, must be treated as no id.
        assertTrue(Server.get("AdminClientServlet?id=+").contains("No Customr ID !"));
        assertTrue(Server.get("AdminClientServlet?id=nobody").contains(NO_CUSTOMER));
    }

    @Test
    public void adminClientPrintsTheOrders() throws Exception {
        Process client = Server.client("client.AdminClient", "ann");
        String out = Server.output(client);
        assertEquals(out, 0, client.exitValue());
        assertTrue(out, out.contains(orderId) && out.contains("260") && out.contains("Pen") && out.contains("Book"));
        assertTrue(out, out.contains("Tainan") && out.contains("Taipei"));
        client = Server.client("client.AdminClient");
        assertTrue(Server.output(client).contains("沒有傳入客戶ID!"));
        assertEquals(1, client.exitValue());
    }

    @Test
    public void priceChangesAndDeletedProductsFixTheOrders() throws Exception {
        admin.addCustomer("bob", "pw", "Bob", 40);
        String ink = addProduct("Ink", 10), cup = addProduct("Cup", 5);
        assertEquals("OK", createOrder("bob", ink, 2, cup, 1));
        assertEquals("OK", createOrder("bob", ink, 3));
        // Bob's orders total 2 × 10 + 5 = 25 and 3 × 10 = 30. At a price of 20 they become 2 × 20
        // + 5 = 45 and 3 × 20 = 60, so totals follow the current price.
        admin.updateProduct(ink, "Ink", 20);
        assertEquals("[45, 60]", totals("bob"));
        // Deleting ink removes it from both orders. The ink-only order disappears, and the other
        // keeps just the cup, with a total of 5 and one line item.
        admin.deleteProduct(ink);
        assertEquals("[5]", totals("bob"));
        OrderDetails left = (OrderDetails) admin.getAllOrdersByCustomer("bob").get(0);
        assertEquals(1, left.getLineItems().size());
        try {
            // The bean refuses a negative price, and its message arrives inside the
            // RemoteException.
            admin.addProduct("Bad", -1);
            throw new AssertionError("a negative price was taken");
        } catch (RemoteException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("\u7522\u54c1\u8cc7\u8a0a\u4e0d\u6b63\u78ba!"));
        }
        // Dropping ann's order with bob as customer still prints the order line, but ann keeps her
        // order.
        assertTrue(Server.page("order.jsp?command=dropOrder&customerId=bob&orderId=" + orderId).endsWith("Order : " + orderId));
        assertEquals(1, admin.getAllOrdersByCustomer("ann").size());
        for (Object customer : admin.getAllCustomers()) assertNull(((CustomerDetails) customer).getPassword());
        admin.deleteCustomer("bob");
        assertFalse(admin.getAllCustomers().toString().contains("bob"));
    }

    /** The customer's order totals, smallest first. */
    static String totals(String customerId) throws RemoteException {
        // The totals are sorted so the check does not depend on the order the bean returns orders
        // in.
        List<Integer> totals = new ArrayList<>();
        for (Object order : admin.getAllOrdersByCustomer(customerId)) totals.add(((OrderDetails) order).getTotalPrice());
        Collections.sort(totals);
        return totals.toString();
    }
}
