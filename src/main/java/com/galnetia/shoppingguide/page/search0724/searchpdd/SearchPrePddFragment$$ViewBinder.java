package com.galnetia.shoppingguide.page.search0724.searchpdd;

import androidx.appcompat.widget.AppCompatImageButton;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app626447.R;
import com.dtk.lib_view.flowview.TagFlowLayout;
import com.dtk.lib_view.imageview.SuperDraweeView;

public class SearchPrePddFragment$$ViewBinder<T extends SearchPrePddFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView throws if the id is missing from the inflated layout. The string names
        // the field in that error.
        view = finder.findRequiredView(source, R.id.linear_search_history_base, "field 'linear_search_history_base'");
        // castView throws if the found view is not the field's declared type.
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

    @Override
    public void unbind(T target) {
        // unbind nulls every bound field so the fragment keeps no views after teardown. Code that
        // runs later, such as the delayed history Runnable, would then meet null fields.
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
