/*
 * Hands the gather list screen to one NineGoodsList. initGoodsList builds it from the screen's
 * views and intent, and loadData asks it for page 1, so the code needs initGoodsList to run before
 * loadData.
 */
package com.galnetia.shoppingguide.page.index.nine.presenter;

import com.galnetia.shoppingguide.page.index.nine.GatherGoodsListView;

/**
 * The gather list's goods: the category named by the start intent's intent_id, in pages.
 */
public class GatherGoodsListPresenterImpl implements GatherGoodsListPresenter {
    private final GatherGoodsListView view;
    private NineGoodsList goodsList;

    public GatherGoodsListPresenterImpl(GatherGoodsListView view) {
        this.view = view;
    }

    @Override
    public void initGoodsList() {
        // The category id comes from the intent's intent_id extra; the list adds its requests to
        // the screen's disposables.
        goodsList = new NineGoodsList(view, view.getSwipeToLoadLayout(), view.getGoodsRecycler(),
                view.getHostIntent().getStringExtra("intent_id"), view.getDisposables());
        goodsList.setFloatButtons(view.getFloatBtnLayout(), view.getFloatBtnNumLayout(), view.getFloatBtnNumCurrent(),
                view.getFloatBtnNumTotal(), view.getFloatBtnToTopLayout());
    }

    @Override
    public void loadData(int requestCode) {
        // Only 70002 adds the loading view; any other code loads without it.
        if (requestCode == 70002) {
            view.showLoading("");
        }
        goodsList.load(1);
    }
}
