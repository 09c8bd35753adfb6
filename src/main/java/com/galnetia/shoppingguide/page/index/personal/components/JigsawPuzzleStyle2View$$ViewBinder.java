/*
 * Binds JigsawPuzzleStyle2View's root and recyclerView fields to views in the inflated layout, and
 * sets them back to null on unbind. The root id is read from the imported com.umeng.R, and the
 * list id from the app's own R.
 */
package com.galnetia.shoppingguide.page.index.personal.components;

import butterknife.ButterKnife;

import com.umeng.R;

public class JigsawPuzzleStyle2View$$ViewBinder<T extends com.galnetia.shoppingguide.page.index.personal.components.JigsawPuzzleStyle2View> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails if the layout has no view with this id, so the layout must contain
    // both ids.
    target.root = finder.castView(finder.findRequiredView(source, R.id.root, "field 'root'"), R.id.root, "field 'root'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, com.dataoke.shoppingguide.app626447.R.id.recycerview, "field 'recyclerView'"), com.dataoke.shoppingguide.app626447.R.id.recycerview, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.root = null;
    target.recyclerView = null;
  }
}
