/*
 * Connects HalfFareNewActivity's annotated fields to views in its layout and wires the share
 * button. bind looks up each view by id, casts it to the field's declared type and writes it
 * straight into the activity's package-visible fields. unbind clears those same eight references.
 * bind must have run before any of these fields is read.
 */
package com.galnetia.shoppingguide.page.mrbj;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dataoke.shoppingguide.app626447.R;

public class HalfFareNewActivity$$ViewBinder<T extends HalfFareNewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView fails with the given description text when the id is absent, so every
        // id listed here must exist in the activity's layout. castView then checks the found view
        // against the field's type.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");

        view = finder.findRequiredView(source, R.id.img_title, "field 'imgTitle'");
        target.imgTitle = finder.castView(view, R.id.img_title, "field 'imgTitle'");

        view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linearLeftBack'");
        target.linearLeftBack = finder.castView(view, R.id.linear_left_back, "field 'linearLeftBack'");

        view = finder.findRequiredView(source, R.id.linear_top_bac, "field 'linearTopBac'");
        target.linearTopBac = finder.castView(view, R.id.linear_top_bac, "field 'linearTopBac'");

        // The tab id is bound to a FrameLayout field, and the activity later inflates the real tab
        // layout into it.
        view = finder.findRequiredView(source, R.id.tab, "field 'indicatorBase'");
        target.indicatorBase = finder.castView(view, R.id.tab, "field 'indicatorBase'");

        view = finder.findRequiredView(source, R.id.relative_tab_bac, "field 'relativeTabBac'");
        target.relativeTabBac = finder.castView(view, R.id.relative_tab_bac, "field 'relativeTabBac'");

        view = finder.findRequiredView(source, R.id.load_status_view, "field 'loadStatusView'");
        target.loadStatusView = finder.castView(view, R.id.load_status_view, "field 'loadStatusView'");

        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");

        /*
         setOnClickListener
         */
        view = finder.findRequiredView(source, R.id.image_share, "method 'share'");
        // The debouncing listener drops rapid repeat taps, so one tap gives one share() call.
        // share() is package-private in the activity so that this class can call it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the share button keeps the listener set in bind.
        target.tvTitle = null;
        target.imgTitle = null;
        target.linearLeftBack = null;
        target.linearTopBac = null;
        target.indicatorBase = null;
        target.relativeTabBac = null;
        target.loadStatusView = null;
        target.viewpager = null;
    }
}
