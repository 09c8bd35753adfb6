/*
 * Exercises the brand sale page end to end against the stub server. It is reached through the home
 * screen's floating ad and shows category tabs over a ViewPager of brand lists. The lists load
 * more items on scroll and refresh back to the first page. Sharing goes through a grid of
 * channels, and a failed load recovers through a retry button. Helpers find each pager page by its
 * android:switcher tag and read its list adapter's data. They return null while the page or list
 * does not exist yet, so waitForMain can poll until the data arrives.
 */
package com.galnetia.shoppingguide.page.brand;

import static com.galnetia.shoppingguide.TestServer.waitForMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dataoke.shoppingguide.app626447.R;
import com.dtk.lib_net.ApiConfig;
import com.galnetia.shoppingguide.TestServer;
import com.galnetia.shoppingguide.page.brand.presenter.BrandApi;
import com.galnetia.shoppingguide.page.index.aindex.IndexActivity;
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
public class BrandPageTest {
    private BrandActivity activity;

    @Before
    public void setUp() {
        // Every test starts pointed at the stub server. Tests that switch to a dead address call
        // start again later to point back.
        TestServer.start();
    }

    /** The home page's floating ad carries the brand page's jump entry. */
    private void openFromHome() {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        View ad = index.findViewById(R.id.image_float_index_ad);
        // The ad shows only after its data loads, so the click waits for it.
        waitForMain(ad::isShown);
        assertTrue(ad.isShown());
        ad.performClick();
        // Under Robolectric the click only records the intent it started. The brand activity is
        // then built from that intent so its extras reach it.
        Intent next = shadowOf(index).getNextStartedActivity();
        assertEquals(BrandActivity.class.getName(), next.getComponent().getClassName());
        activity = Robolectric.buildActivity(BrandActivity.class, next).setup().get();
    }

    private View page(int position) {
        // Null until the pager has created the fragment for that position.
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
        return page == null ? null : page.getView();
    }

    @SuppressWarnings("unchecked")
    private BaseQuickAdapter<BrandApi.Brand, ?> brands(int position) {
        View page = page(position);
        RecyclerView list = page == null ? null : page.findViewById(R.id.swipe_target);
        return list == null ? null : (BaseQuickAdapter<BrandApi.Brand, ?>) list.getAdapter();
    }

    private boolean brandsShown(int position) {
        // Used as a poll condition: it is true only once the page's list holds at least one brand.
        return brands(position) != null && !brands(position).getData().isEmpty();
    }

    @Test
    public void homeAdOpensBrandPageWithCategoryTabsAndTheirBrands() {
        openFromHome();
        waitForMain(() -> brandsShown(0));
        assertEquals("品牌特卖", activity.getTitleView().getText().toString());
        // The tab strip's first child holds one view per category, four here.
        assertEquals(4, ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.custom_smart_text_tab)).getChildAt(0)).getChildCount());
        assertEquals("女装", activity.getViewPager().getAdapter().getPageTitle(0));
        assertEquals(10, brands(0).getData().size());
        assertEquals("花语", brands(0).getData().get(0).name);
        assertEquals(3, brands(0).getData().get(0).goods.size());

        activity.getViewPager().setCurrentItem(1);
        waitForMain(() -> brandsShown(1));
        assertEquals(3, brands(1).getData().size());
        assertEquals("水光", brands(1).getData().get(0).name);
    }

    @Test
    public void loadMoreAndRefresh() {
        openFromHome();
        waitForMain(() -> brandsShown(0));
        RecyclerView list = page(0).findViewById(R.id.swipe_target);
        // Scrolling to the last item triggers loading more; the stub's next page adds two, giving
        // 12.
        list.scrollToPosition(brands(0).getItemCount() - 1);
        waitForMain(() -> brands(0).getData().size() > 10);
        assertEquals(12, brands(0).getData().size());

        list.scrollToPosition(0);
        ((SwipeToLoadLayout) page(0).findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        // A refresh from the top reloads the first page and replaces the data, bringing the count
        // back to 10.
        waitForMain(() -> brands(0).getData().size() == 10);
        assertEquals(10, brands(0).getData().size());
    }

    @Test
    public void shareChannelsShareTheContentLinkAndTitle() {
        openFromHome();
        waitForMain(() -> brandsShown(0));
        activity.findViewById(R.id.image_share).performClick();
        // The share dialog fragment is not there right after the click, so the test polls for it.
        waitForMain(() -> activity.getSupportFragmentManager().findFragmentByTag("CommonShareDialogFragment") != null);
        CommonShareDialogFragment dialog = (CommonShareDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("CommonShareDialogFragment");
        GridView grid = dialog.getDialog().findViewById(R.id.grid_pop_share);
        // The grid has five channels: three share a web link, one shares plain text, and the last
        // copies the link.
        assertEquals(5, grid.getCount());

        SHARE_MEDIA[] webPlatforms = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ};
        for (int i = 0; i < webPlatforms.length; i++) {
            ShareAction before = ShareAction.getLastShare();
            grid.performItemClick(null, i, i);
            // A new share is detected when the last recorded share becomes a different object.
            waitForMain(() -> ShareAction.getLastShare() != before);
            assertEquals(webPlatforms[i], ShareAction.getLastShare().getPlatform());
            UMWeb web = (UMWeb) ShareAction.getLastShare().getMedia();
            assertEquals("https://s.example.com/brand", web.toUrl());
            assertEquals("品牌特卖，大牌低至三折", web.getTitle());
        }
        ShareAction before = ShareAction.getLastShare();
        grid.performItemClick(null, 3, 3);
        waitForMain(() -> ShareAction.getLastShare() != before);
        assertEquals(SHARE_MEDIA.SINA, ShareAction.getLastShare().getPlatform());
        // This channel sends plain text: the title with the link appended directly after it.
        assertEquals("品牌特卖，大牌低至三折https://s.example.com/brand", ShareAction.getLastShare().getText());

        // The last channel writes the link to the clipboard.
        grid.performItemClick(null, 4, 4);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://s.example.com/brand", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void retryOnErrorViewLoadsAgain() {
        // Port 1 on localhost accepts no connection, so the first load fails and the status view
        // offers a retry.
        ApiConfig.setServer("http://localhost:1");
        activity = Robolectric.buildActivity(BrandActivity.class).setup().get();
        View status = activity.findViewById(R.id.load_status_view);
        // The retry button is looked up inside the status view, and the test waits until it can be
        // found there.
        waitForMain(() -> status.findViewById(R.id.btn_load_status_retry) != null);
        View retry = status.findViewById(R.id.btn_load_status_retry);
        assertTrue(retry.isShown());
        // The stub server address is restored before retrying, so the retry succeeds.
        TestServer.start();
        retry.performClick();
        waitForMain(() -> brandsShown(0));
        assertEquals(10, brands(0).getData().size());
    }

    @Test
    public void listRetryOnErrorViewLoadsAgain() {
        openFromHome();
        waitForMain(() -> brandsShown(0));
        // The server address is broken only after the first tab has loaded, so the failure hits
        // the second tab's first load.
        ApiConfig.setServer("http://localhost:1");
        activity.getViewPager().setCurrentItem(1);
        waitForMain(() -> page(1) != null && page(1).findViewById(R.id.btn_load_status_retry) != null);
        View retry = page(1).findViewById(R.id.btn_load_status_retry);
        assertTrue(retry.isShown());
        TestServer.start();
        retry.performClick();
        waitForMain(() -> brandsShown(1));
        assertEquals(3, brands(1).getData().size());
    }
}
