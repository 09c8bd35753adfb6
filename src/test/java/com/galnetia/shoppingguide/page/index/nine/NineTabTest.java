/*
 * Covers the 9.9 tab of the index activity and the gather list it opens. openTab builds the index
 * activity, switches to the tab and keeps the IndexNineNewFragment view as root, which the other
 * helpers search. Pager pages are told apart by the title of their first goods, not by their index
 * among the pager's children. Tests cover category loading, refresh gated on the app bar offset,
 * the error and empty views, paging in the gather list and its route to the goods detail.
 */
package com.galnetia.shoppingguide.page.index.nine;

import static com.galnetia.shoppingguide.TestServer.waitForMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dataoke.shoppingguide.app626447.R;
import com.dtk.lib_base.entity.goods.NormGoodsBean;
import com.galnetia.shoppingguide.page.detail0715.GoodsDetailActivity;
import com.dtk.lib_net.ApiConfig;
import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.galnetia.shoppingguide.TestServer;
import com.galnetia.shoppingguide.page.index.aindex.IndexActivity;
import com.google.android.material.appbar.AppBarLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NineTabTest {
    /**
     * Both fields are set by openTab; every helper looks up views under root, the view of the 9.9
     * fragment.
     */
    private IndexActivity activity;
    private View root;

    @Before
    public void setUp() {
        TestServer.start();
    }

    /** Opens the 9.9 tab from the start. */
    private void openTab() {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.tv_index_tab_nine).performClick();
        // Runs the work the tab click posted to the main looper before the fragment is searched
        // for.
        ShadowLooper.idleMainLooper();
        // findFirst().get() throws when no IndexNineNewFragment is attached, so the test fails at
        // once.
        root = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof IndexNineNewFragment).findFirst().get().getView();
    }

    @SuppressWarnings("unchecked")
    private static List<NormGoodsBean> goods(RecyclerView list) {
        // An adapter not yet set counts as an empty list.
        return list.getAdapter() == null ? List.of() : ((BaseQuickAdapter<NormGoodsBean, ?>) list.getAdapter()).getData();
    }

    /** The page of the pager whose list starts with the given goods, or null. */
    private RecyclerView pageStartingWith(String title) {
        ViewGroup pager = root.findViewById(R.id.viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Every pager child is cast to RecyclerView, so the pager must hold only lists.
            List<NormGoodsBean> goods = goods((RecyclerView) pager.getChildAt(i));
            if (!goods.isEmpty() && goods.get(0).getTitle().equals(title)) {
                return (RecyclerView) pager.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void tabShowsCategoriesFirstGoodsAndLoadsTheSelectedCategory() {
        openTab();
        waitForMain(() -> pageStartingWith("夏季碎花连衣裙") != null);
        CustomTabLayout tabs = root.findViewById(R.id.custom_smart_text_tab);
        // The strip's first child holds one view per category, four here.
        assertEquals(4, ((ViewGroup) tabs.getChildAt(0)).getChildCount());
        assertEquals(10, goods(pageStartingWith("夏季碎花连衣裙")).size());
        assertEquals(3, ((RecyclerView) root.findViewById(R.id.recycler_nine_new_top_navigation)).getAdapter().getItemCount());

        // Selecting tab 2 loads that category, found by its first title; it holds four goods.
        tabs.setCurrentTab(2);
        waitForMain(() -> pageStartingWith("无线蓝牙耳机") != null);
        assertEquals(4, goods(pageStartingWith("无线蓝牙耳机")).size());
    }

    @Test
    public void refreshIsOnOnlyWhileTheAppBarIsFullyOpen() {
        openTab();
        waitForMain(() -> pageStartingWith("夏季碎花连衣裙") != null);
        SwipeToLoadLayout swipe = root.findViewById(R.id.swipeToLoadLayout);
        AppBarLayout appBar = root.findViewById(R.id.app_bar_layout);
        // Collapses without animation; appBarOffset, a static field of the fragment, must turn
        // negative before refresh is tried.
        appBar.setExpanded(false, false);
        waitForMain(() -> IndexNineNewFragment.appBarOffset < 0);
        assertTrue(IndexNineNewFragment.appBarOffset < 0);
        swipe.setRefreshing(true);
        // While the app bar is collapsed, setRefreshing(true) must not leave the layout
        // refreshing.
        assertFalse(swipe.isRefreshing());

        appBar.setExpanded(true, false);
        waitForMain(() -> IndexNineNewFragment.appBarOffset == 0);
        swipe.setRefreshing(true);
        assertTrue(swipe.isRefreshing());
        // The refresh ends by itself once the first page has reloaded, again with 10 goods.
        waitForMain(() -> !swipe.isRefreshing());
        assertEquals(10, goods(pageStartingWith("夏季碎花连衣裙")).size());
    }

    @Test
    public void unreachableServerShowsErrorAndRetryLoads() {
        ApiConfig.setServer("http://localhost:1");
        openTab();
        // Starting the test server again before the retry click lets the reload succeed and hides
        // the retry button.
        waitForMain(() -> root.findViewById(R.id.btn_load_status_retry) != null && root.findViewById(R.id.btn_load_status_retry).isShown());
        TestServer.start();
        root.findViewById(R.id.btn_load_status_retry).performClick();
        waitForMain(() -> pageStartingWith("夏季碎花连衣裙") != null);
        assertFalse(root.findViewById(R.id.btn_load_status_retry).isShown());
    }

    /** Opens the gather list of the navigation entry at position, as the 9.9 page routes it. */
    private NineGatherGoodsListActivity openGather(int position) {
        openTab();
        RecyclerView navigation = root.findViewById(R.id.recycler_nine_new_top_navigation);
        // Navigation entries appear only after the tab has loaded, so the wait holds until the
        // child at the position exists.
        waitForMain(() -> navigation.getChildCount() > position);
        navigation.getChildAt(position).performClick();
        NineGatherGoodsListActivity gather = Robolectric.buildActivity(NineGatherGoodsListActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        return gather;
    }

    @Test
    public void gatherListShowsItsCategoryAndLoadsTheNextPage() {
        NineGatherGoodsListActivity gather = openGather(0);
        RecyclerView list = gather.findViewById(R.id.swipe_target);
        waitForMain(() -> !goods(list).isEmpty());
        assertEquals("女装专场", ((TextView) gather.findViewById(R.id.tv_goods_list_title)).getText().toString());
        assertEquals("夏季碎花连衣裙", goods(list).get(0).getTitle());
        assertEquals(10, goods(list).size());

        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitForMain(() -> goods(list).size() > 10);
        // Load-more must add two goods, giving 10 + 2 = 12.
        assertEquals(12, goods(list).size());

        list.scrollToPosition(0);
        // After scrolling back, the first holder must be bound again before it can be clicked.
        waitForMain(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(gather).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void emptyAnswerShowsTheEmptyView() {
        // Entry 2's gather list must end in the empty view rather than in goods or the error view.
        NineGatherGoodsListActivity gather = openGather(2);
        waitForMain(() -> gather.findViewById(R.id.tv_load_status_empty) != null);
        assertTrue(gather.findViewById(R.id.tv_load_status_empty).isShown());
    }
}
