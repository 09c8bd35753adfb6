/*
 * Binds HomeWebColumnFragment's status view, swipe container and web view by resource id and nulls
 * all three in unbind. findRequiredView fails at bind time, naming the field, if the layout lacks
 * one of these ids.
 */
package com.galnetia.shoppingguide.page.index.home;

import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app626447.R;
import com.galnetia.shoppingguide.page.index.home.view.ExtendedWebView;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

public class HomeWebColumnFragment$$ViewBinder<T extends HomeWebColumnFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.loadStatusView = finder.castView(finder.findRequiredView(source, R.id.load_status_view, "field 'loadStatusView'"),
                R.id.load_status_view, "field 'loadStatusView'");
        target.mSwipeToLoadLayout = finder.castView(finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"),
                R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        // The web view takes the swipe_target id, making it the content that SwipeToLoadLayout
        // pulls to refresh.
        target.webviewColumn = finder.castView(finder.findRequiredView(source, R.id.swipe_target, "field 'webviewColumn'"),
                R.id.swipe_target, "field 'webviewColumn'");
    }

    /**
     * Run from ButterKnife.unbind in the fragment's onDestroyView, so the fragment does not keep
     * views from a destroyed layout.
     */
    @Override
    public void unbind(T target) {
        target.loadStatusView = null;
        target.mSwipeToLoadLayout = null;
        target.webviewColumn = null;
    }
}
