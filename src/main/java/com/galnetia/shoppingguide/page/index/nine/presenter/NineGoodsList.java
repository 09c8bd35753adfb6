/*
 * Loads one category's 9.9 goods into a two-column grid, page by page. load(1) replaces the data
 * and sets the empty view, a later page appends, and the adapter's load-more callback asks for
 * page + 1. page and total change only on success, so a failed load-more retries the same next
 * page. The swipe layout's refresh ends on any result, and load-more ends once the adapter holds
 * total items or more. The optional float buttons follow the scroll position against total.
 */
package com.galnetia.shoppingguide.page.index.nine.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app626447.R;
import com.dtk.lib_base.entity.SearchResultData;
import com.dtk.lib_net.NetClient;
import com.galnetia.shoppingguide.page.index.home.presenter.HomePickPresenterImpl;
import com.galnetia.shoppingguide.page.list.base.BaseListView;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;

/**
 * One list of 9.9 goods of a category: the first page on load and refresh, the next ones on
 * load-more, the empty view when there are none, and the float buttons that show how far down
 * the list the user is.
 */
class NineGoodsList {
    /**
     * Items per request, and also the position count past which the float button shows.
     */
    private static final int PAGE_SIZE = 10;

    private final NineApi api = NetClient.getInstance().getRetrofit().create(NineApi.class);
    /**
     * The home pick list's goods adapter, which also drives load-more here.
     */
    private final HomePickPresenterImpl.GoodsAdapter adapter = new HomePickPresenterImpl.GoodsAdapter();
    private final BaseListView view;
    private final SwipeToLoadLayout swipeToLoadLayout;
    private final RecyclerView recycler;
    private final GridLayoutManager layoutManager;
    private final String cid;
    private final CompositeDisposable requests;
    /**
     * Last page loaded successfully; starting at 1 makes the first load-more ask for page 2.
     */
    private int page = 1;
    /**
     * Item count the server reports for the category; 0 until the first success.
     */
    private int total;

    NineGoodsList(BaseListView view, SwipeToLoadLayout swipeToLoadLayout, RecyclerView recycler, String cid,
                  CompositeDisposable requests) {
        this.view = view;
        this.swipeToLoadLayout = swipeToLoadLayout;
        this.recycler = recycler;
        this.cid = cid;
        this.requests = requests;
        layoutManager = new GridLayoutManager(recycler.getContext(), 2);
        recycler.setLayoutManager(layoutManager);
        // Bound to recycler so the adapter can call it when scrolling nears the end.
        adapter.setOnLoadMoreListener(() -> load(page + 1), recycler);
        recycler.setAdapter(adapter);
    }

    /** Past the first page the float button shows; scrolling it shows the position, at rest the to-top button. */
    void setFloatButtons(RelativeLayout floatBtn, LinearLayout numLayout, TextView current, TextView totalText,
                         LinearLayout toTop) {
        toTop.setOnClickListener(v -> recycler.scrollToPosition(0));
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // State changes only swap these two layouts; whether the float button itself shows
                // is decided in onScrolled.
                boolean idle = newState == RecyclerView.SCROLL_STATE_IDLE;
                numLayout.setVisibility(idle ? View.GONE : View.VISIBLE);
                toTop.setVisibility(idle ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // One-based count of the last visible item, e.g. items 0 to 11 visible give 12,
                // above PAGE_SIZE, so the button shows 12 over total.
                int position = layoutManager.findLastVisibleItemPosition() + 1;
                floatBtn.setVisibility(position > PAGE_SIZE ? View.VISIBLE : View.GONE);
                current.setText(String.valueOf(position));
                totalText.setText(String.valueOf(total));
            }
        });
    }

    void load(int pageToLoad) {
        Map<String, String> params = new HashMap<>();
        params.put("cid", cid);
        params.put("page", String.valueOf(pageToLoad));
        params.put("page_size", String.valueOf(PAGE_SIZE));
        requests.add(api.getGoods(params).subscribe(result -> {
            // The spinner stops on success and failure alike, for first pages and load-more.
            swipeToLoadLayout.setRefreshing(false);
            SearchResultData data = result.getData();
            // page advances only here, after a successful response.
            page = pageToLoad;
            total = data.getTotal();
            if (pageToLoad == 1) {
                adapter.setNewData(data.getList());
                // Set on first pages only; the adapter shows it when the new data is empty.
                adapter.setEmptyView(LayoutInflater.from(recycler.getContext()).inflate(R.layout.layout_load_status_empty, recycler, false));
            } else {
                adapter.addData(data.getList());
            }
            view.hideLoading();
            // e.g. total 25: after page 3 the adapter holds 25 items, so load-more ends with the
            // no-more text; after page 2 it holds 20 and stays open.
            if (adapter.getData().size() >= total) {
                adapter.loadMoreEnd(recycler.getContext().getString(R.string.load_end_no_more_goods));
            } else {
                adapter.loadMoreComplete();
            }
        }, throwable -> {
            swipeToLoadLayout.setRefreshing(false);
            // A first-page failure goes to the whole view; a later page only marks load-more
            // failed, so that page can be tried again.
            if (pageToLoad == 1) {
                view.onError(throwable);
            } else {
                adapter.loadMoreFail();
            }
        }));
    }
}
