/*
 * Declares what a unified goods-list page must expose to the code that drives it. That covers the
 * recycler and its grid layout manager, the swipe-to-load container, the top and bottom views, the
 * order-by widget, and the title, subtitle, order and filter bars. It also gives the page name,
 * page id and stat key used for statistics.
 */
package com.galnetia.shoppingguide.page.index.home;

import android.app.Activity;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galnetia.shoppingguide.page.list.base.BaseListView;
import com.galnetia.shoppingguide.widget.GoodsListOrderByView;
import com.galnetia.shoppingguide.widget.recycler.BetterRecyclerView;

/**
 * 商品列表，统一页面View
 */

public interface GoodsListPageView extends BaseListView {

    /**
     * Typed as the project's BetterRecyclerView, unlike HomePickView, whose getRecyclerView
     * returns a plain View.
     */
    BetterRecyclerView getRecyclerView();

    /**
     * 页面名称
     * @return
     */
    String getPageName();

    /**
     * 页面ID
     * @return
     */
    String getPageId();

    /**
     * 统计Key
     * @return
     */
    String getStatKey();

    /**
     * 顶部View
     * @return
     */
    View getTopView();

    /**
     * 底部View
     * @return
     */
    View getBottomView();

    /**
     * 排序View
     * @return
     */
    GoodsListOrderByView getOrderByView();

    SwipeToLoadLayout getSwipeToLoadLayout();

    /**
     * Typed as GridLayoutManager, so an implementation must lay its list out with a grid manager
     * rather than the staggered one HomePickNewFragment uses.
     */
    GridLayoutManager getLayoutManager();

    /**
     * 排序栏容器
     * @return
     */
    LinearLayout getOrderBarLayout();
    /**
     * 标题栏
     * @return
     */
    RelativeLayout getTitleLayout();
    /**
     * 排序栏筛选容器
     * @return
     */
    LinearLayout getFilterLayout();
    /**
     * 标题名称
     * @return
     */
    TextView getTitleText();
    /**
     * 副标题
     * @return
     */
    TextView getSubtitleText();
    LinearLayout getBottomBar();
    /**
     * Host activity, for callers that need a Context.
     */
    Activity getHostActivity();

}
