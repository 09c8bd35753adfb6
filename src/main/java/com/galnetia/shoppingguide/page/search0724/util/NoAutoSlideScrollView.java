package com.galnetia.shoppingguide.page.search0724.util;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that does not scroll by itself to a child that takes the focus (such as a list
 * whose items arrive), so the page stays where the user left it.
 */
public class NoAutoSlideScrollView extends ScrollView {

    public NoAutoSlideScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        // A zero delta means a child asking to be shown on screen never scrolls the view.
        return 0;
    }
}
