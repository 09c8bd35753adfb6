/*
 * The 9.9 page gives IndexNinePresenter the host activity, the navigation list and the tab layout
 * bound to the pager. It also gives the swipe layout that every category list shares.
 */
package com.galnetia.shoppingguide.page.index.nine;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.galnetia.shoppingguide.page.list.base.BaseListView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * 9.9包邮View
 */
public interface IndexNineView extends BaseListView {

    Activity getHostActivity();

    FragmentManager getChildManager();

    /**
     * The top navigation entries, in the app bar above the tabs.
     */
    RecyclerView getNavigationRecycler();

    AppBarLayout getAppBarLayout();

    FrameLayout getIndicatorBase();

    /**
     * One swipe layout serves every category page; each NineGoodsList stops its refreshing when a
     * load ends, successful or not.
     */
    SwipeToLoadLayout getSwipeToLoadLayout();

    CustomTabLayout getTabLayout();

    ViewPager getViewPager();

    void onNetError();

    void initRetryListener();
}
