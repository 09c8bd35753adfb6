/*
 * Robolectric tests for the half-price page, reached the way a user would: home search bar, then
 * SearchActivity, then the seventh hot word on the Taobao pre-search page. routeFromHome returns
 * the intent that route starts, and each test builds HalfFareNewActivity from it. Each round is a
 * page of R.id.viewpager, looked up by its "android:switcher:" tag. Its goods list is the
 * swipe_target RecyclerView with a BaseQuickAdapter of NormGoodsBean. The tests cover the round
 * tabs, paging, an empty round, the share grid's channels and retry after a failed load.
 */
package com.galnetia.shoppingguide.page.mrbj;

import static com.galnetia.shoppingguide.TestServer.waitForMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dataoke.shoppingguide.app626447.R;
import com.dtk.lib_base.entity.goods.NormGoodsBean;
import com.dtk.lib_net.ApiConfig;
import com.galnetia.shoppingguide.TestServer;
import com.galnetia.shoppingguide.page.detail0715.GoodsDetailActivity;
import com.galnetia.shoppingguide.page.index.aindex.IndexActivity;
import com.galnetia.shoppingguide.page.search0724.SearchActivity;
import com.galnetia.shoppingguide.page.search0724.searchtb.SearchPreTbFragment;
import com.galnetia.shoppingguide.widget.dialog.CommonShareDialogFragment;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HalfFarePageTest {
    private HalfFareNewActivity activity;

    @Before
    public void setUp() {
        TestServer.start();
    }

    /** Home page's search bar, then the Taobao pre-search page's 每日半价 hot word (act 2, jump type 32). */
    private Intent routeFromHome() {
        // setup() resumes the home activity so the search bar can be clicked.
        IndexActivity home = Robolectric.buildActivity(IndexActivity.class).setup().get();
        home.findViewById(R.id.linear_index_home_search_base).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The search activity's first fragment hosts the pre-search pages. The loop keeps the view
        // of the SearchPreTbFragment; if there is none, tb stays null and the next line throws.
        Fragment searchPage = search.getSupportFragmentManager().getFragments().get(0);
        View tb = null;
        for (Fragment page : searchPage.getChildFragmentManager().getFragments()) {
            if (page instanceof SearchPreTbFragment) {
                tb = page.getView();
            }
        }
        ViewGroup hot = tb.findViewById(R.id.flowlayout_search_hot);
        // Waits for all seven hot words; index 6 is the last one, the half-price word.
        waitForMain(() -> hot.getChildCount() == 7);
        hot.getChildAt(6).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(HalfFareNewActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private void openFromHome() {
        activity = Robolectric.buildActivity(HalfFareNewActivity.class, routeFromHome()).setup().get();
    }

    private View page(int position) {
        // Returns null until the round's fragment has been added, and also when it has no view
        // yet.
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
        return page == null ? null : page.getView();
    }

    @SuppressWarnings("unchecked")
    private BaseQuickAdapter<NormGoodsBean, ?> goods(int position) {
        View page = page(position);
        RecyclerView list = page == null ? null : page.findViewById(R.id.swipe_target);
        // Unchecked cast: the list's adapter must hold NormGoodsBean items, which the title read
        // in the tests relies on.
        return list == null ? null : (BaseQuickAdapter<NormGoodsBean, ?>) list.getAdapter();
    }

    private boolean goodsShown(int position) {
        // Besides data, the list must be shown, so a loading or status view no longer covers it.
        return goods(position) != null && !goods(position).getData().isEmpty() && page(position).findViewById(R.id.swipe_target).isShown();
    }

    private ViewGroup tabsOf() {
        // The tab widget's first child holds one view per round; the tests expect four rounds.
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.custom_smart_text_tab_half_fare)).getChildAt(0);
    }

    @Test
    public void homeRouteOpensRoundsWithTheCurrentOneSelectedAndItsGoods() {
        openFromHome();
        waitForMain(() -> goodsShown(1));
        assertEquals("每日半价", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        ViewGroup tabs = tabsOf();
        assertEquals(4, tabs.getChildCount());
        // Round 1 is the one in progress. Its tab text reads "12:00 抢购中", it is selected, and the
        // pager opens on it rather than on round 0.
        assertEquals("12:00 抢购中", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertTrue(tabs.getChildAt(1).isSelected());
        assertEquals(1, activity.getViewPager().getCurrentItem());
        assertEquals(10, goods(1).getData().size());
        assertEquals("夏季碎花连衣裙", goods(1).getData().get(0).getTitle());

        RecyclerView list = page(1).findViewById(R.id.swipe_target);
        // Tapping a goods row starts GoodsDetailActivity.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(GoodsDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loadMoreBringsTheNextPage() {
        openFromHome();
        waitForMain(() -> goodsShown(1));
        RecyclerView list = page(1).findViewById(R.id.swipe_target);
        // Scrolling to the last item triggers the next page load, which takes the list from 10 to
        // 12 goods.
        list.scrollToPosition(goods(1).getItemCount() - 1);
        waitForMain(() -> goods(1).getData().size() > 10);
        assertEquals(12, goods(1).getData().size());
    }

    @Test
    public void emptyRoundShowsTheEmptyView() {
        openFromHome();
        waitForMain(() -> goodsShown(1));
        // Round 3 has no goods, so its page shows the empty view instead of a list.
        activity.getViewPager().setCurrentItem(3);
        waitForMain(() -> page(3) != null && page(3).findViewById(R.id.tv_load_status_empty) != null);
        assertTrue(page(3).findViewById(R.id.tv_load_status_empty).isShown());
    }

    @Test
    public void shareReachesEachChannel() {
        openFromHome();
        waitForMain(() -> goodsShown(1));
        activity.findViewById(R.id.image_share).performClick();
        waitForMain(() -> activity.getSupportFragmentManager().findFragmentByTag("CommonShareDialogFragment") != null);
        CommonShareDialogFragment dialog = (CommonShareDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("CommonShareDialogFragment");
        GridView grid = dialog.getDialog().findViewById(R.id.grid_pop_share);

        // Grid positions 0 to 2 map, in this order, to WeChat, WeChat Moments and QQ. Each shares
        // a UMWeb with the same URL and title.
        SHARE_MEDIA[] webPlatforms = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ};
        for (int i = 0; i < webPlatforms.length; i++) {
            // The last share is captured before the click and compared by reference. The wait ends
            // only when a new ShareAction has been recorded.
            ShareAction before = ShareAction.getLastShare();
            grid.performItemClick(null, i, i);
            waitForMain(() -> ShareAction.getLastShare() != before);
            assertEquals(webPlatforms[i], ShareAction.getLastShare().getPlatform());
            UMWeb web = (UMWeb) ShareAction.getLastShare().getMedia();
            assertEquals("https://s.example.com/half", web.toUrl());
            assertEquals("每日半价，好货半价抢", web.getTitle());
        }
        // type 3 saves the share image to the device's pictures
        grid.performItemClick(null, 3, 3);
        // The saved image's display name is the share title followed directly by the URL.
        waitForMain(() -> !shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
        ContentValues saved = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("每日半价，好货半价抢https://s.example.com/half", saved.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));

        // There is no wait before the clipboard read, so item 4 must copy the URL during the click
        // itself.
        grid.performItemClick(null, 4, 4);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://s.example.com/half", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void retryOnErrorLoadsTheRoundsAgain() {
        // The route is built while the test server is still the target. Only the half-fare
        // activity then faces the closed port.
        Intent route = routeFromHome();
        ApiConfig.setServer("http://localhost:1");
        activity = Robolectric.buildActivity(HalfFareNewActivity.class, route).setup().get();
        View status = activity.findViewById(R.id.load_status_view);
        // The error view's retry button is polled until it exists.
        waitForMain(() -> status.findViewById(R.id.btn_load_status_retry) != null);
        View retry = status.findViewById(R.id.btn_load_status_retry);
        assertTrue(retry.isShown());
        // Restarts the server before retry, so the rounds load again and the current round shows
        // ten goods.
        TestServer.start();
        retry.performClick();
        waitForMain(() -> goodsShown(1));
        assertEquals(10, goods(1).getData().size());
    }
}
