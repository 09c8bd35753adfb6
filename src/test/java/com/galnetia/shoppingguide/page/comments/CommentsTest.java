/*
 * Tests the goods detail's comments and questions panels against the stub server, on a tall
 * screen. A detail page is opened through the app's own intent helper from the launcher. Nested
 * child fragments are then found by type inside the detail's content fragment. texts() flattens
 * every shown TextView under a view into newline-separated lines. The tests both poll on that text
 * and compare it with expected strings.
 */
package com.galnetia.shoppingguide.page.comments;

import static com.galnetia.shoppingguide.TestServer.waitForMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dataoke.shoppingguide.app626447.R;
import com.galnetia.shoppingguide.TestServer;
import com.galnetia.shoppingguide.model.IntentGoodsDetailBean;
import com.galnetia.shoppingguide.page.detail0715.GoodsDetailActivity;
import com.galnetia.shoppingguide.page.detail0715.detailtb.GoodsDetailsTbCommentsFragment;
import com.galnetia.shoppingguide.page.detail0715.detailtb.GoodsDetailsTbFragment;
import com.galnetia.shoppingguide.page.index.aindex.IndexActivity;
import com.galnetia.shoppingguide.util.intent.IntentUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class CommentsTest {
    private IndexActivity index;

    @Before
    public void setUp() {
        TestServer.start();
        index = Robolectric.buildActivity(IndexActivity.class).setup().get();
    }

    private GoodsDetailActivity openDetail(String id) {
        IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
        bean.setId(id);
        bean.setPlatform("tb");
        bean.setOrigin("dtk");
        IntentUtil.toGoodsDetail(index, bean);
        // The detail is built from the intent the launcher actually started, and the test waits
        // for its content fragment.
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                shadowOf(index).getNextStartedActivity()).setup().get();
        waitForMain(() -> page(detail) != null);
        return detail;
    }

    private static Fragment page(GoodsDetailActivity detail) {
        return detail.getSupportFragmentManager().findFragmentById(R.id.frame_goods_detail_content);
    }

    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        // A null parent gives null instead of throwing, so chained lookups can be polled before
        // the fragments exist. The first fragment of the requested type is returned.
        for (Fragment f : parent == null ? new ArrayList<Fragment>() : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // Children are visited whether or not the parent is a TextView. Each child checks isShown
        // itself, so views under a hidden parent add nothing.
        if (view.isShown() && view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private static String shown(Fragment fragment) {
        // Returns empty text when the fragment or its view is missing, so contains() polls just
        // return false until it appears.
        return fragment == null || fragment.getView() == null ? "" : texts(fragment.getView());
    }

    /** Goods 1's detail with its comments opened from the comments entry. */
    private FragmentComments openComments(GoodsDetailActivity detail) {
        // The comments entry's label includes the comment count, and the test waits until that
        // label appears.
        waitForMain(() -> texts(detail.getWindow().getDecorView()).contains("商品评价(128)"));
        List<View> entry = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case; the
        // first match is the entry.
        detail.getWindow().getDecorView().findViewsWithText((ArrayList<View>) entry, "商品评价(128)", View.FIND_VIEWS_WITH_TEXT);
        entry.get(0).performClick();
        // Waits through two levels of child fragments until a reviewer's name is shown.
        waitForMain(() -> shown(child(child(page(detail), GoodsDetailsTbCommentsFragment.class), FragmentComments.class)).contains("林**"));
        return child(child(page(detail), GoodsDetailsTbCommentsFragment.class), FragmentComments.class);
    }

    @Test
    public void commentsEntryShowsTheCommentsUnderTheTagHeader() {
        FragmentComments comments = openComments(openDetail("1"));
        String shown = shown(comments);
        // The tag header's lines come before any comment.
        assertTrue(shown, shown.startsWith("面料舒服(36)\n颜色正(28)\n"));
        assertTrue(shown, shown.contains("小**\n面料舒服，颜色和图片一样，很满意\n阿**\n尺码标准，穿着显瘦，物流很快\n林**\n做工精细，这个价格很值\n没有更多评论了"));
    }

    /** Real text widths, so the tags take more than one line. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void arrowSwitchesTheTagsBetweenOneLineAndAll() {
        View view = openComments(openDetail("1")).getView();
        RecyclerView oneLine = view.findViewById(R.id.rv_single_line_comments);
        RecyclerView all = view.findViewById(R.id.rv_comments);
        // At first only the single line of tags is shown, and the full tag list is hidden.
        assertTrue(oneLine.isShown() && !all.isShown());

        view.findViewById(R.id.btn_arrow).performClick();
        waitForMain(() -> all.getChildCount() > 0);
        assertTrue(all.isShown() && !oneLine.isShown());
        // Expanded, all eight tags are laid out, while the one-line list holds only the three that
        // fit.
        assertEquals(8, all.getChildCount());
        assertTrue(all.getHeight() > oneLine.getHeight());
        assertEquals(3, oneLine.getChildCount());

        view.findViewById(R.id.btn_arrow).performClick();
        assertTrue(oneLine.isShown() && !all.isShown());
    }

    @Test
    public void refreshLoadsTheCommentsAgain() {
        View view = openComments(openDetail("1")).getView();
        BaseQuickAdapter adapter = (BaseQuickAdapter) ((RecyclerView) view.findViewById(R.id.swipe_target)).getAdapter();
        List before = adapter.getData();
        SwipeToLoadLayout swipe = view.findViewById(R.id.swipeToLoadLayout);
        swipe.setRefreshing(true);
        waitForMain(() -> !swipe.isRefreshing());
        // A refresh installs a new data list object instead of changing the old one; the count
        // stays 3.
        assertNotSame(before, adapter.getData());
        assertEquals(3, adapter.getData().size());
    }

    @Test
    public void questionListShowsTheQuestionsAndOneOpensItsDetail() {
        GoodsDetailActivity detail = openDetail("1");
        openComments(detail);
        Fragment panel = child(page(detail), GoodsDetailsTbCommentsFragment.class);
        List<View> tab = new ArrayList<>();
        panel.getView().findViewsWithText((ArrayList<View>) tab, "问大家", View.FIND_VIEWS_WITH_TEXT);
        tab.get(0).performClick();
        // The questions list is added as another child of the same comments panel.
        FragmentGoodsQuestionList questions = child(panel, FragmentGoodsQuestionList.class);
        waitForMain(() -> shown(questions).contains("160cm"));
        assertEquals("面料会起球吗？\n穿了一个月没有起球\n160cm穿多长？\n到小腿中间，刚刚好\n", shown(questions));

        questions.getView().findViewById(R.id.linear_qe_item).performClick();
        // Opening a question replaces the detail's content fragment with the question detail.
        waitForMain(() -> page(detail) instanceof FragmentGoodsQuestionDetail);
        assertTrue(page(detail).getView().isShown());

        // Back returns to the detail fragment, with the comments panel shown again.
        detail.onBackPressed();
        waitForMain(() -> page(detail) instanceof GoodsDetailsTbFragment);
        assertTrue(panel.getView().isShown());
    }

    @Test
    public void goodsWithNoCommentsShowsTheEmptyView() {
        GoodsDetailActivity detail = openDetail("2");
        // Its comments entry is hidden (no comments), so the page's own entry point opens them.
        ((GoodsDetailsTbFragment) page(detail)).setCommentsVisible(true);
        // Waits for the comments fragment to show its empty message.
        waitForMain(() -> shown(child(child(page(detail), GoodsDetailsTbCommentsFragment.class), FragmentComments.class)).contains("暂无"));
        View view = child(child(page(detail), GoodsDetailsTbCommentsFragment.class), FragmentComments.class).getView();
        // The empty text comes from the shared load-status view.
        assertTrue(view.findViewById(R.id.tv_load_status_empty).isShown());
    }
}
