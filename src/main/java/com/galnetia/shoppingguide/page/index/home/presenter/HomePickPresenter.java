package com.galnetia.shoppingguide.page.index.home.presenter;

/**
 * 首页精选Presenter
 */
public interface HomePickPresenter {

    /** Builds the list; the first load follows. */
    void prepareFirstLoad();

    /** Loads the first page; 70004 is a first load (with the loading view), 70001 a refresh. */
    void loadData(int requestCode);

    /** Loads the feed that a pushed link names. */
    void loadByUrl(String url);

    /**
     * Reloads the first page so the goods match the new login.
     */
    void onLoginChanged();

    /** Shows the list position on the float buttons. */
    void updatePosition(int position);

    /**
     * Drops the loads still running; call it when the page's view goes away.
     */
    void release();
}
