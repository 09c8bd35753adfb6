package com.galnetia.shoppingguide;

import android.app.Application;

import com.galnetia.shoppingguide.widget.toast.ToastManager;

/**
 * The app's Application: keeps the instance for the helpers that need a context and sets up what
 * the app needs at launch.
 */
public class GuideApplication extends Application {
    private static GuideApplication instance;

    public static GuideApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ToastManager.getInstance().init(this);
    }
}
