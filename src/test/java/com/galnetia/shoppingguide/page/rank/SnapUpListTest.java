/*
 * Robolectric tests for SnapUpActivity, the ranking list, opened against the local test server.
 * setUp builds an IndexActivity that acts as the launcher. open() routes a snap-up jump through
 * JumpRouter, carrying the goods id to highlight in the bean's url. It then builds the activity
 * from the intent the index started. Rows are read from the BaseQuickAdapter behind swipe_target.
 * Each row click is checked through the IntentGoodsDetailBean in the started intent's "intentBean"
 * extra. The tests cover the home entry, the top-three row, the floating position button, the
 * timed refresh and retry after an error.
 */
package com.galnetia.shoppingguide.page.rank;

import static com.galnetia.shoppingguide.TestServer.waitForMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dataoke.shoppingguide.app626447.R;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_net.ApiConfig;
import com.galnetia.shoppingguide.TestServer;
import com.galnetia.shoppingguide.model.IntentGoodsDetailBean;
import com.galnetia.shoppingguide.page.detail0715.GoodsDetailActivity;
import com.galnetia.shoppingguide.page.index.aindex.IndexActivity;
import com.galnetia.shoppingguide.util.route.jump.JumpRouter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SnapUpListTest {
    private IndexActivity index;
    private SnapUpActivity snapUp;

    @Before
    public void setUp() {
        TestServer.start();
        // A new index activity per test, so getNextStartedActivity only sees intents from the
        // current test.
        index = Robolectric.buildActivity(IndexActivity.class).setup().get();
    }

    /** Opens the snap-up list by its jump, highlighting the goods with this id. */
    private void open(String goodsId) {
        IntentDataBean bean = new IntentDataBean();
        bean.setType(JumpRouter.TYPE_SNAP_UP);
        bean.setUrl(goodsId);
        JumpRouter.routeIntentData(bean, index);
        // Replays the intent the router started from the index, which builds the snap-up activity
        // with the same extras.
        snapUp = Robolectric.buildActivity(SnapUpActivity.class, shadowOf(index).getNextStartedActivity()).setup().get();
    }

    private RecyclerView list() {
        return snapUp.findViewById(R.id.swipe_target);
    }

    private int firstVisible() {
        return ((LinearLayoutManager) list().getLayoutManager()).findFirstVisibleItemPosition();
    }

    private List<?> rows() {
        // Null-safe through list and adapter, so it can be polled before the activity has laid
        // anything out.
        return list() == null || list().getAdapter() == null ? null : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list().getAdapter()).getData();
    }

    private boolean loaded() {
        return rows() != null && !rows().isEmpty();
    }

    private static String text(View cell, int id) {
        return ((TextView) cell.findViewById(id)).getText().toString();
    }

    private View row(int position) {
        // Throws if the position is not bound, so it is only used for rows already on screen.
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private IntentGoodsDetailBean openedGoods() {
        Intent next = shadowOf(snapUp).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        return (IntentGoodsDetailBean) next.getSerializableExtra("intentBean");
    }

    @Test
    public void homeEntryOpensTheListInRankOrderAtItsGoods() {
        View entry = index.findViewById(R.id.linear_index_home_strategy_btn);
        // The entry's label arrives after the home data loads, so the wait needs it shown and
        // non-empty.
        waitForMain(() -> entry.isShown() && text(entry, R.id.tv_index_home_strategy_btn).length() > 0);
        assertEquals("疯抢榜", text(entry, R.id.tv_index_home_strategy_btn));
        entry.performClick();
        snapUp = Robolectric.buildActivity(SnapUpActivity.class, shadowOf(index).getNextStartedActivity()).setup().get();
        // The list scrolls itself to the highlighted goods. The test waits for both the data and
        // that scroll, ending with position 13 first.
        waitForMain(() -> loaded() && firstVisible() == 13);

        assertEquals(22, rows().size());
        // goods "9" is rank 16: the list opens with it at the top
        assertEquals("16", text(row(13), R.id.tv_snap_up_rank));
        assertEquals("17", text(row(14), R.id.tv_snap_up_rank));
        row(13).performClick();
        IntentGoodsDetailBean goods = openedGoods();
        assertEquals("9", goods.getId());
        // The event route records the path from the home page through the ranking page and its
        // category.
        assertEquals("首页/疯抢榜栏目页/疯抢榜分类1", goods.getEventRoute());
    }

    @Test
    public void topThreeAndRowsOpenTheirGoodsDetail() {
        open("");
        waitForMain(this::loaded);
        // The first row contains a separate cell per top-three rank. Clicking the rank-2 cell
        // opens goods 23, and the rank-4 row opens goods 21.
        View first = row(0).findViewById(R.id.relative_rank_1_base);
        assertEquals("1", text(first, R.id.tv_snap_up_rank));
        assertEquals("记忆棉枕头", text(first, R.id.tv_snap_up_name));
        assertEquals("已抢1888件", text(first, R.id.tv_snap_up_sales));
        assertEquals("4", text(row(1), R.id.tv_snap_up_rank));
        row(0).findViewById(R.id.relative_rank_2_base).performClick();
        assertEquals("23", openedGoods().getId());
        row(1).performClick();
        assertEquals("21", openedGoods().getId());
    }

    @Test
    public void floatButtonShowsPositionPastAPageAndGoesBackToTop() {
        open("");
        waitForMain(this::loaded);
        View floatBtn = snapUp.findViewById(R.id.relative_float_btn);
        // The float button stays hidden at the top of the list.
        assertFalse(floatBtn.isShown());
        ((LinearLayoutManager) list().getLayoutManager()).scrollToPositionWithOffset(15, 0);
        waitForMain(floatBtn::isShown);
        assertTrue(snapUp.findViewById(R.id.linear_float_btn_num).isShown());
        assertEquals("16", ((TextView) snapUp.findViewById(R.id.tv_float_btn_num_current)).getText().toString());
        assertEquals("22", ((TextView) snapUp.findViewById(R.id.tv_float_btn_num_total)).getText().toString());

        snapUp.findViewById(R.id.linear_float_btn_to_top).performClick();
        // The to-top button scrolls back to position 0, and the float button hides again.
        waitForMain(() -> firstVisible() == 0);
        assertFalse(floatBtn.isShown());
    }

    @Test
    public void countDownToTheNextUpdateThenLoadsTheNewRanking() {
        open("");
        waitForMain(this::loaded);
        List<?> before = rows();
        // The pattern accepts 02:00:00 or up to nine seconds less, to allow for time spent
        // loading.
        assertTrue(text(row(0), R.id.tv_snap_up_count_down).matches("距下次更新 (02:00:00|01:59:5\\d)"));
        // Advancing the main looper clock by two hours reaches the update time. rows() is then
        // compared by reference, so a new data list marks the reload.
        ShadowLooper.idleMainLooper(2, TimeUnit.HOURS);
        waitForMain(() -> rows() != before);
        assertEquals(22, rows().size());
    }

    @Test
    public void errorShowsErrorViewAndRetryLoads() {
        ApiConfig.setServer("http://localhost:1");
        open("");
        // Waits until the retry button both exists and is shown.
        waitForMain(() -> snapUp.findViewById(R.id.btn_load_status_retry) != null
                && snapUp.findViewById(R.id.btn_load_status_retry).isShown());
        TestServer.start();
        snapUp.findViewById(R.id.btn_load_status_retry).performClick();
        waitForMain(this::loaded);
        assertEquals(22, rows().size());
        // After the retry succeeds, the list holds 22 rows and the error view's retry button is
        // hidden.
        assertFalse(snapUp.findViewById(R.id.btn_load_status_retry).isShown());
    }
}
