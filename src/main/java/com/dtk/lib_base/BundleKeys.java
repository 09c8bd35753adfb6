package com.dtk.lib_base;

/**
 * Keys of the values a fragment is given in its arguments.
 */
public final class BundleKeys {
    /**
     * Same string as BaseConstants.KEY_BEAN and IntentKeys.KEY_BEAN, so a value put under one is
     * found under the others.
     */
    public static final String KEY_BEAN = "key_bean";
    public static final String BEAN = "bean";

    private BundleKeys() {
    }
}
