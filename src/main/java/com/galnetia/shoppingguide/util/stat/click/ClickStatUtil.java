package com.galnetia.shoppingguide.util.stat.click;

import android.content.Context;

import com.dtk.lib_base.log.LogUtil;

/**
 * 页面访问统计: page views and events go to the log (there is no stat server).
 */
public class ClickStatUtil {

    public static void recordPage(Context context, String page) {
        // Goes to the debug log only; nothing is sent.
        LogUtil.debug("ClickStat--page-->" + page);
    }

    public static void recordPageView(Context context, String page) {
        // This is the same as recordPage.
        recordPage(context, page);
    }

    public static void onEvent(Context context, String event) {
        LogUtil.debug("ClickStat--event-->" + event);
    }
}
