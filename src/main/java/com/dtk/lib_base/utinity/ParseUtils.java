package com.dtk.lib_base.utinity;

import java.text.DecimalFormat;

/**
 * Numbers from the server's texts.
 */
public class ParseUtils {

    /** The number in the text, or 0 when it holds none. */
    public static double toDouble(String text) {
        try {
            // Null and unparsable text both give 0, so a real "0" cannot be told apart from bad
            // text.
            return Double.parseDouble(text);
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    /** A price text without trailing zeros ("16.90" gives "16.9", "6.00" gives "6"). */
    public static String formatPrice(String price) {
        // Rounds to two decimals ("3.14159" gives "3.14") and uses the default locale's decimal
        // sign.
        return new DecimalFormat("0.##").format(toDouble(price));
    }

    public static String formatNumber(String number) {
        return formatPrice(number);
    }
}
