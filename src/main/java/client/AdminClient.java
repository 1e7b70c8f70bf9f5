/*
 * Console tool that prints every order of the customer id given as the first argument. It looks up
 * the admin session home through JNDI, narrows it to the remote home type, creates a session and
 * fetches the customer's orders. For each order it prints the id, total price, product names with
 * quantities, and the billing and shipping addresses, using Chinese labels. Any exception is
 * reduced to its message on standard output.
 */
package client;

import ejb.order.RemoteAdminSession;
import ejb.order.RemoteAdminSessionHome;

import java.util.Collection;
import java.util.Iterator;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import util.AddressDetails;
import util.LineItemDetails;
import util.OrderDetails;
import util.ProductDetails;

public class AdminClient {

	public static void main(String[] args) {
		Object adminObj;
		LineItemDetails item;
		ProductDetails products_detail;

		// Without a customer id the program exits with status 1.
		if( args.length < 1  )
		{
			System.out.println("沒有傳入客戶ID!");
			System.exit(1);
		}
		try {
			adminObj = (new InitialContext()).lookup("java:comp/env/ejb/AdminSession");
			// A remote home obtained by lookup must go through PortableRemoteObject.narrow rather
			// than a plain cast, since it may be an RMI-IIOP stub.
			RemoteAdminSessionHome myhome = (RemoteAdminSessionHome)PortableRemoteObject.narrow(adminObj, RemoteAdminSessionHome.class);
			RemoteAdminSession myadmin = myhome.create();
			//get all orders by customer
			Collection c = myadmin.getAllOrdersByCustomer(args[0]);
			Iterator iter = c.iterator();
			// An empty collection prints nothing at all.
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
					Iterator iterator = products.iterator();

					System.out.println();
					System.out.println("[ 訂單編號 ] : " + orderId );
					System.out.println("[ 總價錢 ] : " + totalPrice );
					System.out.println("[ 訂購項目 ] : ");
					while( iterator.hasNext() )
					{
						item = (LineItemDetails) iterator.next();
						int quantity = item.getQuantity();
						products_detail = item.getProduct();
						String name = products_detail.getName();
						System.out.println("  名稱 : " + name + ",  數量 : " + quantity );
					}
					System.out.println("[ 帳單地址 ] : " + billingAddress.getAddress() );
					System.out.println("[ 送貨地址 ] : " + shippingAddress.getAddress() );
					System.out.println();
				}
			}
		} catch (NamingException nex) {
			System.out.println(nex.getMessage());
		} catch (Exception ex) {
			// getMessage may be null, in which case the text "null" is printed.
			System.out.println(ex.getMessage());
		}
	}
}
