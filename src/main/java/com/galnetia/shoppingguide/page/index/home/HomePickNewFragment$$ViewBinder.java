package com.galnetia.shoppingguide.page.index.home;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app626447.R;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

public class HomePickNewFragment$$ViewBinder<T extends HomePickNewFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The views without castView are plain View fields, so no cast check is needed for them.
        target.vHomePickBac = finder.findRequiredView(source, R.id.v_home_pick_bac, "field 'vHomePickBac'");
        target.tab_bar = finder.castView(finder.findRequiredView(source, R.id.tab_bar, "field 'tab_bar'"),
                R.id.tab_bar, "field 'tab_bar'");
        target.loadStatusView = finder.castView(finder.findRequiredView(source, R.id.load_status_view, "field 'loadStatusView'"),
                R.id.load_status_view, "field 'loadStatusView'");
        target.mSwipeToLoadLayout = finder.castView(finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"),
                R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        // The list is bound to swipe_target, the child id that SwipeToLoadLayout scrolls.
        target.recyclerNewsArrival = finder.castView(finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerNewsArrival'"),
                R.id.swipe_target, "field 'recyclerNewsArrival'");
        target.relative_home_title_find = finder.castView(finder.findRequiredView(source, R.id.relative_home_title_find, "field 'relative_home_title_find'"),
                R.id.relative_home_title_find, "field 'relative_home_title_find'");
        target.tv_home_title_find = finder.castView(finder.findRequiredView(source, R.id.tv_home_title_find, "field 'tv_home_title_find'"),
                R.id.tv_home_title_find, "field 'tv_home_title_find'");
        target.v_home_title_find = finder.findRequiredView(source, R.id.v_home_title_find, "field 'v_home_title_find'");
        target.relative_home_title_picked = finder.castView(finder.findRequiredView(source, R.id.relative_home_title_picked, "field 'relative_home_title_picked'"),
                R.id.relative_home_title_picked, "field 'relative_home_title_picked'");
        target.tv_home_title_picked = finder.castView(finder.findRequiredView(source, R.id.tv_home_title_picked, "field 'tv_home_title_picked'"),
                R.id.tv_home_title_picked, "field 'tv_home_title_picked'");
        target.v_home_title_picked = finder.findRequiredView(source, R.id.v_home_title_picked, "field 'v_home_title_picked'");
    }

    @Override
    public void unbind(T target) {
        // Every bound field is set to null so the fragment keeps no views after unbind; the
        // fragment's null checks depend on this.
        target.vHomePickBac = null;
        target.tab_bar = null;
        target.loadStatusView = null;
        target.mSwipeToLoadLayout = null;
        target.recyclerNewsArrival = null;
        target.relative_home_title_find = null;
        target.tv_home_title_find = null;
        target.v_home_title_find = null;
        target.relative_home_title_picked = null;
        target.tv_home_title_picked = null;
        target.v_home_title_picked = null;
    }
}
