package util;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Class OrderDetails, stores the Order information like the line items,
 * addresses of the customer etc.
 *
 */
public class OrderDetails implements Serializable {

    private String orderId;
    /**
     * Stored as given; nothing here derives it from lineItems, so the two can disagree.
     */
    private int totalPrice;
    private AddressDetails shippingAddress;
    private AddressDetails billingAddress;
    /**
     * The raw list passed in is kept and returned by getLineItems, so changes made through either
     * reference show in this order. When the order is serialized, every element must be
     * Serializable.
     */
    private ArrayList lineItems;

    /**
     * Constructor for OrderDetails.
     *
     * @param orderId           - the order id.
     * @param totalPrice        - the total price for the order.
     * @param shippingAddress   - the information about the customer's shipping address.
     * @param billingAddress    - the information about the customer's billing address.
     * @param lineItems         - an arraylist of lineItems, individual product information.
     */
    public OrderDetails(String orderId, int totalPrice, AddressDetails shippingAddress,
                        AddressDetails billingAddress, ArrayList lineItems) {

        this.orderId = orderId;
        this.totalPrice = totalPrice;
        this.shippingAddress = shippingAddress;
        this.billingAddress = billingAddress;
        this.lineItems = lineItems;
    }

    /**
     * Method to retrieve the Order ID.
     *
     * @return - the Order ID.
     */
    public String getOrderId() {
        return this.orderId;
    }

    /**
     * Method to retrieve the Order Total.
     *
     * @return - the order total.
     */
    public int getTotalPrice() {
        return this.totalPrice;
    }

    /**
     * Method to retrieve the shippingAddress.
     *
     * @return - the AddressDetails of shipping address.
     */
    public AddressDetails getShippingAddress() {
        return this.shippingAddress;
    }

    /**
     * Method to retrieve the billingAddress.
     *
     * @return - the AddressDetails of billing address.
     */
    public AddressDetails getBillingAddress() {
        return this.billingAddress;
    }

    /**
     * Method to retrieve the lineItems.
     *
     * @return - the lineItems arraylist.
     */
    public ArrayList getLineItems() {
        return this.lineItems;
    }

    /**
     * Only the ID and total are printed, with no addresses or line items, for example "O1 250".
     */
    public String toString() {
        return new StringBuffer().append(orderId).append(" ")
                .append(totalPrice).toString();
    }
}
