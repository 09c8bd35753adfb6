package com.galnetia.shoppingguide.util;

import android.content.Context;

import com.google.android.flexbox.FlexboxLayoutManager;

/**
 * The flexbox library's layout manager, as the comments' tag lists use it.
 */
public class MyFlexboxLayoutManager extends FlexboxLayoutManager {

    /**
     * The library's own defaults are kept; nothing is set here.
     */
    public MyFlexboxLayoutManager(Context context) {
        super(context);
    }
}
