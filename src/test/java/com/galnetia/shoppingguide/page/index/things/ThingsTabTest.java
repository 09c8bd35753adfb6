/*
 * Robolectric tests for the home screen's things tab, run against the local test server that setUp
 * starts before each test. Every test first calls openTab, which builds a fresh IndexActivity and
 * switches to the tab. The helpers then step down the fragment tree. They find the
 * IndexThingsFragment, then its first pager page, the ThingPickFragment, then a page of its inner
 * sub pager whose root view is a RecyclerView backed by a BaseQuickAdapter. Loading is
 * asynchronous, so each assert that depends on data is preceded by a waitForMain call with the
 * condition it needs. The share tests pass from dialog to dialog by fragment tag: share_tip, then
 * share or share_poster, then share_channel.
 */
package com.galnetia.shoppingguide.page.index.things;

import static com.galnetia.shoppingguide.TestServer.waitForMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dataoke.shoppingguide.app626447.R;
import com.dtk.lib_base.cache.ConfigCache;
import com.dtk.lib_net.ApiConfig;
import com.galnetia.shoppingguide.GuideApplication;
import com.galnetia.shoppingguide.TestServer;
import com.galnetia.shoppingguide.config.ShareConfig;
import com.galnetia.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ThingsTabTest {
    /**
     * Set only by openTab and read by pick, so pick and every helper built on it need openTab to
     * have run first.
     */
    private IndexActivity activity;

    @Before
    public void setUp() {
        // The retry tests point ApiConfig at a closed port and then call start again before
        // pressing retry.
        TestServer.start();
    }

    private IndexActivity openTab() {
        // setup() drives the activity through create, start and resume, so its views exist before
        // the tab is clicked.
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.tv_index_tab_things).performClick();
        // Runs the work the click queued on the main looper, such as fragment transactions, before
        // any lookup.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Pager pages are found by the tag built from pager id and position, for example
     * "android:switcher:" + pagerId + ":0" for the first page. A null parent gives null instead of
     * throwing, so chains such as page(pick(), ...) can be polled before the fragments exist.
     */
    private static Fragment page(Fragment parent, int pagerId, int position) {
        return parent == null ? null
                : parent.getChildFragmentManager().findFragmentByTag("android:switcher:" + pagerId + ":" + position);
    }

    /**
     * Keeps the last IndexThingsFragment found. The result is null when there is none or when
     * pager page 0 has not been added yet.
     */
    private ThingPickFragment pick() {
        Fragment things = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexThingsFragment) things = f;
        }
        return (ThingPickFragment) page(things, R.id.things_view_pager, 0);
    }

    /**
     * Returns null until the sub page and its view exist. The page's root view is cast straight to
     * RecyclerView, so that root must be the list itself.
     */
    private BaseQuickAdapter<?, ?> goods(int child) {
        Fragment sub = page(pick(), R.id.sub_viewpager, child);
        return sub == null || sub.getView() == null ? null : (BaseQuickAdapter<?, ?>) ((RecyclerView) sub.getView()).getAdapter();
    }

    /**
     * True only once the adapter holds at least one item, which makes it usable as a wait
     * condition.
     */
    private boolean goodsShown(int child) {
        return goods(child) != null && !goods(child).getData().isEmpty();
    }

    private RecyclerView openFirstList() {
        openTab();
        waitForMain(() -> goodsShown(0));
        RecyclerView list = (RecyclerView) page(pick(), R.id.sub_viewpager, 0).getView();
        // Having data is not enough: the tests call getChildAt(0), so they also wait for rows to
        // be laid out.
        waitForMain(() -> list.getChildCount() > 0);
        return list;
    }

    /**
     * Idles first so a dialog shown by the previous click has been committed. The search covers
     * only the child fragments of the first sub page, and a missing tag returns null, which fails
     * at the later getDialog call.
     */
    private DialogFragment dialog(String tag) {
        ShadowLooper.idleMainLooper();
        return (DialogFragment) page(pick(), R.id.sub_viewpager, 0).getChildFragmentManager().findFragmentByTag(tag);
    }

    private static void clickItem(View list, int position) {
        // The holder at a position may not be bound yet, so the wait comes before the click.
        waitForMain(() -> ((RecyclerView) list).findViewHolderForAdapterPosition(position) != null);
        ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void tabShowsCategoriesAndFirstChildGoods() {
        RecyclerView list = openFirstList();
        // The first child of things_tab holds one view per top tab, so two children means two
        // tabs.
        assertEquals(2, ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.things_tab)).getChildAt(0)).getChildCount());
        assertEquals(7, ((ViewPager) pick().getView().findViewById(R.id.sub_viewpager)).getAdapter().getCount());
        assertEquals(10, goods(0).getData().size());
        assertEquals("连衣裙好物推荐1：今日券后价更低，快来看看", text(list.getChildAt(0), R.id.tv_things_content));
    }

    /**
     * On the first visit, opening the tab starts ThingsIntroActivity; the captured intent is
     * replayed to build it.
     */
    private ThingsIntroActivity openIntro() {
        Intent next = shadowOf(openTab()).getNextStartedActivity();
        assertEquals(ThingsIntroActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ThingsIntroActivity.class, next).setup().get();
    }

    private static int shownColor(ThingsIntroActivity intro) {
        // The cast holds only while the intro image is a ColorDrawable. The tests therefore
        // compare colours rather than resource ids.
        return ((ColorDrawable) ((ImageView) intro.findViewById(R.id.img_intross)).getDrawable()).getColor();
    }

    @Test
    public void introStepsThroughItsImagesClosesAndDoesNotOpenAgain() {
        ThingsIntroActivity intro = openIntro();
        int[] images = {R.mipmap.bg_intro_thing1, R.mipmap.bg_intro_thing2, R.mipmap.bg_intro_thing3};
        // Each click moves to the next image. The activity is not finishing before any of the
        // three clicks and is finishing after the third.
        for (int image : images) {
            ShadowLooper.idleMainLooper();
            assertEquals(((ColorDrawable) RuntimeEnvironment.getApplication().getDrawable(image)).getColor(), shownColor(intro));
            assertFalse(intro.isFinishing());
            intro.findViewById(R.id.img_intross).performClick();
        }
        assertTrue(intro.isFinishing());
        // openTab builds a new IndexActivity here, so the record that the intro was seen outlives
        // the activity that showed it.
        assertNull(shadowOf(openTab()).getNextStartedActivity());
    }

    @Test
    public void skipClosesTheIntroAtOnce() {
        ThingsIntroActivity intro = openIntro();
        intro.findViewById(R.id.tv_pass_intro).performClick();
        assertTrue(intro.isFinishing());
    }

    @Test
    public void popupPicksAChildPage() {
        openTab();
        waitForMain(() -> goodsShown(0));
        View root = pick().getView();
        // The arrow shows the category popup. Choosing item 5 must hide it, move the sub pager to
        // page 5 and load that page's two goods.
        root.findViewById(R.id.img_arrrow_choise).performClick();
        View pop = root.findViewById(R.id.user_pop_choice_things_category);
        assertEquals(View.VISIBLE, pop.getVisibility());
        clickItem(root.findViewById(R.id.recycleView), 5);
        assertEquals(View.GONE, pop.getVisibility());
        assertEquals(5, ((ViewPager) root.findViewById(R.id.sub_viewpager)).getCurrentItem());
        waitForMain(() -> goodsShown(5));
        assertEquals(2, goods(5).getData().size());
    }

    @Test
    public void shareDialogOpensChannelDialogThatSharesToTheChosenChannel() {
        RecyclerView list = openFirstList();
        list.getChildAt(0).findViewById(R.id.tv_things_share).performClick();
        // Picking the multi-picture layout in share_tip leads to the share dialog. Item 1 of its
        // list then opens share_channel for the 微信 channel.
        dialog("share_tip").getDialog().findViewById(R.id.layout_share_mul_pic).performClick();
        clickItem(dialog("share").getDialog().findViewById(R.id.recycler), 1);
        View channel = dialog("share_channel").getDialog().getWindow().getDecorView();
        assertEquals("微信", text(channel, R.id.tv_share_cahnel_desc));
        assertTrue(text(channel, R.id.tv_share_sucess_desc).startsWith("请打开微信"));
        // Tapping the channel text shows a toast with a custom view. Idling lets that toast be
        // posted before it is read.
        channel.findViewById(R.id.tv_share_cahnel_desc).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("分享成功", text(ShadowToast.getLatestToast().getView(), R.id.tv_toast_custom));
    }

    @Test
    public void saveChannelsSaveTheItemsPicturesAndVideo() {
        RecyclerView list = openFirstList();
        list.getChildAt(0).findViewById(R.id.tv_things_share).performClick();
        // Saving pictures goes through item 0 of the share dialog and writes through the content
        // resolver.
        dialog("share_tip").getDialog().findViewById(R.id.layout_share_save_pic).performClick();
        clickItem(dialog("share").getDialog().findViewById(R.id.recycler), 0);
        assertTrue(text(dialog("share_channel").getDialog().getWindow().getDecorView(), R.id.tv_share_sucess_desc).startsWith("请打开保存图片"));
        // Waits for exactly two inserts. The second insert's display name is the first item's
        // text.
        waitForMain(() -> shadowOf(activity.getContentResolver()).getInsertStatements().size() == 2);
        assertEquals("连衣裙好物推荐1：今日券后价更低，快来看看", shadowOf(activity.getContentResolver()).getInsertStatements()
                .get(1).getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));

        list.getChildAt(0).findViewById(R.id.tv_things_share).performClick();
        // The video path instead queues a single DownloadManager request for the item's video URL.
        dialog("share_tip").getDialog().findViewById(R.id.layout_share_save_video).performClick();
        clickItem(dialog("share").getDialog().findViewById(R.id.recycler), 0);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        assertEquals("https://v.example.com/1.mp4", shadowOf(downloads.getRequest(0)).getUri().toString());
    }

    @Test
    public void posterChannelsFollowTheShareConfig() {
        RecyclerView list = openFirstList();
        // Waits until the app config reports weibo sharing as on, so the config has been read
        // before the cached flag is turned off. With the flag off, the poster dialog lists three
        // channels.
        waitForMain(() -> GuideApplication.getConfig().isShareWeibo());
        ConfigCache.getInstance(RuntimeEnvironment.getApplication()).putBoolean(ShareConfig.KEY_WEIBO, false);
        list.getChildAt(0).findViewById(R.id.tv_things_share).performClick();
        dialog("share_tip").getDialog().findViewById(R.id.layout_share_poster).performClick();
        RecyclerView channels = dialog("share_poster").getDialog().findViewById(R.id.recycler);
        assertEquals(3, channels.getAdapter().getItemCount());
        clickItem(channels, 1);
        assertEquals("点击打开微信", text(dialog("share_channel").getDialog().getWindow().getDecorView(), R.id.tv_share_cahnel_desc));
    }

    @Test
    public void unreachableServerShowsErrorWithRetry() {
        // Port 1 on localhost refuses connections, so the tab's first load fails.
        ApiConfig.setServer("http://localhost:1");
        openTab();
        View status = activity.findViewById(R.id.things_load_status_view);
        // The retry button is only found once the error view has been set up, so the test polls
        // for it.
        waitForMain(() -> status.findViewById(R.id.btn_load_status_retry) != null);
        View retry = status.findViewById(R.id.btn_load_status_retry);
        assertTrue(retry.isShown());
        // Restarts the test server before the retry, so the second load succeeds and fills the
        // first child page with ten goods.
        TestServer.start();
        retry.performClick();
        waitForMain(() -> goodsShown(0));
        assertEquals(10, goods(0).getData().size());
    }
}
