package com.dtk.lib_base.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dtk.lib_base.cache.ConfigCache;

/**
 * App information and the config switches read from ConfigCache.
 */
public class AppUtils {

    public static final String KEY_APP_NAME = "appName";
    public static final String KEY_LOGIN_TIP_ENABLED = "loginTipEnabled";
    public static final String KEY_LOGIN_TIP_MODE = "loginTipMode";

    /**
     * APP名字: the configured name, else the app's label.
     */
    public static String getAppName(Context context) {
        // A configured name that is unset or empty falls back to the app's label.
        String name = ConfigCache.getInstance(context).getString(KEY_APP_NAME);
        if (TextUtils.isEmpty(name)) {
            name = String.valueOf(context.getPackageManager().getApplicationLabel(context.getApplicationInfo()));
        }
        return name;
    }

    /**
     * 是否显示登录提示（默认显示）
     */
    public static boolean isLoginTipEnabled(Context context) {
        // True when the key was never stored.
        return ConfigCache.getInstance(context).getBoolean(KEY_LOGIN_TIP_ENABLED, true);
    }

    /**
     * 登录提示方式: 1 always shows it, whatever the switch says; 0 (default) follows the switch.
     */
    public static int getLoginTipMode(Context context) {
        // 0 when the key was never stored.
        return ConfigCache.getInstance(context).getInt(KEY_LOGIN_TIP_MODE, 0);
    }
}
