package com.galnetia.shoppingguide.config.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.galnetia.shoppingguide.GuideApplication;

/**
 * The app's own settings on this device.
 */
public final class AppPrefs {
    private static final String PREFS = "app_prefs";
    private static final String KEY_THINGS_INTRO_SHOWN = "things_intro_shown";

    private AppPrefs() {
    }

    private static SharedPreferences prefs() {
        // Needs GuideApplication.onCreate to have run, since getInstance is null before that.
        return GuideApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The good-things intro has been opened once; the tab opens it until then. */
    public static boolean isThingsIntroShown() {
        return prefs().getBoolean(KEY_THINGS_INTRO_SHOWN, false);
    }

    public static void setThingsIntroShown(boolean shown) {
        // apply writes in the background; the next read in this process already sees the new
        // value.
        prefs().edit().putBoolean(KEY_THINGS_INTRO_SHOWN, shown).apply();
    }
}
