/*
 * Drives a pick page's goods list. prepareFirstLoad builds the adapter and hooks up load-more, the
 * scroll listener and the to-top button, and it must run before any load, because results are
 * written into that adapter. Every load goes through loadPage. It builds the query from the page's
 * category argument, the query parameters of the static intentUrl and the page number. It then
 * replaces the list on page 1 or appends to it on later pages. The page and total fields change
 * only on success, so load-more asks for the page after the last one that arrived.
 */
package com.galnetia.shoppingguide.page.index.home.presenter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app626447.R;
import com.dtk.lib_base.entity.SearchResultData;
import com.dtk.lib_base.entity.goods.NormGoodsBean;
import com.dtk.lib_net.NetClient;
import com.galnetia.shoppingguide.page.index.home.HomePickView;
import com.galnetia.shoppingguide.util.intent.IntentUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The pick page's goods: the first page on load and refresh, the next ones on load-more, each
 * opening its goods detail, and the float buttons that show how far down the list the user is.
 */
public class HomePickPresenterImpl implements HomePickPresenter {
    /** A pushed link whose feed the page shows until the next pull-to-refresh. */
    public static String intentUrl = "";
    /**
     * Also used as the threshold for the float buttons, which appear once the last visible row is
     * past the tenth.
     */
    private static final int PAGE_SIZE = 10;

    private final HomePickView view;
    private final HomeApi api = NetClient.getInstance().getRetrofit().create(HomeApi.class);
    private final CompositeDisposable requests = new CompositeDisposable();
    private GoodsAdapter adapter;
    /**
     * Starts at 1, so a load-more before any result asks for page 2.
     */
    private int page = 1;
    private int total;

    public HomePickPresenterImpl(HomePickView view) {
        this.view = view;
    }

    @Override
    public void prepareFirstLoad() {
        adapter = new GoodsAdapter();
        adapter.setOnLoadMoreListener(() -> loadPage(page + 1), view.getRecycler());
        view.getRecycler().setAdapter(adapter);
        view.getRecycler().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The call returns one position per span, and only the first span's position is
                // used. Adding 1 turns the zero-based index into a row count, so index 11 shows
                // 12.
                updatePosition(view.getLayoutManager().findLastVisibleItemPositions(null)[0] + 1);
            }
        });
        if (view.getLinearFloatToTop() != null) {
            view.getLinearFloatToTop().setOnClickListener(v -> view.getRecycler().scrollToPosition(0));
        }
    }

    @Override
    public void loadData(int requestCode) {
        // Only a first load shows the loading view. A refresh (70001), or any other code, loads
        // page 1 without it.
        if (requestCode == 70004) {
            view.onLoading("");
        }
        loadPage(1);
    }

    @Override
    public void loadByUrl(String url) {
        // intentUrl is static, so every instance of this class uses the link in its later loads.
        intentUrl = url;
        loadPage(1);
    }

    /** A page not shown yet has no list: it loads when it is first shown. */
    @Override
    public void onLoginChanged() {
        // The adapter is null until prepareFirstLoad runs, so a login change before then loads
        // nothing.
        if (adapter != null) {
            loadPage(1);
        }
    }

    private void loadPage(int pageToLoad) {
        Map<String, String> params = new HashMap<>();
        // The page's category is in the arguments that HomePickNewFragment.newInstance wrote.
        String pageId = ((Fragment) view).getArguments().getString("page_id");
        // A missing page id, or one of "0", sends no cid, so the query has no category.
        if (pageId != null && !"0".equals(pageId)) {
            params.put("cid", pageId);
        }
        // Each query parameter of the link is copied in and overrides cid if the link also has
        // one. page and page_size are put afterwards, so the link cannot change them.
        if (!TextUtils.isEmpty(intentUrl)) {
            Uri uri = Uri.parse(intentUrl);
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
        }
        params.put("page", String.valueOf(pageToLoad));
        params.put("page_size", String.valueOf(PAGE_SIZE));
        requests.add(api.getGoods(params).subscribe(result -> {
            view.getSwipeToLoadLayout().setRefreshing(false);
            SearchResultData data = result.getData();
            List<NormGoodsBean> list = data.getList();
            // The page is set only here, on success, so after a failed load-more the next attempt
            // asks for the same page again.
            page = pageToLoad;
            total = data.getTotal();
            if (pageToLoad == 1) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }
            // The check comes after merging, so an empty later page with rows already shown still
            // counts as loaded.
            if (adapter.getData().isEmpty()) {
                view.onEmpty();
                return;
            }
            view.onLoadFinished();
            // For example, with a total of 25 and 10 rows per page, page 3 brings the list to 25
            // rows. Since 25 >= 25, load-more ends with the no-more message.
            if (adapter.getData().size() >= total) {
                adapter.loadMoreEnd(view.getHostActivity().getString(R.string.load_end_no_more_goods));
            } else {
                adapter.loadMoreComplete();
            }
        }, throwable -> {
            view.getSwipeToLoadLayout().setRefreshing(false);
            // A failed first page shows the error view. A failed later page keeps the rows and
            // marks load-more as failed.
            if (pageToLoad == 1) {
                view.onError(throwable);
            } else {
                adapter.loadMoreFail();
            }
        }));
    }

    @Override
    public void updatePosition(int position) {
        if (view.getRelativeFloatBtn() == null) {
            return;
        }
        // The buttons are visible only past PAGE_SIZE rows and only while the category pop-up is
        // not shown. The counter texts are updated even while the buttons are hidden.
        view.getRelativeFloatBtn().setVisibility(position > PAGE_SIZE && !view.isCategoryPopShown() ? View.VISIBLE : View.GONE);
        view.getFloatNumCurrent().setText(String.valueOf(position));
        view.getFloatNumTotal().setText(String.valueOf(total));
    }

    @Override
    public void release() {
        // Disposes the running calls, so their callbacks no longer reach the view.
        requests.clear();
    }

    /** A goods list's rows; a row opens its goods' detail. */
    public static class GoodsAdapter extends BaseQuickAdapter<NormGoodsBean, BaseViewHolder> {
        public GoodsAdapter() {
            super(R.layout.item_home_pick_goods, null);
            // The click looks up the row's item through getItem(position) when the click happens.
            setOnItemClickListener((a, v, position) -> IntentUtil.toGoodsDetail(v.getContext(), getItem(position)));
        }

        @Override
        protected void convert(BaseViewHolder helper, NormGoodsBean item) {
            // The price shown is price minus coupon_price to one decimal place, so 29.9 - 10 shows
            // ¥19.9.
            helper.setText(R.id.tv_home_pick_goods_name, item.getTitle())
                    .setText(R.id.tv_home_pick_goods_price, String.format(Locale.CHINA, "¥%.1f", item.getPrice() - item.getCoupon_price()))
                    .setText(R.id.tv_home_pick_goods_sales, String.format(Locale.CHINA, "月销%d", item.getMonth_sales()));
        }
    }
}
