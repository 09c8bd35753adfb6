package com.galnetia.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表间距: the space (dp) below each row of a one-column list; listType is the list's style code.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(Context context, int listType, int dp) {
        // Rounded to the nearest pixel: 5dp at density 2.75 is 13.75, plus 0.5 is 14.25, which
        // becomes 14.
        space = (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Only the bottom is set, so the last row gets the space too.
        outRect.bottom = space;
    }
}
