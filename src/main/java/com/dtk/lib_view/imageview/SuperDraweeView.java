/*
 * A plain AppCompatImageView with the three standard view constructors, each passed straight to
 * the superclass, so it can be created from code or from XML, with or without a default style.
 */
package com.dtk.lib_view.imageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 网络图片视图: the ImageView the app's image loaders draw pictures into.
 */
public class SuperDraweeView extends AppCompatImageView {

    public SuperDraweeView(Context context) {
        super(context);
    }

    public SuperDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
