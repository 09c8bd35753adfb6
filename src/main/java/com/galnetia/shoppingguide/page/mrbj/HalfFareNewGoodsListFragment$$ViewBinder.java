/*
 * Binds the goods list fragment's status view, swipe-to-load container and recycler from the
 * fragment's inflated root view, and clears the same three fields on unbind.
 */
package com.galnetia.shoppingguide.page.mrbj;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app626447.R;

public class HalfFareNewGoodsListFragment$$ViewBinder<T extends HalfFareNewGoodsListFragment> implements
        ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.load_status_view, "field 'loadStatusView'");
        target.loadStatusView = finder.castView(view, R.id.load_status_view, "field 'loadStatusView'");

        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field " +
                "'mSwipeToLoadLayout'");

        // The recycler is looked up under the swipe_target id, so the layout must use that id for
        // the list inside the swipe container.
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'");
        target.recyclerGoodsList = finder.castView(view, R.id.swipe_target, "field 'recyclerGoodsList'");
    }

    @Override
    public void unbind(T target) {
        target.loadStatusView = null;
        target.mSwipeToLoadLayout = null;
        target.recyclerGoodsList = null;
    }
}
