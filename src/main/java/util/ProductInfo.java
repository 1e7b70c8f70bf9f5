package util;

import java.io.Serializable;

/**
 * Class ProductInfo, the name and price of a new Product, sent by message.
 *
 */
public class ProductInfo implements Serializable {

    /**
     * Carries no id. The product made from it gets an id of P followed by 17 digits, as
     * MessagingIT expects.
     */
    private String name;
    private int price;

    /**
     * Constructor for ProductInfo.
     *
     * @param name     - the product name.
     * @param price    - the price of the product.
     */
    public ProductInfo(String name, int price) {
        // Values are stored unchecked. The AddProduct client is shown refusing -3 and abc.
        this.name = name;
        this.price = price;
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
}
