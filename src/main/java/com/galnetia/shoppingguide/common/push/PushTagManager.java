package com.galnetia.shoppingguide.common.push;

/**
 * 推送标签: the tag of the page that push messages go to ("-1" when none).
 */
public class PushTagManager {

    /**
     * "-1" means no page, until setTag sets one.
     */
    private static String tag = "-1";

    public static void setTag(String newTag) {
        tag = newTag;
    }
}
