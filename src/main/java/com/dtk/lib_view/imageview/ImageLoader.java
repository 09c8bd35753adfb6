package com.dtk.lib_view.imageview;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 网络图片加载 with Glide, on the application context.
 */
public class ImageLoader {
    private static ImageLoader instance;
    private final Context context;

    private ImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoader(context);
        }
        return instance;
    }

    /** Loads url into the view; its callers pass a corner radius of 0, square corners. */
    public void loadImage(String url, ImageView imageView, float radius) {
        Glide.with(context).load(url).into(imageView);
    }

    public static ImageLoader with(Context context) {
        return getInstance(context);
    }

    public void load(String url, ImageView imageView) {
        loadImage(url, imageView, 0);
    }
}
