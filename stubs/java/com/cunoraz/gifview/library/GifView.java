/*
 * Stand-in for the GifView library's view: shows a drawable resource; for a gif that is its
 * first frame, decoded as a still image (no animation).
 */
package com.cunoraz.gifview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

public class GifView extends ImageView {

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifResource(@DrawableRes int resId) {
        setImageResource(resId);
    }
}
