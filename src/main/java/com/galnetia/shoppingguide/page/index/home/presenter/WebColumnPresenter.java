/*
 * Three calls a home web column's presenter gives its view: set up, load, follow visibility.
 */
package com.galnetia.shoppingguide.page.index.home.presenter;

/**
 * 首页网页频道Presenter
 */
public interface WebColumnPresenter {

    void initWebView();

    void loadPage();

    void updateState();
}
