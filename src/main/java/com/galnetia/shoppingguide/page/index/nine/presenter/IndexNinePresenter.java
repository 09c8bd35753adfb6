/*
 * Runs the 9.9 page. loadData fetches the categories, and showCategories fills the horizontal
 * navigation, whose entries open a gather list screen. showCategories also sets a pager whose page
 * per tab is a RecyclerView driven by its own NineGoodsList. Live lists are kept by position,
 * added when the pager instantiates a page and removed when it destroys one; refresh reloads the
 * current one. A pushed link's cid is stored and applied both when it arrives and again after the
 * categories load, so it works whichever of loadWithUrl and loadData comes first.
 */
package com.galnetia.shoppingguide.page.index.nine.presenter;

import android.content.Intent;
import android.net.Uri;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app626447.R;
import com.dtk.lib_net.NetClient;
import com.galnetia.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.galnetia.shoppingguide.page.index.nine.IndexNineView;
import com.galnetia.shoppingguide.page.index.nine.NineGatherGoodsListActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 9.9包邮Presenter: loads the categories into the top navigation, the tabs and the pager, whose
 * pages are the goods lists of the categories.
 */
public class IndexNinePresenter {
    private final IndexNineView view;
    /**
     * Retrofit proxy for the category request; each NineGoodsList builds its own for the goods.
     */
    private final NineApi api = NetClient.getInstance().getRetrofit().create(NineApi.class);
    private final CompositeDisposable requests = new CompositeDisposable();
    private final List<NineApi.Category> categories = new ArrayList<>();
    /**
     * Holds only the pages the pager currently keeps; a position it has destroyed has no entry.
     */
    private final SparseArray<NineGoodsList> pages = new SparseArray<>();
    /** The category a pushed link names, opened once the categories are shown. */
    private String linkCid;

    public IndexNinePresenter(IndexNineView view) {
        this.view = view;
    }

    /** Loads the categories; 70002 shows the loading view meanwhile. */
    public void loadData(int requestCode) {
        if (requestCode == 70002) {
            view.showLoading("");
        }
        // On success showCategories hides the loading view; errors go to view.onError.
        requests.add(api.getCategories().subscribe(result -> showCategories(result.getData()), view::onError));
    }

    /** A pushed link opens the category its cid parameter names. */
    public void loadWithUrl(String url) {
        // getQueryParameter gives null when cid is missing, which matches no category; e.g. a link
        // with cid=5 selects the tab whose id is "5".
        linkCid = Uri.parse(url).getQueryParameter("cid");
        // Applied at once in case the categories are already shown; if not, the loop finds nothing
        // and showCategories applies it later.
        openLinkedCategory();
    }

    /** Pull-to-refresh reloads the goods of the page on screen. */
    public void refresh() {
        // The current item's list is looked up by position, which is the key instantiateItem
        // stored it under.
        pages.get(view.getViewPager().getCurrentItem()).load(1);
    }

    private void openLinkedCategory() {
        for (int i = 0; i < categories.size(); i++) {
            // equals is called on the category id, so a null linkCid never matches; every match is
            // selected, leaving the last one.
            if (categories.get(i).id.equals(linkCid)) {
                view.getViewPager().setCurrentItem(i, false);
            }
        }
    }

    private void showCategories(NineApi.Categories data) {
        // The navigation uses its own list from the same response and is filled before the tabs.
        showNavigation(data.navigation);
        categories.clear();
        categories.addAll(data.tabs);
        view.getViewPager().setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return categories.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return categories.get(position).name;
            }

            @Override
            public boolean isViewFromObject(@NonNull View page, @NonNull Object object) {
                // Each page object is the RecyclerView itself, as instantiateItem returns it.
                return page == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page gets a new RecyclerView and list that loads page 1 at once, so a page
                // the pager recreates fetches again.
                RecyclerView recycler = new RecyclerView(container.getContext());
                NineGoodsList goodsList = new NineGoodsList(view, view.getSwipeToLoadLayout(), recycler,
                        categories.get(position).id, requests);
                // The float buttons come from the concrete fragment, so the view given to this
                // presenter must be an IndexNineNewFragment.
                IndexNineNewFragment page = (IndexNineNewFragment) view;
                goodsList.setFloatButtons(page.getRelativeFloatBtn(), page.getLinearFloatBtnNum(),
                        page.getTvFloatBtnNumCurrent(), page.getTvFloatBtnNumTotal(), page.getLinearFloatBtnToTop());
                goodsList.load(1);
                // Stored by position so refresh can find the list of the current item.
                pages.put(position, goodsList);
                container.addView(recycler);
                return recycler;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
                // Forgetting the list here means refresh reaches only lists the pager still holds.
                pages.remove(position);
            }
        });
        view.getTabLayout().setViewPager(view.getViewPager());
        view.hideLoading();
        // Applies a link that arrived before the categories did.
        openLinkedCategory();
    }

    /** Each navigation entry opens its gather list. */
    private void showNavigation(List<NineApi.Category> entries) {
        RecyclerView recycler = view.getNavigationRecycler();
        recycler.setLayoutManager(new LinearLayoutManager(view.getHostActivity(), RecyclerView.HORIZONTAL, false));
        BaseQuickAdapter<NineApi.Category, BaseViewHolder> adapter =
                new BaseQuickAdapter<NineApi.Category, BaseViewHolder>(R.layout.item_nine_navigation, entries) {
                    @Override
                    protected void convert(BaseViewHolder helper, NineApi.Category item) {
                        helper.setText(R.id.tv_nine_navigation, item.name);
                    }
                };
        // Both intent_id and intent_tag carry the entry id, and intent_title its name; the gather
        // screen builds its list from intent_id.
        adapter.setOnItemClickListener((a, v, position) -> {
            NineApi.Category entry = entries.get(position);
            Intent intent = new Intent(view.getHostActivity(), NineGatherGoodsListActivity.class);
            intent.putExtra("intent_id", entry.id);
            intent.putExtra("intent_title", entry.name);
            intent.putExtra("intent_tag", entry.id);
            view.getHostActivity().startActivity(intent);
        });
        recycler.setAdapter(adapter);
    }
}
