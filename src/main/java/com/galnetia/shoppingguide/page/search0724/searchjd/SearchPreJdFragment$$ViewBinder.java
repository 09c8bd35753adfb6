/*
 * Fills and clears the eight @Bind view fields of SearchPreJdFragment. bind looks up each id in
 * source through the Finder, casts the view to the field's type and assigns it. unbind sets the
 * same fields back to null, so the fragment no longer holds those views.
 */
package com.galnetia.shoppingguide.page.search0724.searchjd;

import androidx.appcompat.widget.AppCompatImageButton;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app626447.R;
import com.dtk.lib_view.flowview.TagFlowLayout;
import com.dtk.lib_view.imageview.SuperDraweeView;

public class SearchPreJdFragment$$ViewBinder<T extends SearchPreJdFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * Each lookup is required: a missing id makes findRequiredView fail with the quoted field
   * description in its message, and castView fails the same way when the view's type does not
   * match the field. The layout must therefore contain all eight ids with matching widget types.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linear_search_history_base, "field 'linearSearchHistoryBase'");
    target.linearSearchHistoryBase = finder.castView(view, R.id.linear_search_history_base, "field 'linearSearchHistoryBase'");
    view = finder.findRequiredView(source, R.id.linear_search_clear_history, "field 'linearSearchClearHistory'");
    target.linearSearchClearHistory = finder.castView(view, R.id.linear_search_clear_history, "field 'linearSearchClearHistory'");
    view = finder.findRequiredView(source, R.id.flowlayout_search_history, "field 'flowLayoutSearchHistory'");
    target.flowLayoutSearchHistory = finder.castView(view, R.id.flowlayout_search_history, "field 'flowLayoutSearchHistory'");
    view = finder.findRequiredView(source, R.id.btn_search_history_expand, "field 'btnSearchHistoryExpand'");
    target.btnSearchHistoryExpand = finder.castView(view, R.id.btn_search_history_expand, "field 'btnSearchHistoryExpand'");
    view = finder.findRequiredView(source, R.id.linear_search_new_hot_base, "field 'linearSearchNewHotBase'");
    target.linearSearchNewHotBase = finder.castView(view, R.id.linear_search_new_hot_base, "field 'linearSearchNewHotBase'");
    view = finder.findRequiredView(source, R.id.flowlayout_search_hot, "field 'flowLayoutSearchHot'");
    target.flowLayoutSearchHot = finder.castView(view, R.id.flowlayout_search_hot, "field 'flowLayoutSearchHot'");
    view = finder.findRequiredView(source, R.id.linear_search_banner_base, "field 'linearSearchBannerBase'");
    target.linearSearchBannerBase = finder.castView(view, R.id.linear_search_banner_base, "field 'linearSearchBannerBase'");
    view = finder.findRequiredView(source, R.id.img_search_banner, "field 'imgSearchBanner'");
    target.imgSearchBanner = finder.castView(view, R.id.img_search_banner, "field 'imgSearchBanner'");
  }

  /**
   * Clears the fields in the same order bind set them; after this, fragment code that touches any
   * of them before the next bind gets a NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.linearSearchHistoryBase = null;
    target.linearSearchClearHistory = null;
    target.flowLayoutSearchHistory = null;
    target.btnSearchHistoryExpand = null;
    target.linearSearchNewHotBase = null;
    target.flowLayoutSearchHot = null;
    target.linearSearchBannerBase = null;
    target.imgSearchBanner = null;
  }
}
