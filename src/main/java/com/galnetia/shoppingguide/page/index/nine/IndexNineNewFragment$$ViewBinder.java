/*
 * Wires four views of the fragment's layout into its package-private fields and clears them again.
 * bind looks up each id in source, casts the view to the field's type and assigns it. unbind sets
 * the same four fields back to null, so the fragment holds no views after its view is destroyed.
 */
package com.galnetia.shoppingguide.page.index.nine;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app626447.R;
import com.galnetia.shoppingguide.widget.HackyViewPager;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

public class IndexNineNewFragment$$ViewBinder<T extends IndexNineNewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when the id is absent, so every
        // one of these ids must exist in the inflated layout.
        target.loadStatusView = (LoadStatusView) finder.castView((View) finder.findRequiredView(source, R.id.load_status_view, "field 'loadStatusView'"),
                R.id.load_status_view, "field 'loadStatusView'");
        target.recyclerNineNewNavigation = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_nine_new_top_navigation,
                "field 'recyclerNineNewNavigation'"), R.id.recycler_nine_new_top_navigation, "field 'recyclerNineNewNavigation'");
        target.indicatorBase = (FrameLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.tab, "field 'indicatorBase'"), R.id.tab, "field 'indicatorBase'");
        target.viewpager = (HackyViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"),
                R.id.viewpager, "field 'viewpager'");
    }

    @Override
    public void unbind(T target) {
        target.loadStatusView = null;
        target.recyclerNineNewNavigation = null;
        target.indicatorBase = null;
        target.viewpager = null;
    }
}
