package com.galnetia.shoppingguide.page.index.home.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 首页精选两列瀑布流间距: every item gets the space below it; the two columns get the space at
 * their outer edge and half of it on the inner side, so the gaps are even. Full-span items
 * (headers) get no side space.
 */
public class HomePickSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    /**
     * @param dp 间距（dp）
     */
    public HomePickSpaceItemDecoration(Context context, int dp) {
        // dp to px, rounded to the nearest pixel: 7 dp at density 1.5 is 10.5 + 0.5 = 11 px.
        space = (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.bottom = space;
        // Items under another layout manager get only the bottom space.
        if (!(view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)) {
            return;
        }
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        if (lp.isFullSpan()) {
            return;
        }
        // An even span index is the left column. With space 11: left item 11 | 5, right item 5 |
        // 11, so the middle gap is 10 (the halving drops the odd pixel).
        if (lp.getSpanIndex() % 2 == 0) {
            outRect.left = space;
            outRect.right = space / 2;
        } else {
            outRect.left = space / 2;
            outRect.right = space;
        }
    }
}
