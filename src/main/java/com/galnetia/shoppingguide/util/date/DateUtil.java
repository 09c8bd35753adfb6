package com.galnetia.shoppingguide.util.date;

import java.util.Calendar;

/**
 * Parts of a time in milliseconds, in the device's time zone.
 */
public class DateUtil {

    /** The month, 1 to 12. */
    public static int getMonth(long millis) {
        // Calendar.MONTH counts from 0, so January reads 1.
        return calendar(millis).get(Calendar.MONTH) + 1;
    }

    public static int getDay(long millis) {
        return calendar(millis).get(Calendar.DAY_OF_MONTH);
    }

    private static Calendar calendar(long millis) {
        // Each call gets a new Calendar in the default time zone, so results follow the device's
        // current zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }
}
