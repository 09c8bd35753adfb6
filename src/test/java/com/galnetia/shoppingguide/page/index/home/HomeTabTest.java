/*
 * Exercises the home tab of the index activity: the category tabs, the 精选 pick page with paging
 * and pull-to-refresh, the category grid, login from the message entry, the sign entry, and the
 * app name and colour from the remote config. Each test builds an IndexActivity through start.
 * Some tests build it twice, so that the second activity starts after the login or the config load
 * that the first one waited for. Pages are reached through the view pager's adapter, and goods
 * through the adapter of each page's swipe_target list. Server failure is made by pointing
 * ApiConfig at localhost:1, and recovery by calling TestServer.start again.
 */
package com.galnetia.shoppingguide.page.index.home;

import static com.galnetia.shoppingguide.TestServer.waitForMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dataoke.shoppingguide.app626447.R;
import com.dtk.lib_net.ApiConfig;
import com.galnetia.shoppingguide.GuideApplication;
import com.galnetia.shoppingguide.TestServer;
import com.galnetia.shoppingguide.data.UserSession;
import com.galnetia.shoppingguide.page.index.aindex.IndexActivity;
import com.galnetia.shoppingguide.page.personal.login.LoginActivity;
import com.galnetia.shoppingguide.widget.MyGridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * Replaced by every start call, so the helpers always read the latest activity.
     */
    private IndexActivity activity;

    @Before
    public void setUp() {
        // No activity is built here, so a test can point ApiConfig at another server before its
        // first start.
        TestServer.start();
    }

    private void start() {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
    }

    private ViewPager pager() {
        return activity.findViewById(R.id.index_home_view_pager);
    }

    private View pickPage() {
        return pickPage(0);
    }

    private View pickPage(int position) {
        // Takes the fragment that the pager adapter's getItem gives for the position and returns
        // its view, which is null while that fragment has none.
        return ((HomePickNewFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager().getAdapter()).getItem(position)).getView();
    }

    private BaseQuickAdapter<Object, ?> goods() {
        return goods(0);
    }

    @SuppressWarnings("unchecked")
    private BaseQuickAdapter<Object, ?> goods(int position) {
        // A pick page's goods list is the RecyclerView with id swipe_target; the adapter cast is
        // unchecked.
        return (BaseQuickAdapter<Object, ?>) ((RecyclerView) pickPage(position).findViewById(R.id.swipe_target)).getAdapter();
    }

    private boolean goodsShown() {
        return goodsShown(0);
    }

    private boolean goodsShown(int position) {
        // Each check runs only once the one before it has passed, so nothing is read from a
        // missing adapter, page or list; empty data counts as not shown.
        return pager().getAdapter() != null && pickPage(position) != null && goods(position) != null
                && !goods(position).getData().isEmpty();
    }

    @Test
    public void homeShowsCategoriesAndPickGoodsWithLoadMoreAndRefresh() {
        start();
        waitForMain(this::goodsShown);
        // The tab strip's first child holds one view per category, six here.
        assertEquals(6, ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.index_home_custom_tab)).getChildAt(0)).getChildCount());
        assertEquals("精选", pager().getAdapter().getPageTitle(0));
        assertEquals(10, goods().getData().size());

        RecyclerView list = pickPage().findViewById(R.id.swipe_target);
        // Scrolling to the last item triggers load-more, and the second page grows the list from
        // 10 to 20.
        list.scrollToPosition(goods().getItemCount() - 1);
        waitForMain(() -> goods().getData().size() > 10);
        assertEquals(20, goods().getData().size());

        list.scrollToPosition(0); // a pull to refresh starts at the top of the list
        ((SwipeToLoadLayout) pickPage().findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        // Refresh replaces the data with the first page again, so the size falls from 20 back to
        // 10.
        waitForMain(() -> goods().getData().size() == 10);
        assertEquals(10, goods().getData().size());
    }

    @Test
    public void categoryGridSelectsItsPage() {
        start();
        waitForMain(this::goodsShown);
        // The category picture opens the grid pop-up; picking item 3 must move the pager straight
        // to page 3.
        activity.findViewById(R.id.img_index_home_category_pick_pic).performClick();
        MyGridView grid = activity.findViewById(R.id.index_home_grid_pop_category);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.index_home_category_pop_base).getVisibility());
        grid.performItemClick(null, 3, 3);
        assertEquals(3, pager().getCurrentItem());
    }

    private boolean retryShown(int position) {
        // True only when page 1 shows its load-status retry button.
        View retry = pickPage(position).findViewById(R.id.btn_load_status_retry);
        return retry != null && retry.getVisibility() == View.VISIBLE;
    }

    @Test
    public void messageEntryAsksForLoginAndLoginHidesTheTipAndReloadsShownPages() {
        start();
        waitForMain(this::goodsShown);
        RecyclerView list = pickPage().findViewById(R.id.swipe_target);
        // The list is grown past 10 first, so the later wait for exactly 10 can only pass once
        // login has reloaded the first page.
        list.scrollToPosition(goods().getItemCount() - 1);
        waitForMain(() -> goods().getData().size() > 10);
        list.scrollToPosition(0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_tip_view).getVisibility());
        activity.findViewById(R.id.linear_index_home_msg_base).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // Built from the started intent; clicking the login button must finish it once the main
        // looper has run.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        login.findViewById(R.id.btn_login).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(login.isFinishing());
        assertEquals(View.GONE, activity.findViewById(R.id.login_tip_view).getVisibility());

        // the shown 精选 reloads its first page; 女装, set up beside it but never shown, loads when shown
        waitForMain(() -> goods().getData().size() == 10);
        assertEquals(10, goods().getData().size());
        // Gives page 1 one second to show a retry error. The wait ends early if it does, and the
        // assert then fails.
        long settled = System.currentTimeMillis() + 1000;
        waitForMain(() -> retryShown(1) || System.currentTimeMillis() > settled);
        assertFalse(retryShown(1));
        // Selecting page 1 makes it load, and it must then hold its first 10 goods.
        pager().setCurrentItem(1);
        waitForMain(() -> goodsShown(1));
        assertEquals(10, goods(1).getData().size());
    }

    @Test
    public void signEntryFollowsTheSignedInUsersSignState() {
        start();
        View notSigned = activity.findViewById(R.id.linear_index_home_not_sign_base);
        assertEquals(View.VISIBLE, notSigned.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.linear_index_home_sign_base).getVisibility());

        // The login happens after the first activity was checked, and the next start builds a new
        // activity that sees the session.
        UserSession.getInstance().login(RuntimeEnvironment.getApplication(), "user");
        start();
        View signed = activity.findViewById(R.id.linear_index_home_sign_base);
        // The signed-in entry appears only after an asynchronous load, hence the wait.
        waitForMain(() -> signed.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, signed.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.linear_index_home_not_sign_base).getVisibility());
    }

    private String appTitle() {
        return ((TextView) activity.findViewById(R.id.index_home_top_search_app_title)).getText().toString();
    }

    private int msgColor() {
        return ((TextView) activity.findViewById(R.id.msgText)).getCurrentTextColor();
    }

    @Test
    public void homeOpenedAfterTheConfigHasComeShowsItsNameAndColour() {
        start();
        // The first activity only has to bring the config in; the assertions use the second one,
        // built after getCustomColor is set.
        waitForMain(() -> GuideApplication.getConfig().getCustomColor() != null);
        start();
        assertEquals("省钱好物", appTitle());
        // Both the message text colour and the sign button's tint must take the configured colour.
        assertEquals(Color.parseColor("#FFF59D"), msgColor());
        assertEquals(Color.parseColor("#FFF59D"), ((AppCompatButton) activity.findViewById(R.id.img_index_home_not_sign_pic))
                .getSupportBackgroundTintList().getDefaultColor());
    }

    @Test
    public void failedConfigRequestLeavesTheDefaults() {
        // Requests to this address are not expected to succeed, and the error view with id button
        // appears when they fail.
        ApiConfig.setServer("http://localhost:1");
        start();
        waitForMain(() -> activity.findViewById(R.id.button) != null && activity.findViewById(R.id.button).isShown());
        start();
        // With the config request failed, the new activity keeps the default title and a white
        // message colour.
        assertEquals("购物指南", appTitle());
        assertEquals(Color.WHITE, msgColor());
    }

    @Test
    public void unreachableServerShowsErrorWithRetry() {
        ApiConfig.setServer("http://localhost:1");
        start();
        waitForMain(() -> activity.findViewById(R.id.button) != null && activity.findViewById(R.id.button).isShown());
        View retry = activity.findViewById(R.id.button);
        assertTrue(retry.isShown());
        // The test server is started again before the retry click, so the reload succeeds with the
        // first 10 goods.
        TestServer.start();
        retry.performClick();
        waitForMain(this::goodsShown);
        assertEquals(10, goods().getData().size());
    }
}
