/*
 * Fills BrandCategoryListFragment's five annotated view fields from source by id, failing on a
 * missing view or a wrong type, and clears the same five fields in unbind. No click listeners are
 * wired here.
 */
package com.galnetia.shoppingguide.page.brand;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app626447.R;
import com.galnetia.shoppingguide.widget.recycler.BetterRecyclerView;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

public class BrandCategoryListFragment$$ViewBinder<T extends BrandCategoryListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_brand_bac, "field 'imgBrandBackground'");
    target.imgBrandBackground = finder.castView(view, R.id.img_brand_bac, "field 'imgBrandBackground'");
    view = finder.findRequiredView(source, R.id.recycler_brand_bac, "field 'recyclerBrandBackground'");
    target.recyclerBrandBackground = finder.castView(view, R.id.recycler_brand_bac, "field 'recyclerBrandBackground'");
    view = finder.findRequiredView(source, R.id.load_status_view, "field 'loadStatusView'");
    target.loadStatusView = finder.castView(view, R.id.load_status_view, "field 'loadStatusView'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    // The list is bound from the swipe_target id, which SwipeToLoadLayout uses for its scrolling
    // child. The same view is therefore both the swipe target and the recyclerList that the
    // presenter fills.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerList'");
    target.recyclerList = finder.castView(view, R.id.swipe_target, "field 'recyclerList'");
  }

  @Override
  public void unbind(T target) {
    // After unbind every view field is null; hideLoading, showError and showEmpty check
    // loadStatusView for null because of this.
    target.imgBrandBackground = null;
    target.recyclerBrandBackground = null;
    target.loadStatusView = null;
    target.mSwipeToLoadLayout = null;
    target.recyclerList = null;
  }
}
