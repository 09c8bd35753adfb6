/*
 * Drives one category's brand list. reset builds the layout manager, the adapter with its
 * load-more hook, and a scroll listener; loadData then fetches page one. Every page goes through
 * loadPage, which replaces the rows on page one, appends them on later pages, and records page and
 * total only on success. The scroll listener reads total and the visible position to fill the
 * host's float counter and switch its float buttons.
 */
package com.galnetia.shoppingguide.page.brand.presenter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app626447.R;
import com.dtk.lib_net.NetClient;
import com.galnetia.shoppingguide.page.brand.BrandActivity;
import com.galnetia.shoppingguide.page.brand.BrandListView;
import com.galnetia.shoppingguide.page.index.home.presenter.HomePickPresenterImpl;

/**
 * 品牌列表Presenter: a category's brands with their goods, the first page on load and refresh,
 * the next ones on load-more; the list's scroll drives the brand page's float buttons.
 */
public class BrandListPresenter implements BrandListContract {
    /**
     * Used both as the page size sent to the server and as the row count past which the float
     * buttons appear.
     */
    private static final int PAGE_SIZE = 10;

    private final BrandListView view;
    private final BrandApi api = NetClient.getInstance().getRetrofit().create(BrandApi.class);
    private BrandAdapter adapter;
    /**
     * The last page that loaded; load-more asks for page + 1.
     */
    private int page = 1;
    /**
     * The server's count of brands. It is compared with the rows held to end load-more, and shown
     * as the float counter's total.
     */
    private int total;

    public BrandListPresenter(BrandListView view) {
        this.view = view;
    }

    @Override
    public void reset() {
        RecyclerView recycler = view.getRecyclerList();
        BrandActivity brand = (BrandActivity) view.getHostActivity();
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getHostActivity());
        recycler.setLayoutManager(layoutManager);
        adapter = new BrandAdapter();
        adapter.setOnLoadMoreListener(() -> loadPage(page + 1), recycler);
        recycler.setAdapter(adapter);
        // Past the first page the float button shows: the position while scrolling, at rest the to-top button.
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                boolean idle = newState == RecyclerView.SCROLL_STATE_IDLE;
                brand.getFloatNumLayout().setVisibility(idle ? View.GONE : View.VISIBLE);
                brand.getFloatToTopLayout().setVisibility(idle ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Turns the 0-based index into a count. With index 10 the last one visible, it
                // shows 11, which passes PAGE_SIZE 10 and shows the buttons. With no row visible,
                // the index is -1 and the count is 0.
                int position = layoutManager.findLastVisibleItemPosition() + 1;
                brand.getFloatButtonLayout().setVisibility(position > PAGE_SIZE ? View.VISIBLE : View.GONE);
                brand.getTextFloatNumCurrent().setText(String.valueOf(position));
                brand.getTextFloatNumTotal().setText(String.valueOf(total));
                // The click listener is set again on each scroll step, and each time it replaces
                // the one before.
                brand.getFloatToTopLayout().setOnClickListener(v -> recycler.scrollToPosition(0));
            }
        });
    }

    @Override
    public void loadData(int requestCode) {
        if (requestCode != 70001) {
            view.showLoading("");
        }
        loadPage(1);
    }

    private void loadPage(int pageToLoad) {
        api.getBrands(view.getBrandId(), pageToLoad, PAGE_SIZE).subscribe(result -> {
            view.getSwipeToLoadLayout().setRefreshing(false);
            BrandApi.Brands data = result.getData();
            // page moves only on success, so a failed load-more asks for the same page again.
            page = pageToLoad;
            total = data.total;
            if (pageToLoad == 1) {
                adapter.setNewData(data.list);
            } else {
                adapter.addData(data.list);
            }
            // An empty list shows the empty view and returns before either load-more call.
            if (adapter.getData().isEmpty()) {
                view.showEmpty();
                return;
            }
            view.hideLoading();
            // With total 23 and ten rows per page, page 3 brings the rows to 23, which ends
            // load-more with the brand_list_end text. After pages 1 and 2 it only completes.
            if (adapter.getData().size() >= total) {
                adapter.loadMoreEnd(view.getHostActivity().getString(R.string.brand_list_end));
            } else {
                adapter.loadMoreComplete();
            }
        }, throwable -> {
            view.getSwipeToLoadLayout().setRefreshing(false);
            // A failed first page shows the error view. A failed later page keeps the rows and
            // marks the load-more footer as failed.
            if (pageToLoad == 1) {
                view.showError(throwable);
            } else {
                adapter.loadMoreFail();
            }
        });
    }

    /** A brand: its logo, name and words, and its goods three to a row. */
    private static class BrandAdapter extends BaseQuickAdapter<BrandApi.Brand, BaseViewHolder> {
        BrandAdapter() {
            super(R.layout.item_brand_list, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, BrandApi.Brand item) {
            helper.setText(R.id.tv_brand_name, item.name).setText(R.id.tv_brand_desc, item.desc);
            Glide.with(helper.itemView.getContext()).load(item.logo).into((ImageView) helper.getView(R.id.img_brand_logo));
            RecyclerView goods = helper.getView(R.id.recycler_brand_goods);
            // Each bind gives the nested grid a new three-column layout manager and a new adapter
            // holding the brand's goods.
            goods.setLayoutManager(new GridLayoutManager(helper.itemView.getContext(), 3));
            HomePickPresenterImpl.GoodsAdapter goodsAdapter = new HomePickPresenterImpl.GoodsAdapter();
            goodsAdapter.setNewData(item.goods);
            goods.setAdapter(goodsAdapter);
        }
    }
}
