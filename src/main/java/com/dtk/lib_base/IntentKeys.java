package com.dtk.lib_base;

/**
 * Keys of the values pages hand each other in a Bundle or an Intent.
 */
public final class IntentKeys {
    public static final String LIST_DATA = "list_data";
    /**
     * Same string as BaseConstants.KEY_BEAN and BundleKeys.KEY_BEAN.
     */
    public static final String KEY_BEAN = "key_bean";
    public static final String KEY_GOODS_BEAN = "key_goods_bean";

    private IntentKeys() {
    }
}
