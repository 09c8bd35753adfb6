package com.galnetia.shoppingguide.util;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The float button of a list: past the first page it shows how far down the list is (the first
 * visible item's number of the total) and a to-top arrow that scrolls the list back up. Hidden
 * parts are INVISIBLE, not GONE, so that showing them while the list lays itself out needs no new
 * layout.
 */
public class FloatBtnUtil {

    public static void updateFloatBtn(int firstVisiblePosition, String total, int pageSize, View floatBtn,
                                      TextView current, TextView totalText, View toTop, RecyclerView recyclerView) {
        // The check is inclusive: with pageSize 20, the button appears at the 21st item (position
        // 20).
        floatBtn.setVisibility(firstVisiblePosition >= pageSize ? View.VISIBLE : View.INVISIBLE);
        // Positions are zero-based, so the first item reads as 1.
        current.setText(String.valueOf(firstVisiblePosition + 1));
        totalText.setText(total);
        toTop.setOnClickListener(v -> recyclerView.scrollToPosition(0));
    }

    /** Type 0 shows the position count above the to-top arrow, any other type the arrow alone. */
    public static void switchFloatBtnNum(int type, View numLayout, View toTop) {
        numLayout.setVisibility(type == 0 ? View.VISIBLE : View.INVISIBLE);
        // The arrow shows for every type; only the count is switched.
        toTop.setVisibility(View.VISIBLE);
    }
}
