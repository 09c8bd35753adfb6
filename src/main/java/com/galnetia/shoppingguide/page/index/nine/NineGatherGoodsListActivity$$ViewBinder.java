/*
 * Binds the eleven views of the goods list activity's layout to its fields and clears them on
 * unbind. Each lookup uses findRequiredView, so a layout missing any of these ids fails at bind
 * time with a message naming the field. castView then converts the view to the field's declared
 * type, inferred from the assignment target.
 */
package com.galnetia.shoppingguide.page.index.nine;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app626447.R;

public class NineGatherGoodsListActivity$$ViewBinder<T extends NineGatherGoodsListActivity> implements
        ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tvGoodsListTitle = finder.castView(finder.findRequiredView(source,
                R.id.tv_goods_list_title, "field 'tvGoodsListTitle'"), R.id.tv_goods_list_title,
                "field 'tvGoodsListTitle'");
        target.linearLeftBack = finder.castView(finder.findRequiredView(source, R.id.linear_left_back,
                "field 'linearLeftBack'"), R.id.linear_left_back, "field 'linearLeftBack'");
        target.loadStatusView = finder.castView(finder.findRequiredView(source, R.id.load_status_view,
                "field 'loadStatusView'"), R.id.load_status_view, "field 'loadStatusView'");
        // The goods list is looked up under swipe_target, the id SwipeToLoadLayout uses to find
        // its scrolling child, so renaming it in the layout means changing it here too.
        target.recyclerGoodsList = finder.castView(finder.findRequiredView(source,
                R.id.swipe_target, "field 'recyclerGoodsList'"),
                R.id.swipe_target, "field 'recyclerGoodsList'");
        // The float button views bound next are the ones the activity hands out through its
        // getFloatBtn getters.
        target.mSwipeToLoadLayout = finder.castView(finder.findRequiredView(source,
                R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"),
                R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.relativeFloatBtn = finder.castView(finder.findRequiredView(source,
                R.id.relative_float_btn, "field 'relativeFloatBtn'"),
                R.id.relative_float_btn, "field 'relativeFloatBtn'");
        target.linearFloatBtnNum = finder.castView(finder.findRequiredView(source,
                R.id.linear_float_btn_num, "field 'linearFloatBtnNum'"),
                R.id.linear_float_btn_num, "field 'linearFloatBtnNum'");
        target.tvFloatBtnNumCurrent = finder.castView(finder.findRequiredView(source,
                R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'"),
                R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'");
        target.tvFloatBtnNumTotal = finder.castView(finder.findRequiredView(source,
                R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'"),
                R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'");
        target.linearFloatBtnToTop = finder.castView(finder.findRequiredView(source,
                R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'"),
                R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'");
        // llTitleBar is later passed to StatusBarUtil.fitTitleBar in the activity's initView.
        target.llTitleBar = finder.castView(finder.findRequiredView(source,
                R.id.ll_title_bar, "field 'llTitleBar'"),
                R.id.ll_title_bar, "field 'llTitleBar'");
    }

    @Override
    public void unbind(T target) {
        // Nulls the same eleven fields that bind set, so after unbind the activity's null checks
        // on loadStatusView skip status changes.
        target.tvGoodsListTitle = null;
        target.linearLeftBack = null;
        target.loadStatusView = null;
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.relativeFloatBtn = null;
        target.linearFloatBtnNum = null;
        target.tvFloatBtnNumCurrent = null;
        target.tvFloatBtnNumTotal = null;
        target.linearFloatBtnToTop = null;
        target.llTitleBar = null;
    }
}
