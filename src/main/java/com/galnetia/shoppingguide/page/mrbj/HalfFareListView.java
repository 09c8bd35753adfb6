/*
 * Contract between a half-price goods list page and the list logic that fills it. The implementor
 * hands out its recycler, swipe layout, layout manager, round data and stat key, plus the floating
 * button views of its host activity, so that outside code can load, scroll and count the list.
 */
package com.galnetia.shoppingguide.page.mrbj;

import android.app.Activity;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galnetia.shoppingguide.model.RushBuyRoundBean;
import com.galnetia.shoppingguide.page.list.base.BaseListView;
import com.galnetia.shoppingguide.widget.recycler.BetterRecyclerView;

/**
 * 每日半价列表页
 */
@SuppressWarnings("EmptyMethod")
public interface HalfFareListView extends BaseListView {

    BetterRecyclerView getRecyclerView();

    RushBuyRoundBean getRoundBean();

    String getRoundShow();

    String getStatKey();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatNumLayout();

    TextView getFloatNumCurrent();

    TextView getFloatNumTotal();

    LinearLayout getFloatToTopLayout();

    Activity getActivityContext();

}
