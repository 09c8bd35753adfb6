/*
 * Connects SearchPrePddFragment's eight view fields to views found by id in the source object, and
 * clears them again. bind looks up each id with findRequiredView and casts the result to the
 * field's type with castView, passing a description that names the field. unbind sets the same
 * eight fields back to null.
 */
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
        // findRequiredView fails with an error naming the field when the id is missing from the
        // source. castView fails the same way when the view does not match the field's declared
        // type. So a layout change that drops or retypes one of these views breaks binding here,
        // not later when the field is used.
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

    @Override
    public void unbind(T target) {
        // Clearing every bound field drops the fragment's references to the views, so the fragment
        // does not hold them after the view hierarchy is gone.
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
