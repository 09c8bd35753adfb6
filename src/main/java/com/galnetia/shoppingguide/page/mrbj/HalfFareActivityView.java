package com.galnetia.shoppingguide.page.mrbj;

import android.content.Intent;
import android.widget.RelativeLayout;

import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.galnetia.shoppingguide.base.BaseFgActivity;
import com.galnetia.shoppingguide.page.list.base.BaseListView;
import com.galnetia.shoppingguide.widget.HackyViewPager;

/**
 * 每日半价页View: the rounds' tab bar over the pager of their goods lists.
 */
public interface HalfFareActivityView extends BaseListView {

    BaseFgActivity getActivity();

    /**
     * Must carry a Serializable IntentDataBean under "intentBean", because the presenter reads it
     * unchecked.
     */
    Intent getIntentData();

    /**
     * Stays as laid out until rounds load. The presenter then makes it visible.
     */
    RelativeLayout getRelativeTabBac();

    CustomTabLayout getTabLayout();

    HackyViewPager getViewPager();
}
