/*
 * Fills a round's goods list page by page and keeps the page's float buttons in step with
 * scrolling. initList has to run before any request, because loadPage writes to the adapter it
 * creates. The fields page and total are updated only by a successful response, and they are
 * shared by load-more (page + 1) and setPosition (total). requestList always reloads from page 1;
 * a first-page failure shows the error state, while a later-page failure only marks load-more as
 * failed.
 */
package com.galnetia.shoppingguide.page.mrbj.presenter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dataoke.shoppingguide.app626447.R;
import com.dtk.lib_base.entity.SearchResultData;
import com.dtk.lib_net.NetClient;
import com.galnetia.shoppingguide.page.index.home.presenter.HomePickPresenterImpl;
import com.galnetia.shoppingguide.page.mrbj.HalfFareListView;
import com.galnetia.shoppingguide.util.FloatBtnUtil;

/**
 * 每日半价商品列表Presenter: a round's goods, the first page on load, refresh and retry, the next
 * ones on load-more, each opening its goods detail; the list's scroll drives the page's float
 * button (the position while scrolling, the to-top arrow at rest).
 */
public class HalfFareGoodsListPresenter implements HalfFareListPresenter {
    /**
     * Sent as page_size, and also passed to updateFloatBtn for its position count.
     */
    private static final int PAGE_SIZE = 10;

    private final HalfFareListView view;
    private final HalfFareApi api = NetClient.getInstance().getRetrofit().create(HalfFareApi.class);
    private HomePickPresenterImpl.GoodsAdapter adapter;
    private int page = 1;
    private int total;

    public HalfFareGoodsListPresenter(HalfFareListView view) {
        this.view = view;
    }

    @Override
    public void initList() {
        RecyclerView recycler = view.getRecyclerView();
        adapter = new HomePickPresenterImpl.GoodsAdapter();
        // page only advances on success, so after loadMoreFail a retry asks for the same page
        // again.
        adapter.setOnLoadMoreListener(() -> loadPage(page + 1), recycler);
        recycler.setAdapter(adapter);
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Passes 1 when the list is idle and 0 for any other scroll state.
                FloatBtnUtil.switchFloatBtnNum(newState == RecyclerView.SCROLL_STATE_IDLE ? 1 : 0,
                        view.getFloatNumLayout(), view.getFloatToTopLayout());
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                setPosition(view.getLayoutManager().findFirstVisibleItemPosition());
            }
        });
    }

    @Override
    public void setPosition(int position) {
        // total goes in as text; it is zero until the first response.
        FloatBtnUtil.updateFloatBtn(position, String.valueOf(total), PAGE_SIZE, view.getFloatBtnLayout(),
                view.getFloatNumCurrent(), view.getFloatNumTotal(), view.getFloatToTopLayout(), view.getRecyclerView());
    }

    @Override
    public void requestList(int requestCode) {
        // Request code 70001 reloads without showing the loading state; any other code shows it
        // first.
        if (requestCode != 70001) {
            view.showLoading("");
        }
        loadPage(1);
    }

    private void loadPage(int pageToLoad) {
        api.getGoods(view.getRoundBean().getRound(), pageToLoad, PAGE_SIZE).subscribe(result -> {
            // The refresh indicator is stopped on both success and failure.
            view.getSwipeLayout().setRefreshing(false);
            SearchResultData data = result.getData();
            page = pageToLoad;
            total = data.getTotal();
            if (pageToLoad == 1) {
                adapter.setNewData(data.getList());
            } else {
                adapter.addData(data.getList());
            }
            // An empty list shows the empty state and returns early, skipping hideLoading and the
            // load-more update.
            if (adapter.getData().isEmpty()) {
                view.showEmpty();
                return;
            }
            view.hideLoading();
            // Example with total 25: after pages 1, 2 and 3 the list holds 10, 20 and 25 items,
            // and only the third reaches 25 >= 25, which ends load-more.
            if (adapter.getData().size() >= total) {
                adapter.loadMoreEnd(view.getActivityContext().getString(R.string.load_end_no_more_goods));
            } else {
                adapter.loadMoreComplete();
            }
        }, throwable -> {
            view.getSwipeLayout().setRefreshing(false);
            // Only a first-page failure replaces the page with the error state; the list already
            // shown stays in place after a later failure.
            if (pageToLoad == 1) {
                view.showError(throwable);
            } else {
                adapter.loadMoreFail();
            }
        });
    }
}
