/*
 * Exposes the home screen to the code that fills it: the host activity and fragment, and each
 * widget through its own getter, so that code reaches the views without holding them itself.
 * onRetry is the only action it declares.
 */
package com.galnetia.shoppingguide.page.index.home;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galnetia.shoppingguide.widget.HackyViewPager;
import com.galnetia.shoppingguide.widget.MyGridView;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.dtk.lib_view.tablayout.CustomTabLayout;

/**
 * 首页View: the views IndexHomePresenter fills.
 */
public interface IndexHomeView {

    /**
     * Declared with no arguments and no result, so the implementer decides what a retry does.
     */
    void onRetry();

    Activity getHostActivity();

    Fragment getFragment();

    LinearLayout getSearchBar();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    MyGridView getCategoryGrid();

    LinearLayout getFloatBase();

    LinearLayout getFloatClose();

    SuperDraweeView getFloatContent();

    /**
     * Each getter hands out the widget itself, so a caller can change that widget's state
     * directly.
     */
    LoadStatusView getLoadStatusView();

    TextView getSearchRecommendText();

    RelativeLayout getSignBase();

    LinearLayout getNotSignBase();

    LinearLayout getSignLinear();

    View getTitleStyle4Base();

    View getNotSignButton2();

    LinearLayout getTopBase();

    LinearLayout getSubBase();

    RelativeLayout getCategoryRoot();

    LinearLayout getSearchBorderLayout();

    LinearLayout getMsgBase();

    View getMsgPoint();

    LinearLayout getStrategyBaseView();

    LinearLayout getStrategyBtn();
}
