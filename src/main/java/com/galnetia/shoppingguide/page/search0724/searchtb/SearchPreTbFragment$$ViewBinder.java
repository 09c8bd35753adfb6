/*
 * Wires the search pre-screen fragment's twelve view fields to the views of its inflated layout,
 * and clears them again. bind looks up each id in the source through the finder, then casts the
 * found view to the field's declared type. unbind sets the same twelve fields back to null, so the
 * fragment holds no view references once its views are gone.
 */
package com.galnetia.shoppingguide.page.search0724.searchtb;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app626447.R;

/**
 * The bound T lets bind write the fragment's package-private fields directly, so this class must
 * stay in the fragment's package and those fields must not become private.
 */
public class SearchPreTbFragment$$ViewBinder<T extends SearchPreTbFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each pair of lines below finds a view and
    // then casts it into its field.
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted field name is
    // the text reported in that failure. castView fails in the same way if the view's class does
    // not match the field's type, for example if this id pointed at a plain LinearLayout instead
    // of the scroll view type.
    view = finder.findRequiredView(source, R.id.scroll_search_hot_history_rank, "field 'scrollSearchHotHistoryRank'");
    target.scrollSearchHotHistoryRank = finder.castView(view, R.id.scroll_search_hot_history_rank, "field 'scrollSearchHotHistoryRank'");
    view = finder.findRequiredView(source, R.id.linear_search_pre_tb_example, "field 'linearSearchPreTbExample'");
    target.linearSearchPreTbExample = finder.castView(view, R.id.linear_search_pre_tb_example, "field 'linearSearchPreTbExample'");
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
    view = finder.findRequiredView(source, R.id.linear_search_rank_base, "field 'linearSearchRankBase'");
    target.linearSearchRankBase = finder.castView(view, R.id.linear_search_rank_base, "field 'linearSearchRankBase'");
    view = finder.findRequiredView(source, R.id.list_search_rank, "field 'listSearchRank'");
    target.listSearchRank = finder.castView(view, R.id.list_search_rank, "field 'listSearchRank'");
  }

  /**
   * Must clear exactly the fields that bind set; a field added to bind but left out here keeps its
   * view referenced after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.scrollSearchHotHistoryRank = null;
    target.linearSearchPreTbExample = null;
    target.linearSearchHistoryBase = null;
    target.linearSearchClearHistory = null;
    target.flowLayoutSearchHistory = null;
    target.btnSearchHistoryExpand = null;
    target.linearSearchNewHotBase = null;
    target.flowLayoutSearchHot = null;
    target.linearSearchBannerBase = null;
    target.imgSearchBanner = null;
    target.linearSearchRankBase = null;
    target.listSearchRank = null;
  }
}
