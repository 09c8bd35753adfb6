package com.galnetia.shoppingguide.util;

import android.content.Context;
import android.view.View;

/**
 * Moves a view with its page's scroll.
 */
public class ScrollAnimUtils {

    /**
     * Scrolling down from oldt to t moves the view up by t - oldt, scrolling up moves it back down,
     * between its own place and its own height above it: a title bar leaves with the page and comes
     * back as soon as the page is scrolled back.
     */
    public static void animateOnScroll(Context context, int t, int oldt, View view) {
        // Example: height 100 and translation 0. Scrolling from 0 to 30 gives -30. A further 100
        // gives -130, clamped to -100.
        float y = view.getTranslationY() - (t - oldt);
        view.setTranslationY(Math.max(-view.getHeight(), Math.min(0, y)));
    }
}
