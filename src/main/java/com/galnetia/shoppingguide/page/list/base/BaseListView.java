package com.galnetia.shoppingguide.page.list.base;

import android.view.View;

/**
 * A page that shows a loaded list and its load states. The pages name the states in two ways
 * (onLoading / onLoadFinished / onError / onEmpty / setupRetry, and showLoading / hideLoading /
 * showError / showEmpty / setRetryListener); each implements the names it uses.
 */
public interface BaseListView {

    /**
     * Returns null unless overridden. A page with a list must override this.
     */
    default View getRecyclerView() {
        return null;
    }

    /**
     * Every state hook does nothing by default, so a page shows nothing for a state it does not
     * implement.
     */
    default void onLoading(String msg) {
    }

    default void onLoadFinished() {
    }

    default void onError(Throwable throwable) {
    }

    default void onEmpty() {
    }

    default void setupRetry() {
    }

    default void showLoading(String msg) {
    }

    default void hideLoading() {
    }

    default void showError(Throwable throwable) {
    }

    default void showEmpty() {
    }

    default void setRetryListener() {
    }
}
