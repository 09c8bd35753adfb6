package com.dtk.lib_base;

/**
 * Constants shared by the app's modules.
 */
public final class BaseConstants {
    /** The key a dialog's or page's one argument goes under. */
    public static final String BUNDLE_KEY = "bundle_key";
    /** The key a page's bean goes under. */
    public static final String KEY_BEAN = "key_bean";

    /**
     * Holds constants only, so it is never instantiated.
     */
    private BaseConstants() {
    }
}
