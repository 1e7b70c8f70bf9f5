package util;

import java.io.Serializable;

/**
 * Class AddressDetails, stores the details of an Address of an Order.
 *
 */
public class AddressDetails implements Serializable {

    /**
     * Set only by the constructor and never changed afterwards. Serializable so it can be passed
     * by value.
     */
    private String addressId;
    private String address;

    /**
     * Constructor for AddressDetails.
     *
     * @param addressId    - the address id.
     * @param address      - the address.
     */
    public AddressDetails(String addressId, String address) {
        this.addressId = addressId;
        this.address = address;
    }

    /**
     * Method to retrieve the address id.
     *
     * @return - the address id.
     */
    public String getAddressId() {
        return this.addressId;
    }

    /**
     * Method to retrieve the address.
     *
     * @return - the address.
     */
    public String getAddress() {
        return this.address;
    }

    /**
     * Fields are joined by single spaces, for example "A1 Taipei".
     */
    public String toString() {
        // A null field prints as "null", for example "null Taipei" when the id is missing.
        return new StringBuffer().append(addressId).append(" ").append(address).toString();
    }
}
