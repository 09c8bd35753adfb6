/*
 * Binds the views of a ThingPickFragment layout to its fields, attaches debounced click handlers,
 * and clears those fields again on unbind. bind looks up each id in source through the finder,
 * casts the view to the field's type and stores it on target. Two of the ids also get listeners
 * that call showPopup and dismissChoice on the same target. unbind is meant to follow bind, and it
 * drops the view references.
 */
package com.galnetia.shoppingguide.page.index.things;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dataoke.shoppingguide.app626447.R;

public class ThingPickFragment$$ViewBinder<T extends ThingPickFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from source, so every id below must exist in the
   * inflated layout. The quoted text only names the field or method in that error message.
   * castView likewise throws when the view does not match the field's declared type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sub_viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.sub_viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.sub_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.sub_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.pop_line, "field 'popLine'");
    // popLine is declared as a plain View, so it is stored without a cast.
    target.popLine = view;
    // This id wires both the imgArrow field and a debounced showPopup click.
    view = finder.findRequiredView(source, R.id.img_arrrow_choise, "field 'imgArrow' and method 'showPopup'");
    target.imgArrow = finder.castView(view, R.id.img_arrrow_choise, "field 'imgArrow'");
    // The listener captures target rather than the field, so a click still reaches the fragment
    // after unbind has cleared imgArrow. DebouncingOnClickListener ignores repeat clicks until a
    // reset that it posts to the view has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPopup();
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
    // The close arrow in the popup is bound with a debounced dismissChoice click.
    view = finder.findRequiredView(source, R.id.img_pop_arrrow_choise, "field 'imgPopArrowChoice' and method 'dismissChoice'");
    target.imgPopArrowChoice = finder.castView(view, R.id.img_pop_arrrow_choise, "field 'imgPopArrowChoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissChoice();
      }
    });
    view = finder.findRequiredView(source, R.id.user_pop_choice_things_category, "field 'userPopChoiceThingsCategory'");
    target.userPopChoiceThingsCategory = finder.castView(view, R.id.user_pop_choice_things_category, "field 'userPopChoiceThingsCategory'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'categoryRecyclerView'");
    target.categoryRecyclerView = finder.castView(view, R.id.recycleView, "field 'categoryRecyclerView'");
  }

  /**
   * Only fields are cleared here. The click listeners set in bind stay on their views and keep
   * their reference to target.
   */
  @Override public void unbind(T target) {
    target.viewpager = null;
    target.magicIndicator = null;
    target.popLine = null;
    target.imgArrow = null;
    target.tvFloatBtnNumCurrent = null;
    target.tvFloatBtnNumTotal = null;
    target.linearFloatBtnNum = null;
    target.linearFloatBtnToTop = null;
    target.relativeFloatBtn = null;
    target.imgPopArrowChoice = null;
    target.userPopChoiceThingsCategory = null;
    target.categoryRecyclerView = null;
  }
}
