/*
 * Declares what the picked-goods presenter gets from its screen. That is the recycler and its
 * staggered layout manager, the swipe container, the tab bar, the find and picked title tabs and
 * the picked background. It also covers the float buttons, float counters and snap lines that
 * HomePickNewFragment borrows from its parent fragment.
 */
package com.galnetia.shoppingguide.page.index.home;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galnetia.shoppingguide.page.list.base.BaseListView;

/**
 * 首页精选View
 */

public interface HomePickView extends BaseListView {

    /**
     * Plain View form of the list; getRecycler gives the typed RecyclerView, and
     * HomePickNewFragment returns the same instance from both.
     */
    View getRecyclerView();

    LinearLayout getTabBar();

    /**
     * In HomePickNewFragment these are forwarded to the views of its parent IndexHomeNewFragment, so
     * they may be null before that fragment's views are built.
     */
    View getSnapTopLine();

    View getSnapBottomLine();

    RecyclerView getRecycler();

    SwipeToLoadLayout getSwipeToLoadLayout();

    /**
     * HomePickNewFragment answers from a static flag on IndexHomeNewFragment.
     */
    boolean isCategoryPopShown();

    LinearLayout getLinearFloatAdBase();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    TextView getFloatNumCurrent();

    TextView getFloatNumTotal();

    LinearLayout getLinearFloatToTop();

    RelativeLayout getFindTitleLayout();

    TextView getFindTitleText();

    View getFindTitleLine();

    RelativeLayout getPickedTitleLayout();

    TextView getPickedTitleText();

    View getPickedTitleLine();

    View getPickedBackground();

    /**
     * Staggered rather than a plain grid, so callers reading first visible positions get one entry
     * per span.
     */
    StaggeredGridLayoutManager getLayoutManager();

    Activity getHostActivity();

}
