/*
 * Loads network images into ImageViews through Glide, from one process-wide instance that holds
 * the application context so that no activity is kept by it. Every entry point ends in
 * loadRoundedImage, which adds a RoundedCorners transformation only when the four radii sum to
 * more than zero. RoundedCorners turns dp radii into pixels when it is built and scales them to
 * the decoded bitmap before clipping it.
 */
package com.dtk.lib_view.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.util.Arrays;

/**
 * 网络图片加载 with Glide, on the application context; corner radii are in dp.
 */
public class ImageLoader {
    private static ImageLoader instance;
    private final Context context;

    private ImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so that two threads cannot create two instances; the first caller's context
     * supplies the application context.
     */
    public static synchronized ImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoader(context);
        }
        return instance;
    }

    /** Loads url into the view, its corners rounded by radius (0: square corners). */
    public void loadImage(String url, ImageView imageView, float radius) {
        loadRoundedImage(url, imageView, radius, radius, radius, radius);
    }

    public void loadRoundImage(String url, ImageView imageView, float radius) {
        loadImage(url, imageView, radius);
    }

    public void loadRounded(String url, ImageView imageView, float radius) {
        loadImage(url, imageView, radius);
    }

    /** Each corner its own radius: top left, top right, bottom left, bottom right. */
    public void loadRoundedImage(String url, ImageView imageView, float topLeft, float topRight,
                                 float bottomLeft, float bottomRight) {
        // When every radius is 0, as from load, the transformation is skipped.
        if (topLeft + topRight + bottomLeft + bottomRight > 0) {
            // The arguments are passed as top left, top right, bottom right, bottom left: the
            // clockwise order that RoundedCorners expects.
            Glide.with(context).load(url)
                    .bitmapTransform(new RoundedCorners(context, topLeft, topRight, bottomRight, bottomLeft)).into(imageView);
        } else {
            Glide.with(context).load(url).into(imageView);
        }
    }

    public static ImageLoader with(Context context) {
        return getInstance(context);
    }

    public void load(String url, ImageView imageView) {
        loadImage(url, imageView, 0);
    }

    /** Clips the picture to a rectangle with the given corner radii, clockwise from top left. */
    private static class RoundedCorners extends BitmapTransformation {
        private final float[] radii = new float[8];

        RoundedCorners(Context context, float... corners) {
            super(context);
            float density = context.getResources().getDisplayMetrics().density;
            // Each corner fills two slots (x and y radius), so i / 2 maps slots 0 to 7 onto
            // corners 0 to 3; at density 3 a 4dp corner gives 12 pixels in both slots.
            for (int i = 0; i < 8; i++) {
                radii[i] = corners[i / 2] * density;
            }
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // The radii are the view's: scaled to the picture, which the view shows at outWidth.
            float[] scaled = new float[8];
            for (int i = 0; i < 8; i++) {
                // Example: a 600-pixel-wide bitmap shown at outWidth 300 doubles each radius, so
                // 12 pixels becomes 24.
                scaled[i] = radii[i] * source.getWidth() / outWidth;
            }
            Path path = new Path();
            path.addRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), scaled, Path.Direction.CW);
            new Canvas(result).drawPath(path, paint);
            return result;
        }

        @Override
        public String getId() {
            // The id includes the radii so that Glide's cache keeps images rounded differently
            // apart.
            return "RoundedCorners" + Arrays.toString(radii);
        }
    }
}
