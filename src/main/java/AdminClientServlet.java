/*
 * Renders an HTML page listing every order of the customer whose id arrives in the "id" request
 * parameter. It finds the local admin session home through JNDI, creates a session and asks it for
 * that customer's orders. For each order it writes the order id, total price, each line item's
 * product name and quantity, then the billing and shipping addresses. Stored strings go through
 * escapeHtml before they reach the page. A missing or blank id gets a short message instead of a
 * lookup.
 */
import ejb.order.LocalAdminSession;
import ejb.order.LocalAdminSessionHome;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Iterator;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import util.AddressDetails;
import util.LineItemDetails;
import util.OrderDetails;
import util.ProductDetails;

public class AdminClientServlet extends HttpServlet{
	public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
		response.setContentType("text/html");
		PrintWriter out = response.getWriter();

		out.println("<html>");
		out.println("<body>");

		String id = request.getParameter("id");
		// The id is trimmed before both the check and the lookup, so an id of only spaces falls to
		// the else branch and " 42 " is queried as "42".
		if( id != null && id.trim().length() != 0 )
		{
			try {
                InitialContext ictx = new InitialContext();
				LocalAdminSessionHome localadminhome = (LocalAdminSessionHome) ictx.lookup("java:comp/env/ejb/AdminSession");
				LocalAdminSession localadmin = localadminhome.create();
				Collection c = localadmin.getAllOrdersByCustomer(id.trim());
				Iterator iter = c.iterator();
				// An empty collection skips the loop, so the page holds only its opening and
				// closing tags.
				if( iter.hasNext() )
				{
					while( iter.hasNext() )
					{
						// 訂單編號
						OrderDetails theOrder = (OrderDetails)iter.next();
						String orderId = theOrder.getOrderId();
						// 總價錢
						int totalPrice = theOrder.getTotalPrice();
						// 送貨地址
						AddressDetails shippingAddress = theOrder.getShippingAddress();
						// 帳單地址
						AddressDetails billingAddress = theOrder.getBillingAddress();
						// 訂購項目
						Collection products = theOrder.getLineItems();
						// Line items are iterated separately for each order, so an order with no
						// items prints the LineItems label with nothing under it.
						Iterator iterator = products.iterator();
                        
						// list details
						out.println( "<br>");
						out.println( "<br>[ " + "Order ID   " + " ] : " + escapeHtml(orderId) );
						out.println( "<br>[ " + "TotalPrice " + " ] : " + totalPrice );
                        out.println( "<br>[ " + "LineItems  " + " ] : " );
						while( iterator.hasNext() )
						{
							LineItemDetails item = (LineItemDetails) iterator.next();
							int quantity = item.getQuantity();
							ProductDetails products_detail = item.getProduct();
							String name = products_detail.getName();
							out.println("<br>Name : " + escapeHtml(name) + ", Quantity : " + quantity );
						}
						out.println("<br>" + "[ " + "BillingAddress "  + " ] : " + escapeHtml(billingAddress.getAddress())  );
						out.println("<br>" + "[ " + "ShippingAddress " + " ] : " + escapeHtml(shippingAddress.getAddress()) );
					}
				}
				// The closing tags are written only when the listing finishes; the catch blocks
				// below print just the exception message.
				out.println("</body>");
				out.println("</html>");

			} catch (NamingException nex) {
				// getMessage can return null, which escapeHtml prints as the text "null".
				out.println(escapeHtml(nex.getMessage()));
			} catch (Exception ex) {
				out.println(escapeHtml(ex.getMessage()));
			}
		}
		else
		{
			out.println("No Customr ID !");
			out.println("</body>");
			out.println("</html>");
			return;
		}
	}

	// stored values are written into the page, so HTML special characters are escaped
	private static String escapeHtml(Object value) {
		// String.valueOf turns a null argument into "null", so callers never get an exception
		// here.
		String s = String.valueOf(value);
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char ch = s.charAt(i);
			// Each special character is replaced on its own, for example a<b&c becomes
			// a&lt;b&amp;c.
			switch (ch) {
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '&': sb.append("&amp;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(ch);
			}
		}
		return sb.toString();
	}
}
