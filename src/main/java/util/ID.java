package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * ID Class which generates product, order, line item and address IDs based on the
 * current date.
 */
public class ID {

    /**
     * Gives 17 digits: year, month, day, hour, minutes, seconds, milliseconds. hh is the 12-hour
     * clock with no AM/PM marker, so times twelve hours apart format alike.
     */
    private static String dateForm = "yyyyMMddhhmmssSSS";//Format for date

    private static long lastTime = 0; // the last time given out, in milliseconds

    /**
     * A new SimpleDateFormat per call avoids sharing one between threads, as SimpleDateFormat is
     * not thread-safe. Locale.US keeps the digits ASCII.
     */
    private static synchronized String getNowDate() throws Exception {
        // Formats the current date as a string and returns it. A call within the millisecond of
        // the one before takes the next millisecond, so successive calls never give the same date.
        SimpleDateFormat sdf = new SimpleDateFormat(dateForm, Locale.US);
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        Date date = new Date(lastTime);
        String str = sdf.format(date);
        return str;
    }

    /**
     * Method getOrderId - which returns orderId.
     */
    public static String getOrderId() {
        // Stays null if formatting throws, because the exception is swallowed. Each ID is one
        // prefix letter plus 17 digits, 18 characters.
        String result = null;
        // gets current date using getNowDate() and appends it to the letter O for ID.
        try {
            result = new StringBuffer().append("O").append(getNowDate()).toString();
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Method getAddressId - which returns AddressId.
     */
    public static String getAddressId() {
        String result = null;
        // gets current date using getNowDate() and appends it to the letter A for ID.
        try {
            result = new StringBuffer().append("A").append(getNowDate()).toString();
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Method getLineItemId - which returns lineItemId.
     */
    public static String getLineItemId() {
        String result = null;
        // gets current date using getNowDate() and appends it to the letter L for ID.
        try {
            result = new StringBuffer().append("L").append(getNowDate()).toString();
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Method getProductId - which returns productID.
     */
    public static String getProductId() {
        String result = null;
        // gets current date using getNowDate() and appends it to the letter P for ID.
        try {
            result = new StringBuffer().append("P").append(getNowDate()).toString();
        } catch (Exception e) {
        }

        return result;
    }
}
