/*
 * Contract for the daily half-price page's presenter: one call that requests the page's data.
 */
package com.galnetia.shoppingguide.page.mrbj.presenter;

/**
 * 每日半价页Presenter
 */
public interface HalfFarePresenter {

    void requestData();
}
