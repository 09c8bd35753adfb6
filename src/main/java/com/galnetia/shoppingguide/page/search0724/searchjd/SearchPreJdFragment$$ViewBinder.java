package com.galnetia.shoppingguide.page.search0724.searchjd;

import androidx.appcompat.widget.AppCompatImageButton;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app626447.R;
import com.dtk.lib_view.flowview.TagFlowLayout;
import com.dtk.lib_view.imageview.SuperDraweeView;

public class SearchPreJdFragment$$ViewBinder<T extends SearchPreJdFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id is looked up once and then cast to the field's declared type. A view of the wrong
    // type fails here rather than at first use.
    view = finder.findRequiredView(source, R.id.linear_search_history_base, "field 'linear_search_history_base'");
    target.linear_search_history_base = finder.castView(view, R.id.linear_search_history_base, "field 'linear_search_history_base'");
    view = finder.findRequiredView(source, R.id.linear_search_clear_history, "field 'linear_search_clear_history'");
    target.linear_search_clear_history = finder.castView(view, R.id.linear_search_clear_history, "field 'linear_search_clear_history'");
    view = finder.findRequiredView(source, R.id.flowlayout_search_history, "field 'flowlayout_search_history'");
    target.flowlayout_search_history = finder.castView(view, R.id.flowlayout_search_history, "field 'flowlayout_search_history'");
    view = finder.findRequiredView(source, R.id.btn_search_history_expand, "field 'btn_search_history_expand'");
    target.btn_search_history_expand = finder.castView(view, R.id.btn_search_history_expand, "field 'btn_search_history_expand'");
    view = finder.findRequiredView(source, R.id.linear_search_new_hot_base, "field 'linear_search_new_hot_base'");
    target.linear_search_new_hot_base = finder.castView(view, R.id.linear_search_new_hot_base, "field 'linear_search_new_hot_base'");
    view = finder.findRequiredView(source, R.id.flowlayout_search_hot, "field 'flowlayout_search_hot'");
    target.flowlayout_search_hot = finder.castView(view, R.id.flowlayout_search_hot, "field 'flowlayout_search_hot'");
    view = finder.findRequiredView(source, R.id.linear_search_banner_base, "field 'linear_search_banner_base'");
    target.linear_search_banner_base = finder.castView(view, R.id.linear_search_banner_base, "field 'linear_search_banner_base'");
    view = finder.findRequiredView(source, R.id.img_search_banner, "field 'img_search_banner'");
    target.img_search_banner = finder.castView(view, R.id.img_search_banner, "field 'img_search_banner'");
  }

  /**
   * Clears every bound view, so handlers that run after unbind see null fields and do not keep the
   * old view tree alive.
   */
  @Override
  public void unbind(T target) {
    target.linear_search_history_base = null;
    target.linear_search_clear_history = null;
    target.flowlayout_search_history = null;
    target.btn_search_history_expand = null;
    target.linear_search_new_hot_base = null;
    target.flowlayout_search_hot = null;
    target.linear_search_banner_base = null;
    target.img_search_banner = null;
  }
}
