/*
 * Turns a dp size into pixels for the given context, through DensityUtil.dp2px.
 */
package com.dtk.lib_base.ui;

import android.content.Context;

import com.dtk.lib_base.display.DensityUtil;

/**
 * View sizes.
 */
public class ViewUtil {

    public static int dip2px(Context context, float dp) {
        return DensityUtil.dp2px(context, dp);
    }
}
