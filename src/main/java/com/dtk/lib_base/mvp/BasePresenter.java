package com.dtk.lib_base.mvp;

/**
 * A page's presenter as the base classes see it: the base attaches the page when it creates the
 * presenter and detaches it when the page is destroyed.
 */
public interface BasePresenter<V> {

    /**
     * Called once, from onCreate, right after the presenter is made.
     */
    void attachView(V view);

    /**
     * Called from the page's onDestroy.
     */
    void detachView();
}
