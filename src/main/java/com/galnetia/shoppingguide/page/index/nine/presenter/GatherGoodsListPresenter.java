package com.galnetia.shoppingguide.page.index.nine.presenter;

/**
 * 9.9聚合商品列表Presenter
 */
public interface GatherGoodsListPresenter {

    /** Builds the list of the goods of the id the screen is opened with. */
    void initGoodsList();

    /** Loads the first page; 70002 is a first load (with the loading view), 70001 a refresh. */
    void loadData(int requestCode);
}
