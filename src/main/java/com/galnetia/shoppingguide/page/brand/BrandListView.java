/*
 * The view side of one brand category's list, as BrandListPresenter reads it: the host screen, the
 * list, the category and the refresh layout.
 */
package com.galnetia.shoppingguide.page.brand;

import android.app.Activity;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galnetia.shoppingguide.page.list.base.BaseListView;
import com.galnetia.shoppingguide.widget.recycler.BetterRecyclerView;

/**
 * 品牌列表View: one category's brands, each with its goods.
 */
public interface BrandListView extends BaseListView {

    /**
     * BrandListPresenter casts this to BrandActivity to reach the float buttons.
     */
    Activity getHostActivity();

    BetterRecyclerView getRecyclerList();

    /**
     * Sent as cid with each page request for brands.
     */
    int getBrandId();

    String getBrandName();

    String getParam1();

    String getParam2();

    String getPageStat();

    ImageView getBrandBackgroundView();

    RecyclerView getRecyclerBrandBackground();

    SwipeToLoadLayout getSwipeToLoadLayout();

    String getPageUrl();

    void initRetryListener();
}
