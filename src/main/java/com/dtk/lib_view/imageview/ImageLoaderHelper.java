package com.dtk.lib_view.imageview;

import android.content.Context;

/**
 * The image loader under the name some pages use.
 */
public class ImageLoaderHelper {

    /**
     * The same single instance as ImageLoader.getInstance.
     */
    public static ImageLoader getInstance(Context context) {
        return ImageLoader.getInstance(context);
    }
}
