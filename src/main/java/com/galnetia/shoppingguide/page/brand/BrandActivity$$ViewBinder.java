/*
 * Connects BrandActivity's annotated view fields to the views of its layout and wires the share
 * icon to the activity's share method. bind looks up each id in source and casts the view into the
 * matching field of target; ButterKnife fails at once if a required view is missing or has the
 * wrong type. unbind sets the same seven fields back to null, which is why the activity's loading
 * methods check loadStatusView for null.
 */
package com.galnetia.shoppingguide.page.brand;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dataoke.shoppingguide.app626447.R;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

public class BrandActivity$$ViewBinder<T extends BrandActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_title_bar, "field 'llTitleBar'");
    target.llTitleBar = finder.castView(view, R.id.ll_title_bar, "field 'llTitleBar'");
    view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linearLeftBack'");
    target.linearLeftBack =
        finder.castView(view, R.id.linear_left_back, "field 'linearLeftBack'");
    view = finder.findRequiredView(source, R.id.linear_brand_top_base, "field 'linearBrandTopBase'");
    target.linearBrandTopBase =
            finder.castView(view, R.id.linear_brand_top_base, "field 'linearBrandTopBase'");
    view = finder.findRequiredView(source, R.id.load_status_view, "field 'loadStatusView'");
    target.loadStatusView = finder.castView(view, R.id.load_status_view, "field 'loadStatusView'");
    view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
    target.tab = finder.castView(view, R.id.tab, "field 'tab'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.img_top_bar, "field 'imgTopBar'");
    target.imgTopBar = finder.castView(view, R.id.img_top_bar, "field 'imgTopBar'");
    // image_share has no field; its view is only used to attach this listener. The debouncing
    // listener drops clicks that come too quickly after one another before they reach share.
    view = finder.findRequiredView(source, R.id.image_share, "method 'share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the share listener stays attached to its view.
    target.llTitleBar = null;
    target.linearLeftBack = null;
    target.linearBrandTopBase = null;
    target.loadStatusView = null;
    target.tab = null;
    target.tvTitle = null;
    target.imgTopBar = null;
  }
}
