package util;

import java.io.Serializable;

/**
 * Class ProductDetails, stores the details of a Product.
 *
 */
public class ProductDetails implements Serializable {

    /**
     * Set only by the constructor. OrderIT finds a product's id by the first matching name.
     */
    private String productId;
    private String name;
    /**
     * A whole int amount with no fractions, stored without a range check.
     */
    private int price;

    /**
     * Constructor for ProductDetails.
     *
     * @param productId    - the product id.
     * @param name         - the product name.
     * @param price        - the price of the product.
     */
    public ProductDetails(String productId, String name, int price) {
        this.productId = productId;
        this.name = name;
        this.price = price;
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
     * Method to retrieve the product name.
     *
     * @return - the product name.
     */
    public String getName() {
        return this.name;
    }

    /**
     * Method to retrieve the price of the product.
     *
     * @return - the price of the product.
     */
    public int getPrice() {
        return this.price;
    }

    /**
     * Fields are joined by single spaces, for example "P1 Pen 30".
     */
    public String toString() {
        // The price is appended in decimal, giving "P1 Pen 30"; a null name prints as "null".
        return new StringBuffer().append(productId).append(" ").append(name)
                .append(" ").append(price).toString();
    }
}
