/*
 * Reads the application's display metrics on every call; dp values become pixels by multiplying by
 * the density and rounding.
 */
package com.galnetia.shoppingguide.util.screen;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.galnetia.shoppingguide.GuideApplication;

/**
 * Screen sizes and dp conversions against the app's display.
 */
public class ScreenUtil {

    private static Resources resources() {
        return GuideApplication.getInstance().getResources();
    }

    public static int dp2px(double dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 2.75 is
        // 8.25, plus 0.5 gives 8.75, cast to 8 px.
        return (int) (dp * resources().getDisplayMetrics().density + 0.5);
    }

    public static int dpToPx(double dp) {
        return dp2px(dp);
    }

    public static int getScreenWidth() {
        return resources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        DisplayMetrics metrics = resources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static int getStatusBarHeight() {
        int id = resources().getIdentifier("status_bar_height", "dimen", "android");
        // The platform dimension is looked up by name; an id of 0 means it is absent, and the
        // height is then 0.
        return id > 0 ? resources().getDimensionPixelSize(id) : 0;
    }
}
