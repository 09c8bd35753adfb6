/*
 * Loads the IntentDataBean's url in a WebView with JavaScript on, shows the bean's title above it,
 * and closes on the back control.
 */
package com.galnetia.shoppingguide.page.web;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dataoke.shoppingguide.app626447.R;
import com.dtk.lib_base.entity.IntentDataBean;

/**
 * A web page of the app: the url of the IntentDataBean it is opened with, under its title.
 */
public class WebPageActivity extends AppCompatActivity {
    /**
     * Boolean extra: false hides the title, and when it is absent the title shows.
     */
    public static final String EXTRA_SHOW_TITLE = "show_title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        // intentBean must be present, since its title and url are read without a null check.
        IntentDataBean bean = (IntentDataBean) getIntent().getSerializableExtra("intentBean");
        TextView title = findViewById(R.id.tv_web_page_title);
        title.setText(bean.getTitle());
        title.setVisibility(getIntent().getBooleanExtra(EXTRA_SHOW_TITLE, true) ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_web_page_back).setOnClickListener(v -> finish());
        WebView web = findViewById(R.id.web_page_content);
        // Enabled before loadUrl so the setting is in force for this page's load.
        web.getSettings().setJavaScriptEnabled(true);
        web.loadUrl(bean.getUrl());
    }
}
