/*
 * Checks the goods detail screen under Robolectric on a very tall screen, so every section is laid
 * out. Tests start a detail either by clicking goods on the home activity or through
 * IntentUtil.toGoodsDetail with an id, platform and origin. They then build the started activity
 * from its intent. Displayed text is gathered by walking the whole view tree, so one assertion can
 * require several texts to appear next to each other. The test also checks the content fragment
 * chosen for each platform, the detail pictures, the web page behind the privilege entry and the
 * error view for unknown goods.
 */
package com.galnetia.shoppingguide.page.detail0715;

import static com.galnetia.shoppingguide.TestServer.waitForMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dataoke.shoppingguide.app626447.R;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_net.ApiConfig;
import com.galnetia.shoppingguide.TestServer;
import com.galnetia.shoppingguide.model.IntentGoodsDetailBean;
import com.galnetia.shoppingguide.page.detail0715.adapter.RecGoodDetailNewAdapter;
import com.galnetia.shoppingguide.page.detail0715.detailjd.GoodsDetailsJdFragment;
import com.galnetia.shoppingguide.page.detail0715.detailpdd.GoodsDetailsPddFragment;
import com.galnetia.shoppingguide.page.detail0715.detailtb.GoodsDetailsTbFragment;
import com.galnetia.shoppingguide.page.index.aindex.IndexActivity;
import com.galnetia.shoppingguide.page.web.WebPageActivity;
import com.galnetia.shoppingguide.util.intent.IntentUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** A screen tall enough for every row of a goods detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class GoodsDetailTest {
    /**
     * Built fresh for each test; both home clicks and open start their detail from it.
     */
    private IndexActivity index;

    @Before
    public void setUp() {
        TestServer.start();
        index = Robolectric.buildActivity(IndexActivity.class).setup().get();
    }

    /** The goods detail screen that the activity opened. */
    private static GoodsDetailActivity next(Activity from) {
        // Pops the latest intent started by the given activity and builds it through setup, so
        // each call must follow one start from that activity.
        return Robolectric.buildActivity(GoodsDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private GoodsDetailActivity open(String id, String platform, String origin) {
        IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
        bean.setId(id);
        bean.setPlatform(platform);
        // A null origin is allowed; the defaults test uses it to leave the origin unset.
        bean.setOrigin(origin);
        IntentUtil.toGoodsDetail(index, bean);
        return next(index);
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // Only shown TextViews count, and isShown also checks every ancestor, so text in hidden
        // sections is left out. Each text ends with a newline, so a search for a\nb\nc finds three
        // texts that are consecutive in tree order.
        if (view.isShown() && view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        // Recurses into each child in order; for a leaf view the loop does not run.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private static String shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static Fragment page(GoodsDetailActivity detail) {
        // The platform-specific detail fragment goes in this container; it stays null when the
        // detail fails to load.
        return detail.getSupportFragmentManager().findFragmentById(R.id.frame_goods_detail_content);
    }

    private static RecGoodDetailNewAdapter adapter(Activity detail) {
        return (RecGoodDetailNewAdapter) ((RecyclerView) detail.findViewById(R.id.recycler_goods_detail)).getAdapter();
    }

    private static View textView(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Takes the first view in tree order whose text contains the given text; with no match,
        // get(0) fails with an index error.
        return found.get(0);
    }

    @Test
    public void homeGoodsOpensTaobaoDetailWithPriceCouponShopAndPictures() {
        // Waits for the home list to show the goods; the click then goes to the text's parent, the
        // item that opens the detail.
        waitForMain(() -> shown(index).contains("夏季碎花连衣裙"));
        ((View) textView(index, "夏季碎花连衣裙").getParent()).performClick();
        GoodsDetailActivity detail = next(index);
        String[] texts = {"夏季碎花连衣裙", "券后价 ¥10.9", "淘宝价 ¥16.9", "6元券", "使用期限 2026.07.01-2026.07.31",
                "预估收益 ¥1.2", "店铺：碎花小铺旗舰店", "商品评价(128)", "商品详情", "小** 3分钟前购买了此商品", "每日坚果礼盒  ¥5.9"};
        // Sections of the detail load separately, so the wait lasts until every expected text is
        // present. The asserts then repeat the check one text at a time, with the missing text as
        // the message.
        waitForMain(() -> java.util.Arrays.stream(texts).allMatch(shown(detail)::contains));

        assertTrue(page(detail) instanceof GoodsDetailsTbFragment);
        String shown = shown(detail);
        for (String text : texts) {
            assertTrue(text, shown.contains(text));
        }
        assertEquals(3, adapter(detail).getDetailPicList().size());
    }

    @Test
    public void jdAndPinduoduoHotGoodsOpenTheirOwnPages() {
        // Origin dtk is what lets the hot recommendations section load here.
        GoodsDetailActivity tb = open("2", "tb", "dtk");
        waitForMain(() -> shown(tb).contains("热销推荐"));

        // Both recommendation entries are clicked on the tb detail, so each new detail is popped
        // from tb by next(tb).
        textView(tb, "京东 夏季碎花连衣裙").performClick();
        GoodsDetailActivity jd = next(tb);
        waitForMain(() -> page(jd) != null);
        assertTrue(page(jd) instanceof GoodsDetailsJdFragment);
        // The joined string requires title, coupon price and platform price to be consecutive
        // shown texts, in that order.
        assertTrue(shown(jd).contains("京东 夏季碎花连衣裙\n券后价 ¥84.9\n京东价 ¥94.9"));

        textView(tb, "拼多多 夏季碎花连衣裙").performClick();
        GoodsDetailActivity pdd = next(tb);
        waitForMain(() -> page(pdd) != null);
        assertTrue(page(pdd) instanceof GoodsDetailsPddFragment);
        assertTrue(shown(pdd).contains("拼多多 夏季碎花连衣裙\n券后价 ¥42.9\n拼多多价 ¥60.9"));
    }

    @Test
    public void hotRecommendationsLoadOnlyForDtkOrigin() {
        GoodsDetailActivity detail = open("1", "tb", "tb");
        // Waits for the other sections, so the missing 热销推荐 section cannot just be a section that
        // is still loading.
        waitForMain(() -> shown(detail).contains("店铺") && shown(detail).contains("购买了") && shown(detail).contains("商品详情"));
        assertFalse(shown(detail).contains("热销推荐"));
    }

    @Test
    public void goodsWithoutOriginPriceTypeOrDetailPicturesShowsWithDefaults() {
        GoodsDetailActivity detail = open("3", "tb", null);
        waitForMain(() -> shown(detail).contains("热销推荐") && adapter(detail).getDetailPicList().size() == 3);
        // No origin: the default "dtk" one, whose hot recommendations load; no price type: the shop's own.
        assertTrue(shown(detail).contains("热销推荐"));
        assertTrue(shown(detail).contains("天猫价 ¥30.9"));

        ((GoodsDetailsTbFragment) page(detail)).setDetailPics(null);
        // Setting null pictures hides the third indicator but leaves the adapter's three pictures
        // in place.
        assertEquals(View.GONE, detail.findViewById(R.id.linear_detail_indicator3).getVisibility());
        assertEquals(3, adapter(detail).getDetailPicList().size());
    }

    @Test
    public void privilegeEntryOpensTheConfiguredWebPage() {
        GoodsDetailActivity detail = open("2", "tb", "dtk");
        waitForMain(() -> shown(detail).contains("权益特权"));
        detail.findViewById(R.id.tv_goods_detail_privilege).performClick();
        Intent web = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), web.getComponent().getClassName());
        IntentDataBean bean = (IntentDataBean) web.getSerializableExtra("intentBean");
        // The URL is the h5 base from ApiConfig plus privilege.html, and the entry's own text is
        // passed on as the page title.
        assertEquals(ApiConfig.baseUrl("h5") + "privilege.html", bean.getUrl());
        assertEquals("权益特权", bean.getTitle());
    }

    @Test
    public void goodsTheServerDoesNotKnowShowsTheErrorView() {
        GoodsDetailActivity detail = open("999", "tb", "dtk");
        // An unknown id ends in the load-status retry button, with no content fragment attached.
        waitForMain(() -> detail.findViewById(R.id.btn_load_status_retry) != null);
        assertTrue(detail.findViewById(R.id.btn_load_status_retry).isShown());
        assertNull(page(detail));
    }
}
