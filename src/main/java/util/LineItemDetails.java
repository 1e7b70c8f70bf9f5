package util;

import java.io.Serializable;

/**
 * Class LineItemDetails, stores the details of LineItems that are present in the Order.
 *
 */
public class LineItemDetails implements Serializable {

    private String lineItemId;  // Id for the LineItem
    private int quantity;       // Quantity of a particular item ordered.
    /**
     * The reference is kept as passed, so later changes to that ProductDetails show through this
     * line item.
     */
    private ProductDetails product;   // The product details.

    /**
     * Constructor for LineItemDetails.
     *
     * @param lineItemId    - the line item id.
     * @param quantity      - the quantity of the item.
     * @param product       - the Product details.
     */
    public LineItemDetails(String lineItemId, int quantity, ProductDetails product) {

        // Quantity is stored without checks, so zero or negative values are kept.
        this.lineItemId = lineItemId;
        this.quantity = quantity;
        this.product = product;
    }

    /**
     * Method to retrieve the line item ID.
     *
     * @return - the line item ID.
     */
    public String getLineItemId() {
        return this.lineItemId;
    }

    /**
     * Method to retrieve the quantity.
     *
     * @return - the quantity.
     */
    public int getQuantity() {
        return this.quantity;
    }

    /**
     * Method to retrieve the product details.
     *
     * @return - the product details.
     */
    public ProductDetails getProduct() {
        return this.product;
    }

    /**
     * Only the ID and quantity are printed, with no product, for example "L1 3".
     */
    public String toString() {
        return new StringBuffer().append(lineItemId).append(" ")
                .append(quantity).toString();
    }

}
