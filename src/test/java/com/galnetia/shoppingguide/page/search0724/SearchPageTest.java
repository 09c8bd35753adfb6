/*
 * Drives the search screen through Robolectric against TestServer. Most tests open SearchActivity
 * the way the home page's search bar does, wait on the main thread until server data has been
 * shown, and then check what the tabs and the result list hold. A tab is found among the child
 * fragments of the activity's first fragment. Its hot words and history are read as tag texts from
 * flow layouts, and results are read from the result adapter's data.
 */
package com.galnetia.shoppingguide.page.search0724;

import static com.galnetia.shoppingguide.TestServer.waitForMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dataoke.shoppingguide.app626447.R;
import com.dtk.lib_base.entity.goods.NormGoodsBean;
import com.dtk.lib_net.ApiConfig;
import com.galnetia.shoppingguide.TestServer;
import com.galnetia.shoppingguide.model.IntentGoodsDetailBean;
import com.galnetia.shoppingguide.model.db.Goods_Search_Hot_New;
import com.galnetia.shoppingguide.page.detail0715.GoodsDetailActivity;
import com.galnetia.shoppingguide.page.index.aindex.IndexActivity;
import com.galnetia.shoppingguide.page.search0724.net.SearchExRepository;
import com.galnetia.shoppingguide.page.search0724.searchjd.SearchPreJdFragment;
import com.galnetia.shoppingguide.page.search0724.searchpdd.SearchPrePddFragment;
import com.galnetia.shoppingguide.page.search0724.searchtb.SearchPreTbFragment;
import com.galnetia.shoppingguide.page.web.WebPageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SearchPageTest {
    private SearchActivity activity;

    @Before
    public void setUp() {
        TestServer.start();
    }

    private void openFromHome() {
        // The home page is built only to be clicked. Tapping its search entry starts
        // SearchActivity, and building from that same intent gives the activity the extras real
        // navigation puts in.
        IndexActivity home = Robolectric.buildActivity(IndexActivity.class).setup().get();
        home.findViewById(R.id.linear_index_home_search_base).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        activity = Robolectric.buildActivity(SearchActivity.class, next).setup().get();
    }

    private Fragment fragment(Class<?> type) {
        // The tabs are children of the activity's first fragment, so they are looked up in its
        // child fragment manager. The first instance of type wins, and null comes back when no
        // such tab has been created yet.
        Fragment search = activity.getSupportFragmentManager().getFragments().get(0);
        for (Fragment page : search.getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return page;
            }
        }
        return null;
    }

    private View page(Class<?> type) {
        Fragment page = fragment(type);
        return page == null ? null : page.getView();
    }

    private static List<String> tags(View page, int flowId, int textId) {
        List<String> words = new ArrayList<>();
        ViewGroup flow = page.findViewById(flowId);
        for (int i = 0; i < flow.getChildCount(); i++) {
            // Each flow child is an item layout whose textId view holds the word, so the list
            // keeps the on-screen order.
            words.add(((TextView) flow.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return words;
    }

    private List<String> hotWords(Class<?> type) {
        View page = page(type);
        // An absent tab reads as having no hot words, which lets waitForHotWords keep polling
        // until the tab and its words appear.
        return page == null ? Collections.emptyList() : tags(page, R.id.flowlayout_search_hot, R.id.tv_item_search_new_hot_name);
    }

    private List<String> history(Class<?> type) {
        View page = page(type);
        // A history section that is not VISIBLE reads as empty, even if its flow layout still
        // holds children.
        return page.findViewById(R.id.linear_search_history_base).getVisibility() != View.VISIBLE ? Collections.emptyList()
                : tags(page, R.id.flowlayout_search_history, R.id.tv_item_search_new_history_name);
    }

    private void clickHotWord(Class<?> type, int index) {
        ((ViewGroup) page(type).findViewById(R.id.flowlayout_search_hot)).getChildAt(index).performClick();
    }

    private RecyclerView results() {
        // The result list belongs to the activity, not to a tab, and its being GONE is how the
        // tests tell that the tab pages are showing.
        return activity.findViewById(R.id.list_search_pre_result);
    }

    @SuppressWarnings("unchecked")
    private List<String> resultTitles() {
        List<String> titles = new ArrayList<>();
        // Titles come from the adapter's data, so rows not yet laid out are counted too.
        for (NormGoodsBean goods : ((BaseQuickAdapter<NormGoodsBean, ?>) results().getAdapter()).getData()) {
            titles.add(goods.getTitle());
        }
        return titles;
    }

    private void waitForHotWords(Class<?> type) {
        waitForMain(() -> !hotWords(type).isEmpty());
    }

    @Test
    public void bannerOpensTheGoodsDetailOfItsJump() {
        openFromHome();
        View banner = page(SearchPreTbFragment.class).findViewById(R.id.linear_search_banner_base);
        // isShown turns true only once the banner and all its ancestors are visible.
        waitForMain(banner::isShown);
        banner.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", ((IntentGoodsDetailBean) detail.getSerializableExtra("intentBean")).getId());
    }

    @Test
    public void homeSearchBarOpensTaobaoTabWithHotWordsAndRank() {
        openFromHome();
        RecyclerView rank = page(SearchPreTbFragment.class).findViewById(R.id.list_search_rank);
        // Both the hot words and the rank list come from the server, so the wait needs both before
        // anything is asserted.
        waitForMain(() -> !hotWords(SearchPreTbFragment.class).isEmpty() && rank.getAdapter().getItemCount() > 0);
        // 芒果干 is assigned (assign 1) and left out.
        assertEquals(Arrays.asList("连衣裙", "蓝牙耳机", "每日坚果", "四件套", "充电宝", "领券攻略", "每日半价"), hotWords(SearchPreTbFragment.class));
        assertEquals(8, rank.getAdapter().getItemCount());
        assertTrue(rank.isShown());
        assertEquals(Collections.emptyList(), history(SearchPreTbFragment.class));
    }

    @Test
    public void hotWordsThatAreAllAssignedHideTheSectionWithoutAskingAgain() {
        openFromHome();
        waitForHotWords(SearchPreTbFragment.class);
        // A list made only of an assigned word is handed straight to the tab, as if the server had
        // answered with it.
        Goods_Search_Hot_New assigned = new Goods_Search_Hot_New();
        assigned.setName("芒果干");
        assigned.setAssign(1);
        ((SearchPreTbFragment) fragment(SearchPreTbFragment.class)).onHotSearchLoaded(Collections.singletonList(assigned));
        // A request for hot words asked for just now would be answered before this later one.
        Map<String, String> params = new HashMap<>();
        params.put("r", "search/hot-words");
        params.put("platform", "tb");
        // The check below runs only after this later fetch has answered, so it sees the section's
        // state after any earlier reply.
        TestServer.await(SearchExRepository.INSTANCE.fetchHotSearch(params));
        assertEquals(View.GONE, page(SearchPreTbFragment.class).findViewById(R.id.linear_search_new_hot_base).getVisibility());
    }

    @Test
    public void hotWordShowsResultsAndGoesIntoHistoryThatSurvivesARestart() {
        openFromHome();
        waitForHotWords(SearchPreTbFragment.class);
        // Index 0 is 连衣裙, the first hot word shown.
        clickHotWord(SearchPreTbFragment.class, 0);
        waitForMain(() -> results().getVisibility() == View.VISIBLE);
        // 12 is the total the repository test finds for 连衣裙 over two pages (10 + 2), so the list
        // holds every match, and each title must contain the word.
        assertEquals(12, resultTitles().size());
        for (String title : resultTitles()) {
            assertTrue(title, title.contains("连衣裙"));
        }

        // Back closes the results and returns to the tabs, where the searched word now appears in
        // the history.
        activity.onBackPressed();
        assertEquals(View.GONE, results().getVisibility());
        assertEquals(Collections.singletonList("连衣裙"), history(SearchPreTbFragment.class));

        activity.finish();
        // Built without an intent, the new activity still shows 连衣裙, so history outlives the
        // activity instance.
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(Collections.singletonList("连衣裙"), history(SearchPreTbFragment.class));
    }

    @Test
    public void clearingTheHistoryEmptiesIt() {
        openFromHome();
        ((EditText) activity.findViewById(R.id.edit_search_pre_keyword)).setText("充电宝");
        activity.findViewById(R.id.tv_search_pre_search).performClick();
        waitForMain(() -> results().getVisibility() == View.VISIBLE);
        assertEquals(Collections.singletonList("磁吸充电宝"), resultTitles());
        activity.onBackPressed();
        assertEquals(Collections.singletonList("充电宝"), history(SearchPreTbFragment.class));

        page(SearchPreTbFragment.class).findViewById(R.id.linear_search_clear_history).performClick();
        assertEquals(Collections.emptyList(), history(SearchPreTbFragment.class));
    }

    @Test
    public void jdAndPinduoduoTabsShowTheirOwnHotWordsAndSearchTheirOwnGoods() {
        openFromHome();
        ViewPager pager = activity.findViewById(R.id.pager_search_pre);
        // Page 1 of the pager is the JD tab and page 2 the PDD tab, as the fragments waited for
        // show.
        pager.setCurrentItem(1);
        waitForHotWords(SearchPreJdFragment.class);
        assertEquals(Arrays.asList("坚果礼盒", "数据线", "浴巾"), hotWords(SearchPreJdFragment.class));
        clickHotWord(SearchPreJdFragment.class, 0);
        waitForMain(() -> results().getVisibility() == View.VISIBLE);
        assertEquals(Collections.singletonList("京东 每日坚果礼盒"), resultTitles());
        // A view holder for row 0 exists only after the list has laid it out, so the click waits
        // for that.
        waitForMain(() -> results().findViewHolderForAdapterPosition(0) != null);
        results().findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(GoodsDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.onBackPressed();

        pager.setCurrentItem(2);
        waitForHotWords(SearchPrePddFragment.class);
        assertEquals(Arrays.asList("手撕面包", "纯棉四件套", "碎花连衣裙"), hotWords(SearchPrePddFragment.class));
        // The search made from the JD tab shows up in the PDD tab's history as 坚果.
        assertEquals(Collections.singletonList("坚果"), history(SearchPrePddFragment.class));
    }

    @Test
    public void pageHotWordOpensItsPageInsteadOfSearching() {
        openFromHome();
        waitForHotWords(SearchPreTbFragment.class);
        // Index 5 is 领券攻略, a hot word that opens a web page instead of searching.
        clickHotWord(SearchPreTbFragment.class, 5);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), next.getComponent().getClassName());
        int[] steps = {0};
        // The condition turns true only on its 21st check, so the main thread gets that many
        // rounds to show a late search before results and history are checked.
        waitForMain(() -> ++steps[0] > 20);
        assertEquals(View.GONE, results().getVisibility());
        assertEquals(Collections.emptyList(), history(SearchPreTbFragment.class));
    }

    @Test
    public void failedSearchSaysSoAndKeepsThePages() {
        openFromHome();
        waitForHotWords(SearchPreTbFragment.class);
        // Later requests go to localhost port 1, so the search for index 1, 蓝牙耳机, fails.
        ApiConfig.setServer("http://localhost:1");
        clickHotWord(SearchPreTbFragment.class, 1);
        waitForMain(() -> ShadowToast.getLatestToast() != null);
        // The toast uses a custom view, so its text is read from tv_toast_custom.
        assertEquals("加载失败，请检查网络", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_custom)).getText().toString());
        assertEquals(View.GONE, results().getVisibility());
    }
}
