package com.galnetia.shoppingguide.config;

import com.dtk.lib_base.cache.ConfigCache;
import com.galnetia.shoppingguide.GuideApplication;

/**
 * 分享配置: which share channels the app offers, as the server's config cached in ConfigCache
 * says; a channel is on until the config turns it off.
 */
public class ShareConfig {
    /**
     * The keys must match what GuideApplication.loadConfig writes.
     */
    public static final String KEY_WECHAT = "share_wechat";
    public static final String KEY_QQ = "share_qq";
    public static final String KEY_WEIBO = "share_weibo";
    public static final String KEY_POSTER = "share_poster";
    private static final ShareConfig INSTANCE = new ShareConfig();

    public static ShareConfig getInstance() {
        return INSTANCE;
    }

    private boolean isEnabled(String key) {
        // Read on every call, so a newly cached config counts at once. A key never cached reads as
        // true, turning the channel on.
        return ConfigCache.getInstance(GuideApplication.getInstance()).getBoolean(key, true);
    }

    public boolean isWechatShareEnabled() {
        return isEnabled(KEY_WECHAT);
    }

    public boolean isQqShareEnabled() {
        return isEnabled(KEY_QQ);
    }

    public boolean isWeiboShareEnabled() {
        return isEnabled(KEY_WEIBO);
    }

    /** The common share dialogs' names for the same switches. */
    public boolean isWechatEnabled() {
        return isWechatShareEnabled();
    }

    public boolean isQqEnabled() {
        return isQqShareEnabled();
    }

    public boolean isWeiboEnabled() {
        return isWeiboShareEnabled();
    }

    public boolean isPosterShareEnabled() {
        return isEnabled(KEY_POSTER);
    }
}
