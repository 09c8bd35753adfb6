/*
 * Loads a picture into an ImageView with Glide, tied to the given context's lifecycle: loadUrl
 * takes a network address, loadRes a drawable resource id.
 */
package com.galnetia.shoppingguide.util.picload;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载 with Glide.
 */
public class PicLoadUtil {

    public static void loadUrl(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadRes(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }
}
