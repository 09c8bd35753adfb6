/*
 * Connects FragmentComments to the three views it needs from the inflated layout. bind looks up
 * each id as a required view, which ButterKnife reports as an error when it is absent, then casts
 * the view to the field's type; unbind clears the same three fields.
 */
package com.galnetia.shoppingguide.page.comments;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app626447.R;

public class FragmentComments$$ViewBinder<T extends FragmentComments> implements ButterKnife.ViewBinder<T> {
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
    // Releases the view references so the fragment keeps none after its views go away.
    target.loadStatusView = null;
    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
  }
}
