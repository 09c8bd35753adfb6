package com.dtk.lib_base.utils;

import android.text.TextUtils;

/**
 * 字符串工具.
 */
public class StringUtils {

    /** True for null and "". */
    public static boolean isEmpty(CharSequence text) {
        // Whitespace is not empty: " " gives false.
        return TextUtils.isEmpty(text);
    }
}
