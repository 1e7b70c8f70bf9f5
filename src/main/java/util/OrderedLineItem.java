package util;

import java.io.Serializable;

/**
 * Class OrderedLineItem, one item of an order form: the product and its quantity.
 *
 */
public class OrderedLineItem implements Serializable {

    /**
     * Stored as given. A quantity of zero or a negative quantity is not refused here.
     */
    private String productId;
    private int quantity;

    /**
     * Constructor for OrderedLineItem.
     *
     * @param productId    - the product id.
     * @param quantity     - the quantity ordered.
     */
    public OrderedLineItem(String productId, int quantity) {
        this.productId = productId;
        this.quantity = quantity;
    }

    /**
     * Method to retrieve the product id.
     *
     * @return - the product id.
     */
    public String getProductId() {
        return this.productId;
    }

    /**
     * Method to retrieve the quantity ordered.
     *
     * @return - the quantity ordered.
     */
    public int getQuantity() {
        return this.quantity;
    }
}
