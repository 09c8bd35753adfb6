/*
 * Fills HomePickNewFragment's eleven @Bind fields from its inflated layout by resource id, and
 * nulls the same eleven fields again in unbind. Each lookup goes through ButterKnife's
 * findRequiredView, so a layout lacking one of these ids fails at bind time. The failure message
 * names the field from the description string, instead of leaving a null field to fail later.
 */
package com.galnetia.shoppingguide.page.index.home;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app626447.R;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

/**
 * ButterKnife finds this binder for HomePickNewFragment, and for any subclass, through T.
 */
public class HomePickNewFragment$$ViewBinder<T extends HomePickNewFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.vHomePickBac = finder.findRequiredView(source, R.id.v_home_pick_bac, "field 'vHomePickBac'");
        // castView casts the found view to the field's type, so a layout element of the wrong
        // class fails here with the field's description rather than at first use.
        target.tabBar = finder.castView(finder.findRequiredView(source, R.id.tab_bar, "field 'tabBar'"),
                R.id.tab_bar, "field 'tabBar'");
        target.loadStatusView = finder.castView(finder.findRequiredView(source, R.id.load_status_view, "field 'loadStatusView'"),
                R.id.load_status_view, "field 'loadStatusView'");
        target.mSwipeToLoadLayout = finder.castView(finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"),
                R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        // The recycler is bound to R.id.swipe_target, the id SwipeToLoadLayout looks up as its
        // scrolling content, so the id cannot be renamed without breaking pull-to-refresh.
        target.recyclerHomePick = finder.castView(finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerHomePick'"),
                R.id.swipe_target, "field 'recyclerHomePick'");
        target.relativeHomeTitleFind = finder.castView(finder.findRequiredView(source, R.id.relative_home_title_find, "field 'relativeHomeTitleFind'"),
                R.id.relative_home_title_find, "field 'relativeHomeTitleFind'");
        target.tvHomeTitleFind = finder.castView(finder.findRequiredView(source, R.id.tv_home_title_find, "field 'tvHomeTitleFind'"),
                R.id.tv_home_title_find, "field 'tvHomeTitleFind'");
        // vHomeTitleFind, like vHomePickBac and vHomeTitlePicked, is a plain View field, so the
        // found view is assigned without castView.
        target.vHomeTitleFind = finder.findRequiredView(source, R.id.v_home_title_find, "field 'vHomeTitleFind'");
        target.relativeHomeTitlePicked = finder.castView(finder.findRequiredView(source, R.id.relative_home_title_picked, "field 'relativeHomeTitlePicked'"),
                R.id.relative_home_title_picked, "field 'relativeHomeTitlePicked'");
        target.tvHomeTitlePicked = finder.castView(finder.findRequiredView(source, R.id.tv_home_title_picked, "field 'tvHomeTitlePicked'"),
                R.id.tv_home_title_picked, "field 'tvHomeTitlePicked'");
        target.vHomeTitlePicked = finder.findRequiredView(source, R.id.v_home_title_picked, "field 'vHomeTitlePicked'");
    }

    /**
     * Reached from ButterKnife.unbind in the fragment's onDestroyView, so the fragment stops
     * holding views from a destroyed hierarchy until the next bind.
     */
    @Override
    public void unbind(T target) {
        target.vHomePickBac = null;
        target.tabBar = null;
        target.loadStatusView = null;
        target.mSwipeToLoadLayout = null;
        target.recyclerHomePick = null;
        target.relativeHomeTitleFind = null;
        target.tvHomeTitleFind = null;
        target.vHomeTitleFind = null;
        target.relativeHomeTitlePicked = null;
        target.tvHomeTitlePicked = null;
        target.vHomeTitlePicked = null;
    }
}
