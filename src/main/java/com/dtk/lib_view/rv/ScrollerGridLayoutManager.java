/*
 * Lets a RecyclerView grid stop scrolling on its own. setScrollEnabled flips a flag that both
 * scroll checks read, and the next scroll check picks it up.
 */
package com.dtk.lib_view.rv;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A GridLayoutManager whose scrolling can be turned off, for a grid inside a scrolling parent.
 */
public class ScrollerGridLayoutManager extends GridLayoutManager {
    /**
     * Starts as true, so the grid scrolls like a plain GridLayoutManager until it is told
     * otherwise.
     */
    private boolean scrollEnabled = true;

    public ScrollerGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Scrolling needs both the flag and the orientation; with the flag off, the RecyclerView
        // does not scroll along either axis.
        return scrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return scrollEnabled && super.canScrollHorizontally();
    }
}
