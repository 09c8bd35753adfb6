/*
 * Wraps one private SharedPreferences file named config_cache, with typed getters that fall back
 * to a default and setters that save one key each.
 */
package com.dtk.lib_base.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 配置缓存: the config values the server hands out, kept in SharedPreferences.
 */
public class ConfigCache {

    private static final String PREFS = "config_cache";
    private final SharedPreferences prefs;

    private ConfigCache(Context context) {
        // Using the application context keeps the wrapper from holding on to an activity.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static ConfigCache getInstance(Context context) {
        // Each call builds a new wrapper, but every one reads the same prefs file, so values
        // written through one are seen by the others.
        return new ConfigCache(context);
    }

    /** The value, or "" when none is cached. */
    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        prefs.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
