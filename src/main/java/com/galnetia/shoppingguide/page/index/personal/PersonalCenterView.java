/*
 * PersonalCenterPresenterImpl reads these parts of the personal centre page: the host activity,
 * the login and sign views, and the point and estimate figures. It also reads the configurable
 * areas with their entry layouts and grids, and the skeleton root that areas are inserted into.
 * onDataRefreshed is called each time the user figures or the configuration have been shown.
 */
package com.galnetia.shoppingguide.page.index.personal;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dtk.lib_view.imageview.SuperDraweeView;
import com.galnetia.shoppingguide.widget.MyGridView;
import com.galnetia.shoppingguide.widget.NotifyingScrollView;

/**
 * The personal centre page as its presenter sees it: the views to fill, null once unbound.
 */
public interface PersonalCenterView {

    Activity getHostActivity();

    Fragment asFragment();

    void onDataRefreshed();

    NotifyingScrollView getScrollView();

    ImageView getUserLogoView();

    TextView getLoginRegisterView();

    RelativeLayout getSignBaseView();

    TextView getSignRemindView();

    LinearLayout getSignInLayout();

    LinearLayout getNotSignRemindLayout();

    TextView getNotSignRemindView();

    LinearLayout getPointInfoLayout();

    LinearLayout getPointRulesLayout();

    TextView getPointNumView();

    LinearLayout getPointWithdrawLayout();

    LinearLayout getPointStoreLayout();

    TextView getEstimateLastMonthView();

    TextView getEstimateThisMonthView();

    LinearLayout getGoodsStatusLayout();

    LinearLayout getMyOrderLayout();

    LinearLayout getCollectLayout();

    LinearLayout getFootprintLayout();

    LinearLayout getConfigActLayout();

    SuperDraweeView getConfigActImage();

    /**
     * The container holding the areas; added areas are inserted at the index of the tk tools and
     * tools layouts within it.
     */
    LinearLayout getSkeletonRootLayout();

    LinearLayout getTkToolsLayout();

    MyGridView getTkToolsGrid();

    LinearLayout getActivityLayout();

    MyGridView getActivityGrid();

    LinearLayout getToolsLayout();

    MyGridView getToolsGrid();
}
