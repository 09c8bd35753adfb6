/*
 * One call, loadData, fetches and shows the brand page; BrandActivityPresenter implements it.
 */
package com.galnetia.shoppingguide.page.brand.presenter;

/**
 * 品牌页Presenter
 */
public interface BrandPresenter {

    void loadData();
}
