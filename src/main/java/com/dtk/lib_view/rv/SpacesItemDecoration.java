package com.dtk.lib_view.rv;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts space px between neighbouring items, half on each side; with includeEdge the items get half
 * of it above and below as well.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final boolean includeEdge;

    public SpacesItemDecoration(int space, boolean includeEdge) {
        this.space = space;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets both halves, so the first and last items also keep space / 2 at the
        // outer edges. Odd sizes round down: space 5 gives 2 per side, 4 between neighbours.
        outRect.left = space / 2;
        outRect.right = space / 2;
        // Without includeEdge, top and bottom stay at the zero RecyclerView resets them to before
        // each call.
        if (includeEdge) {
            outRect.top = space / 2;
            outRect.bottom = space / 2;
        }
    }
}
