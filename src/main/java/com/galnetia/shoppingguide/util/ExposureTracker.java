package com.galnetia.shoppingguide.util;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The float buttons of a goods list: the position counter while the list scrolls, the to-top
 * button while it rests.
 */
public final class ExposureTracker {

    private ExposureTracker() {
    }

    /** Scroll state 0 (idle) shows the to-top button, any other the counter. */
    public static void toggleFloatButtons(int scrollState, LinearLayout numLayout, LinearLayout toTopLayout) {
        // The counter and the to-top button are always set opposite, so exactly one of them shows.
        numLayout.setVisibility(scrollState == 0 ? View.GONE : View.VISIBLE);
        toTopLayout.setVisibility(scrollState == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the buttons once the list is past the position given as text, with the position and
     * the total on the counter; to-top scrolls the list back to its start.
     */
    public static void updateFloatButtonNum(int position, String showAfter, int total, RelativeLayout floatBtn,
                                            TextView current, TextView totalView, LinearLayout toTopLayout,
                                            RecyclerView recyclerView) {
        // showAfter must be decimal digits, or parseInt throws NumberFormatException. The check is
        // strict: with "10", position 11 shows the buttons and 10 does not.
        floatBtn.setVisibility(position > Integer.parseInt(showAfter) ? View.VISIBLE : View.GONE);
        current.setText(String.valueOf(position));
        totalView.setText(String.valueOf(total));
        // The listener is replaced on every call, so only the last list passed in is scrolled.
        toTopLayout.setOnClickListener(v -> recyclerView.scrollToPosition(0));
    }
}
