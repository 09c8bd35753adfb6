/*
 * Binds FragmentGoodsQuestionList's three views by id from the inflated source. Each is looked up
 * as a required view, which ButterKnife reports when absent, and cast to its field type; the ids
 * match those bound for FragmentComments because both fragments use the same layout.
 */
package com.galnetia.shoppingguide.page.comments;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app626447.R;

public class FragmentGoodsQuestionList$$ViewBinder<T extends FragmentGoodsQuestionList> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.load_status_view, "field 'loadStatusView'");
    target.loadStatusView = finder.castView(view, R.id.load_status_view, "field 'loadStatusView'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same three fields once the views are torn down.
    target.loadStatusView = null;
    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
  }
}
