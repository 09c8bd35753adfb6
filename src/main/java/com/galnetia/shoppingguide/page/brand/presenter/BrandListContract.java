package com.galnetia.shoppingguide.page.brand.presenter;

/**
 * 品牌列表: reset sets the list up anew; loadData loads its first page (70004 first load and 70002
 * retry show the loading view, 70001 is pull-to-refresh).
 */
public interface BrandListContract {

    /**
     * Has to run before loadData: it creates the adapter the results go into.
     */
    void reset();

    void loadData(int requestCode);
}
