/*
 * Sends messages to Logcat under a single tag, with log and print both at info level.
 */
package com.dtk.lib_base.log;

import android.util.Log;

/**
 * 日志 under one tag.
 */
public class LogUtil {

    private static final String TAG = "ShoppingGuide";

    public static void log(String msg) {
        // msg is a String, so valueOf(Object) is used and a null message is logged as the text
        // "null".
        Log.i(TAG, String.valueOf(msg));
    }

    public static void print(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
