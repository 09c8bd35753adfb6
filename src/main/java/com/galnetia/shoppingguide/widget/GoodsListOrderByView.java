package com.galnetia.shoppingguide.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 商品列表排序栏: the horizontal bar that holds a goods list's order options.
 */
public class GoodsListOrderByView extends LinearLayout {

    public GoodsListOrderByView(Context context) {
        // Both constructors end here, so the row orientation is set whether the bar is inflated or
        // built in code.
        this(context, null);
    }

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
