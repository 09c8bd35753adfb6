/*
 * Binds the intro screen's image and layout to ThingsIntroActivity fields, and sends debounced
 * taps on the image and on the skip text to introClick and passIntro. unbind clears the two
 * fields.
 */
package com.galnetia.shoppingguide.page.index.things;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dataoke.shoppingguide.app626447.R;

public class ThingsIntroActivity$$ViewBinder<T extends ThingsIntroActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_intross, "field 'imgIntro' and method 'introClick'");
    target.imgIntro = finder.castView(view, R.id.img_intross, "field 'imgIntro'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.introClick();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_intro, "field 'layoutIntro'");
    target.layoutIntro = finder.castView(view, R.id.layout_intro, "field 'layoutIntro'");
    // tv_pass_intro is looked up only to attach its click listener, so it has no field and nothing
    // to clear in unbind.
    view = finder.findRequiredView(source, R.id.tv_pass_intro, "method 'passIntro'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.passIntro();
      }
    });
  }

  @Override public void unbind(T target) {
    target.imgIntro = null;
    target.layoutIntro = null;
  }
}
