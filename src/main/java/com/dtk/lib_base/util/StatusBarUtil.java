package com.dtk.lib_base.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏: the screen draws under a see-through status bar.
 */
public class StatusBarUtil {

    /**
     * Makes the status bar see-through and pads the title bar by its height, so the title bar's
     * background runs under it; darkText asks for dark status bar icons on a light title bar.
     */
    public static void fitTitleBar(Activity activity, View titleBar, boolean darkText) {
        Window window = activity.getWindow();
        // Without this flag setStatusBarColor has no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // The layout runs under the status bar while the insets stay stable.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.getDecorView().setSystemUiVisibility(darkText ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags);
        // The id is 0 when the dimen is not found, and the padding then grows by 0.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        // Adds to the existing top padding, so each call on the same view adds the height again.
        titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + height,
                titleBar.getPaddingRight(), titleBar.getPaddingBottom());
    }

    public static void setTitleBar(Activity activity, View titleBar, boolean darkText) {
        fitTitleBar(activity, titleBar, darkText);
    }

    public static void setStatusBar(Activity activity, View titleBar, boolean darkText) {
        fitTitleBar(activity, titleBar, darkText);
    }
}
