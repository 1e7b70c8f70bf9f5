package util;

import java.io.Serializable;

/**
 * Class Customerdetails, stores the details of Customer.
 *
 */
public class CustomerDetails implements Serializable {

    private String customerId;
    private String password;
    private String name;
    private int age;

    /**
     * Constructor for Customerdetails.
     *
     * @param customerId    - the customer id.
     * @param password      - the password
     * @param name          - customer name
     * @param age           - the age of the customer.
     */
    public CustomerDetails(String customerId, String password, String name, int age) {
        // Arguments are stored as given, with no checks; a null string appears as "null" in
        // toString.
        this.customerId = customerId;
        this.password = password;
        this.name = name;
        this.age = age;
    }

    /**
     * Method to retrieve the customer id.
     *
     * @return - the customer id.
     */
    public String getCustomerId() {
        return this.customerId;
    }

    /**
     * Method to retrieve the customer password.
     *
     * @return - the password.
     */
    public String getPassword() {
        return this.password;
    }

    /**
     * Method to retrieve the customer name.
     *
     * @return - the customer name.
     */
    public String getName() {
        return this.name;
    }

    /**
     * Method to retrieve the customer age.
     *
     * @return - the age.
     */
    public int getAge() {
        return this.age;
    }

    /**
     * Fields are joined by single spaces and include the password, so customer C1 with password
     * pw, name Ann and age 30 prints as "C1 pw Ann 30".
     */
    public String toString() {
        return new StringBuffer().append(customerId).append(" ")
                .append(password).append(" ").append(name).append(" ")
                .append(age).toString();
    }
}
