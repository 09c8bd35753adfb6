package com.galnetia.shoppingguide.page.search0724.searchtb;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app626447.R;
import com.galnetia.shoppingguide.page.search0724.util.NoAutoSlideScrollView;
import com.dtk.lib_view.flowview.TagFlowLayout;
import com.dtk.lib_view.imageview.SuperDraweeView;

/**
 * Binds every annotated view by id. Each view is required, so a layout missing any of these ids
 * fails at bind time rather than later.
 */
public class SearchPreTbFragment$$ViewBinder<T extends SearchPreTbFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines looks up the view and then casts it to the field type, with the field
    // name used in the error message.
    view = finder.findRequiredView(source, R.id.scroll_search_hot_history_rank, "field 'scroll_search_hot_history_rank'");
    target.scroll_search_hot_history_rank = (NoAutoSlideScrollView) finder.castView(view, R.id.scroll_search_hot_history_rank, "field 'scroll_search_hot_history_rank'");
    view = finder.findRequiredView(source, R.id.linear_search_pre_tb_example, "field 'linear_search_pre_tb_example'");
    target.linear_search_pre_tb_example = (LinearLayout) finder.castView(view, R.id.linear_search_pre_tb_example, "field 'linear_search_pre_tb_example'");
    view = finder.findRequiredView(source, R.id.linear_search_history_base, "field 'linear_search_history_base'");
    target.linear_search_history_base = (LinearLayout) finder.castView(view, R.id.linear_search_history_base, "field 'linear_search_history_base'");
    view = finder.findRequiredView(source, R.id.linear_search_clear_history, "field 'linear_search_clear_history'");
    target.linear_search_clear_history = (LinearLayout) finder.castView(view, R.id.linear_search_clear_history, "field 'linear_search_clear_history'");
    view = finder.findRequiredView(source, R.id.flowlayout_search_history, "field 'flowlayout_search_history'");
    target.flowlayout_search_history = (TagFlowLayout) finder.castView(view, R.id.flowlayout_search_history, "field 'flowlayout_search_history'");
    view = finder.findRequiredView(source, R.id.btn_search_history_expand, "field 'btn_search_history_expand'");
    target.btn_search_history_expand = (AppCompatImageButton) finder.castView(view, R.id.btn_search_history_expand, "field 'btn_search_history_expand'");
    view = finder.findRequiredView(source, R.id.linear_search_new_hot_base, "field 'linear_search_new_hot_base'");
    target.linear_search_new_hot_base = (LinearLayout) finder.castView(view, R.id.linear_search_new_hot_base, "field 'linear_search_new_hot_base'");
    view = finder.findRequiredView(source, R.id.flowlayout_search_hot, "field 'flowlayout_search_hot'");
    target.flowlayout_search_hot = (TagFlowLayout) finder.castView(view, R.id.flowlayout_search_hot, "field 'flowlayout_search_hot'");
    view = finder.findRequiredView(source, R.id.linear_search_banner_base, "field 'linear_search_banner_base'");
    target.linear_search_banner_base = (LinearLayout) finder.castView(view, R.id.linear_search_banner_base, "field 'linear_search_banner_base'");
    view = finder.findRequiredView(source, R.id.img_search_banner, "field 'img_search_banner'");
    target.img_search_banner = (SuperDraweeView) finder.castView(view, R.id.img_search_banner, "field 'img_search_banner'");
    view = finder.findRequiredView(source, R.id.linear_search_rank_base, "field 'linear_search_rank_base'");
    target.linear_search_rank_base = (LinearLayout) finder.castView(view, R.id.linear_search_rank_base, "field 'linear_search_rank_base'");
    view = finder.findRequiredView(source, R.id.list_search_rank, "field 'list_search_rank'");
    target.list_search_rank = (RecyclerView) finder.castView(view, R.id.list_search_rank, "field 'list_search_rank'");
  }

  @Override
  public void unbind(T target) {
    // All bound fields are set to null on unbind, so any callback that runs afterwards, such as
    // the 10 ms delayed history check, would see null views.
    target.scroll_search_hot_history_rank = null;
    target.linear_search_pre_tb_example = null;
    target.linear_search_history_base = null;
    target.linear_search_clear_history = null;
    target.flowlayout_search_history = null;
    target.btn_search_history_expand = null;
    target.linear_search_new_hot_base = null;
    target.flowlayout_search_hot = null;
    target.linear_search_banner_base = null;
    target.img_search_banner = null;
    target.linear_search_rank_base = null;
    target.list_search_rank = null;
  }
}
