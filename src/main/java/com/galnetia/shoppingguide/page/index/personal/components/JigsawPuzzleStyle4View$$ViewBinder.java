/*
 * Binds JigsawPuzzleStyle4View's root and its four image slots to views in the inflated layout,
 * and sets all five fields back to null on unbind. The root id comes from the imported
 * com.umeng.R, and img1 to img4 come from the app's R.
 */
package com.galnetia.shoppingguide.page.index.personal.components;

import butterknife.ButterKnife;

import com.umeng.R;

public class JigsawPuzzleStyle4View$$ViewBinder<T extends com.galnetia.shoppingguide.page.index.personal.components.JigsawPuzzleStyle4View> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.root = finder.castView(finder.findRequiredView(source, R.id.root, "field 'root'"), R.id.root, "field 'root'");
    // findRequiredView fails if the inflated layout lacks the id, so img1 to img4 must all be
    // present.
    target.img1 = finder.castView(finder.findRequiredView(source, com.dataoke.shoppingguide.app626447.R.id.img1, "field 'img1'"), com.dataoke.shoppingguide.app626447.R.id.img1, "field 'img1'");
    target.img2 = finder.castView(finder.findRequiredView(source, com.dataoke.shoppingguide.app626447.R.id.img2, "field 'img2'"), com.dataoke.shoppingguide.app626447.R.id.img2, "field 'img2'");
    target.img3 = finder.castView(finder.findRequiredView(source, com.dataoke.shoppingguide.app626447.R.id.img3, "field 'img3'"), com.dataoke.shoppingguide.app626447.R.id.img3, "field 'img3'");
    target.img4 = finder.castView(finder.findRequiredView(source, com.dataoke.shoppingguide.app626447.R.id.img4, "field 'img4'"), com.dataoke.shoppingguide.app626447.R.id.img4, "field 'img4'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the fields are null, so the view's bindData or setBackgroundColor would then
    // fail on them.
    target.root = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
  }
}
