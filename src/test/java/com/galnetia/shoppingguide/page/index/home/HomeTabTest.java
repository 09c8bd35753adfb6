package com.galnetia.shoppingguide.page.index.home;

import static com.galnetia.shoppingguide.TestServer.waitForMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dataoke.shoppingguide.app626447.R;
import com.dtk.lib_net.ApiConfig;
import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.galnetia.shoppingguide.TestServer;
import com.galnetia.shoppingguide.page.index.aindex.IndexActivity;
import com.galnetia.shoppingguide.page.personal.login.LoginActivity;
import com.galnetia.shoppingguide.widget.MyGridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private IndexActivity activity;

    @Before
    public void setUp() {
        TestServer.start();
    }

    private void start() {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
    }

    private ViewPager pager() {
        return activity.findViewById(R.id.index_home_view_pager);
    }

    private View pickPage() {
        return ((HomePickNewFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager().getAdapter()).getItem(0)).getView();
    }

    @SuppressWarnings("unchecked")
    private BaseQuickAdapter<Object, ?> goods() {
        return (BaseQuickAdapter<Object, ?>) ((RecyclerView) pickPage().findViewById(R.id.swipe_target)).getAdapter();
    }

    private boolean goodsShown() {
        return pager().getAdapter() != null && pickPage() != null && goods() != null && !goods().getData().isEmpty();
    }

    @Test
    public void homeShowsCategoriesAndPickGoodsWithLoadMoreAndRefresh() {
        start();
        waitForMain(this::goodsShown);
        assertEquals(6, ((CustomTabLayout) activity.findViewById(R.id.index_home_custom_tab)).getTabCount());
        assertEquals("精选", pager().getAdapter().getPageTitle(0));
        assertEquals(10, goods().getData().size());

        RecyclerView list = pickPage().findViewById(R.id.swipe_target);
        list.scrollToPosition(goods().getItemCount() - 1);
        waitForMain(() -> goods().getData().size() > 10);
        assertEquals(20, goods().getData().size());

        list.scrollToPosition(0); // a pull to refresh starts at the top of the list
        ((SwipeToLoadLayout) pickPage().findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        waitForMain(() -> goods().getData().size() == 10);
        assertEquals(10, goods().getData().size());
    }

    @Test
    public void categoryGridSelectsItsPage() {
        start();
        waitForMain(this::goodsShown);
        activity.findViewById(R.id.img_index_home_category_pick_pic).performClick();
        MyGridView grid = activity.findViewById(R.id.index_home_grid_pop_category);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.index_home_category_pop_base).getVisibility());
        grid.performItemClick(null, 3, 3);
        assertEquals(3, pager().getCurrentItem());
    }

    @Test
    public void messageEntryAsksForLoginAndLoginHidesTheTip() {
        start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_tip_view).getVisibility());
        activity.findViewById(R.id.linear_index_home_msg_base).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        login.findViewById(R.id.btn_login).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(login.isFinishing());
        assertEquals(View.GONE, activity.findViewById(R.id.login_tip_view).getVisibility());
    }

    @Test
    public void unreachableServerShowsErrorWithRetry() {
        ApiConfig.setServer("http://localhost:1");
        start();
        waitForMain(() -> activity.findViewById(R.id.button) != null && activity.findViewById(R.id.button).isShown());
        View retry = activity.findViewById(R.id.button);
        assertTrue(retry.isShown());
        TestServer.start();
        retry.performClick();
        waitForMain(this::goodsShown);
        assertEquals(10, goods().getData().size());
    }
}
