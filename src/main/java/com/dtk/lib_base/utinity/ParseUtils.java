package com.dtk.lib_base.utinity;

/**
 * Numbers from the server's texts.
 */
public class ParseUtils {

    /** The number in the text, or 0 when it holds none. */
    public static double toDouble(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }
}
