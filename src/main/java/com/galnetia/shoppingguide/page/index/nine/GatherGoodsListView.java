/*
 * The gather goods list screen hands its presenter these things: the host activity and start
 * intent, the shared disposables, the list with its swipe layout, and the float buttons. Those
 * buttons show the scroll position or return to the top.
 */
package com.galnetia.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galnetia.shoppingguide.page.list.base.BaseListView;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 9.9聚合商品列表View
 */
public interface GatherGoodsListView extends BaseListView {

    Activity getHostActivity();

    /**
     * The screen's requests, disposed of when it is destroyed.
     */
    CompositeDisposable getDisposables();

    RecyclerView getGoodsRecycler();

    /**
     * The start intent: it names the gather list's id.
     */
    Intent getHostIntent();

    SwipeToLoadLayout getSwipeToLoadLayout();

    /**
     * NineGoodsList shows this only past the first page. It swaps the number layout and the to-top
     * layout as scrolling starts and stops.
     */
    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();

    TextView getFloatBtnNumCurrent();

    TextView getFloatBtnNumTotal();

    LinearLayout getFloatBtnToTopLayout();

    void onNetError();

    void initRetryListener();
}
