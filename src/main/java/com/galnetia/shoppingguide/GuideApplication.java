package com.galnetia.shoppingguide;

import android.app.Application;

import com.dtk.lib_base.cache.ConfigCache;
import com.dtk.lib_base.utils.AppUtils;
import com.dtk.lib_net.NetClient;
import com.galnetia.shoppingguide.config.ConfigApi;
import com.galnetia.shoppingguide.config.ShareConfig;
import com.galnetia.shoppingguide.model.SystemDt;
import com.galnetia.shoppingguide.widget.toast.ToastManager;

/**
 * The app's Application: keeps the instance for the helpers that need a context and sets up what
 * the app needs at launch. It also holds the app config (empty until the server's answer comes).
 */
public class GuideApplication extends Application {
    private static GuideApplication instance;
    /**
     * Starts as an empty entity, so getConfig returns defaults rather than null before the answer
     * comes.
     */
    private SystemDt.DataEntity config = new SystemDt.DataEntity();

    public static GuideApplication getInstance() {
        return instance;
    }

    public static SystemDt.DataEntity getConfig() {
        // Works only after onCreate has set instance.
        return instance.config;
    }

    /**
     * Asks the server for the app config and keeps it: here, and in ConfigCache under the keys its
     * readers read, for the pages opened after it and the next launch. A failed request keeps what
     * there is.
     */
    public void loadConfig() {
        // The empty error callback still matters: without one, RxJava reports a failed request as
        // an uncaught error.
        NetClient.getInstance().getRetrofit().create(ConfigApi.class).getConfig().subscribe(result -> {
            config = result.getData();
            ConfigCache cache = ConfigCache.getInstance(this);
            cache.putString(AppUtils.KEY_APP_NAME, config.getAppName());
            // A literal key, so readers must use this exact string.
            cache.putString("backTopImg", config.getBackTopImg());
            cache.putBoolean(AppUtils.KEY_LOGIN_TIP_ENABLED, config.isLoginTipEnabled());
            cache.putInt(AppUtils.KEY_LOGIN_TIP_MODE, config.getLoginTipMode());
            // These are the keys ShareConfig reads, where a missing value counts as on.
            cache.putBoolean(ShareConfig.KEY_WECHAT, config.isShareWechat());
            cache.putBoolean(ShareConfig.KEY_QQ, config.isShareQq());
            cache.putBoolean(ShareConfig.KEY_WEIBO, config.isShareWeibo());
            cache.putBoolean(ShareConfig.KEY_POSTER, config.isSharePoster());
        }, throwable -> {
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so anything started below can already reach the instance.
        instance = this;
        ToastManager.getInstance().init(this);
    }
}
