package com.dtk.lib_base.utinity;

/**
 * Image addresses from the server as the image loader takes them.
 */
public class ImageUrlHelper {

    /** A protocol-relative address ("//host/...") gets https; any other comes back as it is. */
    public static String formatImageUrl(String url) {
        return url != null && url.startsWith("//") ? "https:" + url : url;
    }
}
