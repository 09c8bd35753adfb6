/*
 * Drives the goods share screen end to end under Robolectric. Each test opens a goods detail for
 * an id and platform from the home activity, opens the share entry from the detail's title-bar
 * popup, and builds the share activity that the detail started. The poster pages are read back as
 * pager fragments and their texts are compared field by field. Their QR image is decoded with
 * ZXing to get the URL it carries. The share dialog is driven through its grid, and results are
 * checked through the last recorded ShareAction, the clipboard or the latest toast.
 */
package com.galnetia.shoppingguide.page.detail;

import static com.galnetia.shoppingguide.TestServer.waitForMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dataoke.shoppingguide.app626447.R;
import com.galnetia.shoppingguide.TestServer;
import com.galnetia.shoppingguide.model.IntentGoodsDetailBean;
import com.galnetia.shoppingguide.page.detail.fragment.PosterFiveFragment;
import com.galnetia.shoppingguide.page.detail.fragment.PosterOneFragment;
import com.galnetia.shoppingguide.page.detail.fragment.PosterShareFragment;
import com.galnetia.shoppingguide.page.detail0715.GoodsDetailActivity;
import com.galnetia.shoppingguide.page.index.aindex.IndexActivity;
import com.galnetia.shoppingguide.util.intent.IntentUtil;
import com.galnetia.shoppingguide.widget.dialog.CommonShareDialogFragment1;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class GoodsShareTest {
    /**
     * Built fresh in setUp; openShare starts every goods detail from it.
     */
    private IndexActivity index;

    @Before
    public void setUp() {
        // Called before the activity is built in every test, so the activity never starts without
        // it.
        TestServer.start();
        index = Robolectric.buildActivity(IndexActivity.class).setup().get();
    }

    /** Goods detail's "more" menu, then its share entry. */
    private GoodsShareActivity openShare(String id, String platform) {
        IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
        bean.setId(id);
        bean.setPlatform(platform);
        IntentUtil.toGoodsDetail(index, bean);
        // getNextStartedActivity removes the intent it returns, so each call sees the next start
        // made by that activity.
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, shadowOf(index).getNextStartedActivity()).setup().get();
        // The title-bar button exists only once the detail has loaded, so the click waits for it.
        waitForMain(() -> detail.findViewById(R.id.relative_title_more) != null);
        detail.findViewById(R.id.relative_title_more).performClick();
        ArrayList<View> found = new ArrayList<>();
        // The popup opened by the click is found through the application shadow. findViewsWithText
        // matches views whose text contains the given text, and the first match is clicked, so a
        // missing 分享 entry fails with an index error.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewsWithText(found, "分享", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(GoodsShareActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(GoodsShareActivity.class, next).setup().get();
    }

    private static Fragment poster(GoodsShareActivity share, int position) {
        // FragmentPagerAdapter tags each page fragment as android:switcher:<pager id>:<position>,
        // so this finds the poster at a position only after the pager has created it, and returns
        // null before that.
        return share.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_goods_share + ":" + position);
    }

    private static String text(View poster, int id) {
        return ((TextView) poster.findViewById(id)).getText().toString();
    }

    private static String qrText(View poster) throws Exception {
        // The QR image view must hold a BitmapDrawable, or the cast fails.
        Bitmap qr = ((BitmapDrawable) ((ImageView) poster.findViewById(R.id.img_qr_share1)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        // Copies the bitmap into ARGB ints with a stride equal to the width, the layout
        // RGBLuminanceSource reads.
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels);
        // HybridBinarizer turns luminance into black and white before QRCodeReader decodes it;
        // decode throws when no code is found, so the test fails instead of getting null.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    private static GoodsShareActivity postersShown(GoodsShareActivity share) {
        // Waits only for the last of the five pages, position 4, to have a view; the tests then
        // read all five positions and rely on the earlier ones being ready too.
        waitForMain(() -> poster(share, 4) != null && poster(share, 4).getView() != null);
        return share;
    }

    @Test
    public void detailShareShowsEveryPosterStyleWithPricesEndDateAndQrOfTheShortLink() throws Exception {
        GoodsShareActivity share = postersShown(openShare("1", "tb"));
        // Which fragment fills position 0 depends on the platform: tb goods get
        // PosterShareFragment here, while the jd test expects PosterOneFragment.
        assertTrue(poster(share, 0) instanceof PosterShareFragment);
        assertTrue(poster(share, 4) instanceof PosterFiveFragment);
        // Every style must show the same fields: the 10.9 price sits beside the original ¥16.9 and
        // the 6元券 coupon, and 16.9 − 6 = 10.9.
        for (int i = 0; i < 5; i++) {
            View poster = poster(share, i).getView();
            assertEquals("夏季碎花连衣裙", text(poster, R.id.tv_goods_name));
            assertEquals("券后价¥", text(poster, R.id.tv_price_pre));
            assertEquals("10.9", text(poster, R.id.tv_price));
            assertEquals("¥16.9", text(poster, R.id.tv_price_origin));
            assertEquals("6元券", text(poster, R.id.tv_coupon));
            assertEquals("7月31日前有效", text(poster, R.id.tv_limit_date));
            // The QR must carry the short link, the same URL that copying the link puts on the
            // clipboard.
            assertEquals("https://s.example.com/g/1", qrText(poster));
        }
    }

    @Test
    public void jdGoodsPostersUseTheFixedPriceLabel() throws Exception {
        GoodsShareActivity share = postersShown(openShare("25", "jd"));
        assertTrue(poster(share, 0) instanceof PosterOneFragment);
        for (int i = 0; i < 5; i++) {
            View poster = poster(share, i).getView();
            // For jd goods the price label is 券后价 without the ¥ sign that tb posters show.
            assertEquals("券后价", text(poster, R.id.tv_price_pre));
            assertEquals("8月20日前有效", text(poster, R.id.tv_limit_date));
            assertEquals("https://s.example.com/g/25", qrText(poster));
        }
    }

    private static void shareItem(GoodsShareActivity share, int position) {
        // The dialog fragment is added asynchronously, so the lookup by tag waits for it.
        share.findViewById(R.id.tv_goods_share).performClick();
        waitForMain(() -> share.getSupportFragmentManager().findFragmentByTag("CommonShareDialogFragment1") != null);
        CommonShareDialogFragment1 dialog = (CommonShareDialogFragment1) share.getSupportFragmentManager()
                .findFragmentByTag("CommonShareDialogFragment1");
        GridView grid = dialog.getDialog().findViewById(R.id.grid_pop_share);
        // Five items: four share channels and, at position 4, copying the link.
        assertEquals(5, grid.getCount());
        // AdapterView.performItemClick accepts a null view; position and id are passed as the same
        // number.
        grid.performItemClick(null, position, position);
        // Waiting for the dialog to close keeps the next shareItem call from finding the old one.
        waitForMain(() -> share.getSupportFragmentManager().findFragmentByTag("CommonShareDialogFragment1") == null);
    }

    @Test
    public void shareItemsSendThePosterToTheirChannelAndCopyLinkCopiesTheShortLink() {
        GoodsShareActivity share = postersShown(openShare("1", "tb"));
        // Listed in grid order, positions 0 to 3.
        SHARE_MEDIA[] channels = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA};
        for (int i = 0; i < channels.length; i++) {
            shareItem(share, i);
            assertEquals(channels[i], ShareAction.getLastShare().getPlatform());
            assertTrue(ShareAction.getLastShare().getMedia() instanceof UMImage);
        }
        shareItem(share, 4);
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://s.example.com/g/1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void goodsWithoutShareDataShowsTheFailureToast() {
        // Opening share for goods id 2 must end in the custom toast. Its text is read from the
        // tv_toast_custom view of the toast's own layout.
        openShare("2", "tb");
        waitForMain(() -> ShadowToast.getLatestToast() != null);
        assertEquals("分享内容加载失败", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_custom)).getText().toString());
    }
}
