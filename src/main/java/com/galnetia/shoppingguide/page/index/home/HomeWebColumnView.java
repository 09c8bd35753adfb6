/*
 * Declares what the web channel presenter can get from its tab: the swipe container, the
 * ExtendedWebView, the page URL and the host activity.
 */
package com.galnetia.shoppingguide.page.index.home;

import android.app.Activity;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galnetia.shoppingguide.page.index.home.view.ExtendedWebView;
import com.galnetia.shoppingguide.page.list.base.BaseListView;

/**
 * 首页网页频道View
 */

public interface HomeWebColumnView extends BaseListView {

    SwipeToLoadLayout getSwipeToLoadLayout();

    ExtendedWebView getWebView();

    /**
     * May be null, or the text "null", depending on the fragment's arguments.
     */
    String getPageUrl();

    Activity getHostActivity();

}
