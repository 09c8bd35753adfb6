package com.galnetia.shoppingguide.page.index.home.presenter;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galnetia.shoppingguide.page.index.home.HomeWebColumnView;

/**
 * Loads the column's page into its web view and ends the refresh when the page has loaded.
 */
public class WebColumnPresenterImpl implements WebColumnPresenter {
    private final HomeWebColumnView view;

    public WebColumnPresenterImpl(HomeWebColumnView view) {
        this.view = view;
    }

    @Override
    public void initWebView() {
        view.getWebView().getSettings().setJavaScriptEnabled(true);
        // Replaces any client set before. The refresh then ends whenever a page finishes.
        view.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                // Runs for every finished page, links followed later included, so the refresh
                // indicator is always cleared.
                view.getSwipeToLoadLayout().setRefreshing(false);
                view.onLoadFinished();
            }
        });
    }

    @Override
    public void loadPage() {
        // Only null counts as no url. An empty string is still passed to loadUrl.
        if (view.getPageUrl() == null) {
            view.onEmpty();
            return;
        }
        view.onLoading("");
        view.getWebView().loadUrl(view.getPageUrl());
    }

    /** The web view runs only while its page is on screen. */
    @Override
    public void updateState() {
        // isShown is true only while the view is attached and it and all its ancestors are
        // visible.
        if (view.getWebView().isShown()) {
            view.getWebView().onResume();
        } else {
            view.getWebView().onPause();
        }
    }
}
