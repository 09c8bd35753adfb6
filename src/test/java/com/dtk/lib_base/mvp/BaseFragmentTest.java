/*
 * Drives three base classes through real fragment transactions and activity setup under
 * Robolectric. Each hook appends a string to a list, so the order of calls can be asserted. The
 * launcher activity serves as host and supplies the container, and every transaction is committed
 * at once. The cases are lazy loading driven by hide and show, lazy loading driven by the
 * user-visible hint, a tab base that loads on every show, and the activity base's hook order.
 */
package com.dtk.lib_base.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dataoke.shoppingguide.app626447.R;
import com.galnetia.shoppingguide.base.BaseFgActivity;
import com.galnetia.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    /**
     * Records load and visibility callbacks. It calls super first so the base's own visibility
     * bookkeeping still runs.
     */
    public static class LazyPage extends BaseMvpLazyFragment {
        final List<String> calls = new ArrayList<>();
        View initialised;

        @Override protected int getLayoutId() { return R.layout.layout_toast_custom; }
        @Override protected BasePresenter createPresenter() { return new MvpPresenter<>(); }
        @Override protected void initView(View view) { initialised = view; }
        @Override protected void lazyLoad() { calls.add("load"); }
        @Override protected void onVisible() { super.onVisible(); calls.add("visible"); }
        @Override protected void onInvisible() { super.onInvisible(); calls.add("invisible"); }
    }

    /**
     * Sets rootView itself, because the base leaves building the root view to the subclass.
     */
    public static class TabPage extends BaseChildFragment {
        final List<String> calls = new ArrayList<>();

        @Override public void initPresenter() { calls.add("presenter"); }
        @Override protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            rootView = inflater.inflate(R.layout.layout_toast_custom, container, false);
        }
        @Override protected void initView() { calls.add("view"); }
        @Override protected void lazyLoad() { calls.add("load"); }
        @Override protected void onLazyLoadEnd() { calls.add("first"); }
    }

    /**
     * initView records two things: whether the content frame is found, and the intent's title
     * extra. Together they show that the layout is set and the intent field is filled before
     * initView runs.
     */
    public static class FgScreen extends BaseFgActivity {
        final List<String> calls = new ArrayList<>();

        @Override public int getLayoutId() { return R.layout.activity_index; }
        @Override protected void onPreInit() { calls.add("pre"); }
        @Override public void initPresenter() { calls.add("presenter"); }
        @Override public void initView(Bundle state) {
            calls.add("view:" + (findViewById(R.id.frame_index_content) != null) + ":" + intent.getStringExtra("intent_title"));
        }
        @Override protected void initData() { calls.add("data"); }
        @Override protected void onPostInit() { calls.add("post"); }
        @Override public void onClick(View v) { }
    }

    private static FragmentActivity host() {
        return Robolectric.buildActivity(IndexActivity.class).setup().get();
    }

    /**
     * commitNow finishes the transaction and its lifecycle callbacks before returning, so
     * assertions can follow right away. Any op other than the three named ones hides the page.
     */
    private static void run(FragmentActivity host, Fragment page, String op) {
        androidx.fragment.app.FragmentTransaction t = host.getSupportFragmentManager().beginTransaction();
        switch (op) {
            case "addHidden": t.add(R.id.frame_index_content, page).hide(page); break;
            case "add": t.add(R.id.frame_index_content, page); break;
            case "show": t.show(page); break;
            default: t.hide(page);
        }
        t.commitNow();
    }

    @Test
    public void lazyLoadRunsOnceWhenThePageIsFirstShown() {
        FragmentActivity host = host();
        LazyPage page = new LazyPage();
        run(host, page, "addHidden");
        // The view is built and passed to initView even while the page is hidden, yet no hook has
        // been recorded yet.
        assertSame(page.getView(), page.initialised);
        assertEquals("[]", page.calls.toString());
        run(host, page, "show");
        run(host, page, "hide");
        run(host, page, "show");
        // After a hide, a second show gives another visible but no second load.
        assertEquals("[load, visible, invisible, visible]", page.calls.toString());

        LazyPage pagerPage = new LazyPage();
        // The hint is cleared before adding, so adding the page triggers nothing; only later hint
        // changes do.
        pagerPage.setUserVisibleHint(false);
        run(host, pagerPage, "add");
        assertEquals("[]", pagerPage.calls.toString());
        pagerPage.setUserVisibleHint(true);
        pagerPage.setUserVisibleHint(false);
        pagerPage.setUserVisibleHint(true);
        assertEquals("[load, visible, invisible, visible]", pagerPage.calls.toString());

        LazyPage shownPage = new LazyPage();
        run(host, shownPage, "add");
        // A page added already visible loads at once, and no visible entry is recorded.
        assertEquals("[load]", shownPage.calls.toString());
    }

    @Test
    public void tabPageBuildsThroughItsHooksAndLoadsOnEachShow() {
        FragmentActivity host = host();
        TabPage page = new TabPage();
        run(host, page, "addHidden");
        assertNotNull(page.getView());
        // Once attached, the base keeps its host in the activity field.
        assertSame(host, page.activity);
        run(host, page, "show");
        run(host, page, "hide");
        run(host, page, "show");
        // Unlike the lazy page, load runs on every show, and first follows only the first load.
        assertEquals("[presenter, view, load, first, load]", page.calls.toString());
    }

    @Test
    public void fragmentActivitySetsItsLayoutAndCallsItsHooksInOrder() {
        Intent start = new Intent().putExtra("intent_title", "品牌");
        FgScreen screen = Robolectric.buildActivity(FgScreen.class, start).setup().get();
        // The title extra is readable inside initView, and the hooks run in the order pre,
        // presenter, view, data, post.
        assertEquals("[pre, presenter, view:true:品牌, data, post]", screen.calls.toString());
    }
}
