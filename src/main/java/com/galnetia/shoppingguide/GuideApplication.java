package com.galnetia.shoppingguide;

import android.app.Application;

import com.galnetia.shoppingguide.model.SystemDt;
import com.galnetia.shoppingguide.widget.toast.ToastManager;

/**
 * The app's Application: keeps the instance for the helpers that need a context and sets up what
 * the app needs at launch. It also holds the app config (empty until the config is filled in).
 */
public class GuideApplication extends Application {
    private static GuideApplication instance;
    private static final SystemDt.DataEntity config = new SystemDt.DataEntity();

    public static GuideApplication getInstance() {
        return instance;
    }

    public static SystemDt.DataEntity getConfig() {
        return config;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ToastManager.getInstance().init(this);
    }
}
