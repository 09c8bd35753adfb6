/*
 * Opens the detail page of goods 4 from the home page and checks its video. The first gallery page
 * is a cover with a play button, and tapping the cover or a picture opens the resource browser at
 * that page. The browser's video asks before playing unless Wi-Fi is active. setUp gives the video
 * URL media info and collects each MediaPlayer's shadow, so the tests read the first player's
 * state.
 */
package com.galnetia.shoppingguide.page.video;

import static com.galnetia.shoppingguide.TestServer.waitForMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dataoke.shoppingguide.app626447.R;
import com.dtk.lib_view.dialog.ConfirmDialog;
import com.galnetia.shoppingguide.TestServer;
import com.galnetia.shoppingguide.model.IntentGoodsDetailBean;
import com.galnetia.shoppingguide.page.detail0715.GoodsDetailActivity;
import com.galnetia.shoppingguide.page.index.aindex.IndexActivity;
import com.galnetia.shoppingguide.util.intent.IntentUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** Goods 4 has a video before its two pictures. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class GoodsVideoTest {
    /**
     * The URL the goods video is expected to load; it is the only data source given media info
     * here.
     */
    private static final String VIDEO = "https://video.example.com/goods/4.mp4";
    /**
     * Filled in creation order by the create listener, so get(0) is the first player made.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private ActivityController<GoodsDetailActivity> detailController;
    private GoodsDetailActivity detail;

    @Before
    public void setUp() {
        TestServer.start();
        // MediaInfo(60000, 0) gives a 60000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // The home page only provides the activity from which IntentUtil.toGoodsDetail starts the
        // detail screen; that started intent is then built into the real activity.
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
        bean.setId("4");
        bean.setPlatform("tb");
        bean.setOrigin("dtk");
        IntentUtil.toGoodsDetail(index, bean);
        detailController = Robolectric.buildActivity(GoodsDetailActivity.class, shadowOf(index).getNextStartedActivity()).setup();
        detail = detailController.get();
        // Waiting for the cover view means each test begins with the player area in place.
        waitForMain(() -> detail.findViewById(R.id.img_goods_detail_player_cover) != null);
    }

    private static GoodsResourceBroswerActivity browser(Activity from) {
        GoodsResourceBroswerActivity browser = Robolectric.buildActivity(GoodsResourceBroswerActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        waitForMain(() -> pager(browser).getChildCount() > 0);
        return browser;
    }

    private static ViewPager pager(GoodsResourceBroswerActivity browser) {
        // The pager is found as the first child of the content root rather than by an id.
        return (ViewPager) ((ViewGroup) browser.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The gallery's page in view when it is a picture. */
    private static View shownPage(ViewPager gallery) {
        for (int i = 0; i < gallery.getChildCount(); i++) {
            // The page in view is the one whose left edge equals the pager's scroll offset. Only
            // ImageView children are checked, so null comes back while the video page is in view.
            if (gallery.getChildAt(i) instanceof ImageView && gallery.getChildAt(i).getLeft() == gallery.getScrollX()) {
                return gallery.getChildAt(i);
            }
        }
        return null;
    }

    private void waitForState(ShadowMediaPlayer.State state) {
        // get(0) is read only after the list is non-empty, so the wait does not throw before any
        // player exists.
        waitForMain(() -> !players.isEmpty() && players.get(0).getState() == state);
        assertEquals(state, players.get(0).getState());
    }

    private TextView start() {
        return detail.findViewById(R.id.tv_goods_detail_player_start);
    }

    @Test
    public void videoGoodsShowsItsCoverFirstInTheBanner() {
        ViewPager gallery = detail.findViewById(R.id.vp_goods_detail_gallery);
        // 3 pages: the video first, then the two pictures.
        assertEquals(3, gallery.getAdapter().getCount());
        assertEquals(0, gallery.getCurrentItem());
        assertTrue(detail.findViewById(R.id.img_goods_detail_player_cover).isShown());
        assertEquals("播放", start().getText().toString());
        assertTrue(players.isEmpty());
    }

    @Test
    public void playStartsTheVideoAndPausePausesIt() {
        // The first tap plays, turning the label from 播放 (play) to 暂停 (pause) and hiding the
        // cover; the second tap pauses.
        start().performClick();
        waitForState(ShadowMediaPlayer.State.STARTED);
        assertEquals(DataSource.toDataSource(VIDEO), players.get(0).getDataSource());
        assertFalse(detail.findViewById(R.id.img_goods_detail_player_cover).isShown());
        assertEquals("暂停", start().getText().toString());

        start().performClick();
        waitForState(ShadowMediaPlayer.State.PAUSED);
        assertEquals("播放", start().getText().toString());
    }

    @Test
    public void offWifiTheBrowsersVideoAsksBeforePlaying() {
        detail.findViewById(R.id.img_goods_detail_player_cover).performClick();
        GoodsResourceBroswerActivity browser = browser(detail);
        assertEquals(0, pager(browser).getCurrentItem());

        // No Wi-Fi network is set in this test, so the cover asks for confirmation first.
        browser.findViewById(R.id.img_cover).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog instanceof ConfirmDialog && dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The main looper is idled so that anything the button posted has run before the dialog is
        // checked.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertTrue(players.isEmpty());
        assertTrue(browser.findViewById(R.id.layout_thumb).isShown());

        browser.findViewById(R.id.img_cover).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForState(ShadowMediaPlayer.State.STARTED);
        assertEquals(DataSource.toDataSource(VIDEO), players.get(0).getDataSource());
        assertFalse(browser.findViewById(R.id.layout_thumb).isShown());
    }

    @Test
    public void onWifiTheBrowsersVideoPlaysWithoutAsking() {
        ConnectivityManager manager = (ConnectivityManager) detail.getSystemService(Context.CONNECTIVITY_SERVICE);
        // An active, connected Wi-Fi network makes the browser skip the question.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        detail.findViewById(R.id.img_goods_detail_player_cover).performClick();
        GoodsResourceBroswerActivity browser = browser(detail);
        browser.findViewById(R.id.img_cover).performClick();
        waitForState(ShadowMediaPlayer.State.STARTED);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void tappingAPictureOpensTheBrowserAtIt() {
        ViewPager gallery = detail.findViewById(R.id.vp_goods_detail_gallery);
        // Jumps without animation to page 2, the second picture; the wait lets layout place it at
        // the scroll offset.
        gallery.setCurrentItem(2, false);
        waitForMain(() -> shownPage(gallery) != null);
        shownPage(gallery).performClick();
        // The browser opens at the same index as the tapped picture.
        assertEquals(2, pager(browser(detail)).getCurrentItem());
    }

    @Test
    public void leavingThePageReleasesThePlayer() {
        start().performClick();
        waitForState(ShadowMediaPlayer.State.STARTED);
        detail.onBackPressed();
        // Drives the lifecycle through pause, stop and destroy; END is the state a MediaPlayer
        // enters after release.
        detailController.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }
}
