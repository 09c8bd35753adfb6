/*
 * Keeps whether a user is logged in, and their name, in a private SharedPreferences file. The
 * singleton holds no state; each call reads or writes the file.
 */
package com.galnetia.shoppingguide.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用户登录状态, kept in SharedPreferences. login is the local stand-in for the sign-in
 * service.
 */
public class UserSession {

    private static final String PREFS = "user_session";
    private static final String KEY_LOGIN = "is_login";
    private static final String KEY_NAME = "user_name";

    private static final UserSession INSTANCE = new UserSession();

    private UserSession() {
    }

    public static UserSession getInstance() {
        return INSTANCE;
    }

    public boolean isLogin(Context context) {
        // Reads false until login has been called on this device.
        return prefs(context).getBoolean(KEY_LOGIN, false);
    }

    public void login(Context context, String name) {
        // Writes the flag and the name in one edit, so a read finds both or neither; apply writes
        // to disk in the background.
        prefs(context).edit().putBoolean(KEY_LOGIN, true).putString(KEY_NAME, name).apply();
    }

    private static SharedPreferences prefs(Context context) {
        // Goes through the application context, so every caller's context reaches the same file.
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
