package com.galnetia.shoppingguide.page.brand;

import android.widget.ImageView;
import android.widget.TextView;

import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.galnetia.shoppingguide.base.BaseFgActivity;
import com.galnetia.shoppingguide.page.list.base.BaseListView;
import com.galnetia.shoppingguide.widget.HackyViewPager;

/**
 * 品牌页View: the title, the top image, and the category tabs over the pager of brand lists.
 */
public interface BrandActivityView extends BaseListView {

    /**
     * The category pages are added through this activity's fragment manager, and Glide loads the
     * top image for it.
     */
    BaseFgActivity getActivity();

    CustomTabLayout getTabLayout();

    HackyViewPager getViewPager();

    TextView getTitleView();

    ImageView getTopBarImage();

    void initRetryListener();
}
