package com.galnetia.shoppingguide.util.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;

/**
 * Colours the server sends as text ("#RRGGBB" or "#AARRGGBB").
 */
public class ColorUtil {

    public static int parseColor(String color) {
        // Color.parseColor throws IllegalArgumentException on text it cannot read, such as a
        // missing "#".
        return Color.parseColor(color);
    }

    /** The tint of a background in the one colour, in every state. */
    public static ColorStateList toTintList(int color) {
        return ColorStateList.valueOf(color);
    }

    /**
     * toTint and getTintList give exactly toTintList's result.
     */
    public static ColorStateList toTint(int color) {
        return toTintList(color);
    }

    public static ColorStateList getTintList(int color) {
        return toTintList(color);
    }
}
