/*
 * Both constructors end in the two-argument one, so a view built in code and one inflated from XML
 * get the same settings.
 */
package com.galnetia.shoppingguide.page.index.home.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 首页频道网页: a WebView with JavaScript and DOM storage on, opening links in itself.
 */
public class ExtendedWebView extends WebView {

    public ExtendedWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public ExtendedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        // DOM storage lets the loaded pages use the browser's localStorage and sessionStorage.
        settings.setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient());
    }
}
