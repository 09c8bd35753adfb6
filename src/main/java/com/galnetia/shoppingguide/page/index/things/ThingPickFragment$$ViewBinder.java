package com.galnetia.shoppingguide.page.index.things;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dataoke.shoppingguide.app626447.R;

/**
 * Binds the views of ThingPickFragment. findRequiredView fails if a listed id is missing from the
 * layout.
 */
public class ThingPickFragment$$ViewBinder<T extends ThingPickFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sub_viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.sub_viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.sub_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.sub_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.pop_line, "field 'pop_line'");
    target.pop_line = view;
    // This id wires both the img_arrow field and a debounced showPopw click.
    view = finder.findRequiredView(source, R.id.img_arrrow_choise, "field 'img_arrow' and method 'showPopw'");
    target.img_arrow = finder.castView(view, R.id.img_arrrow_choise, "field 'img_arrow'");
    // Debouncing drops repeated taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPopw();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'");
    target.tvFloatBtnNumCurrent = finder.castView(view, R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'");
    view = finder.findRequiredView(source, R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'");
    target.tvFloatBtnNumTotal = finder.castView(view, R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'");
    view = finder.findRequiredView(source, R.id.linear_float_btn_num, "field 'linearFloatBtnNum'");
    target.linearFloatBtnNum = finder.castView(view, R.id.linear_float_btn_num, "field 'linearFloatBtnNum'");
    view = finder.findRequiredView(source, R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'");
    target.linearFloatBtnToTop = finder.castView(view, R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'");
    view = finder.findRequiredView(source, R.id.relative_float_btn, "field 'relativeFloatBtn'");
    target.relativeFloatBtn = finder.castView(view, R.id.relative_float_btn, "field 'relativeFloatBtn'");
    // The close arrow in the popup is bound with a debounced dissmissChoise click.
    view = finder.findRequiredView(source, R.id.img_pop_arrrow_choise, "field 'imgPopArrrowChoise' and method 'dissmissChoise'");
    target.imgPopArrrowChoise = finder.castView(view, R.id.img_pop_arrrow_choise, "field 'imgPopArrrowChoise'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dissmissChoise();
      }
    });
    view = finder.findRequiredView(source, R.id.user_pop_choice_things_category, "field 'user_pop_choice_things_category'");
    target.user_pop_choice_things_category = finder.castView(view, R.id.user_pop_choice_things_category, "field 'user_pop_choice_things_category'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
  }

  /**
   * Clears every bound field so the fragment holds no views after unbinding. Click listeners stay
   * on the views themselves.
   */
  @Override public void unbind(T target) {
    target.viewpager = null;
    target.magicIndicator = null;
    target.pop_line = null;
    target.img_arrow = null;
    target.tvFloatBtnNumCurrent = null;
    target.tvFloatBtnNumTotal = null;
    target.linearFloatBtnNum = null;
    target.linearFloatBtnToTop = null;
    target.relativeFloatBtn = null;
    target.imgPopArrrowChoise = null;
    target.user_pop_choice_things_category = null;
    target.recycleView = null;
  }
}
