/*
 * Builds the home page's login prompt in code: the bar sets its own horizontal layout, vertical
 * centering, background and padding. It then inflates layout_home_login_tip into itself and keeps
 * the login button, so callers can attach a click handler.
 */
package com.galnetia.shoppingguide.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app626447.R;

/**
 * 首页登录提示条: a short text and a login button.
 */
public class HomeLoginTipView extends LinearLayout {

    private final View loginButton;

    public HomeLoginTipView(Context context) {
        this(context, null);
    }

    public HomeLoginTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.color.color_home_login_tip_bac);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        // Padding is 10 dp on top, right and bottom and 15 dp on the left; at density 3 that is 30
        // px and 45 px.
        setPadding(padding + padding / 2, padding, padding, padding);
        LayoutInflater.from(context).inflate(R.layout.layout_home_login_tip, this, true);
        loginButton = findViewById(R.id.btn_home_login_tip_login);
    }

    /**
     * 点击"登录"按钮时回调
     */
    public void setOnLoginClickListener(View.OnClickListener listener) {
        loginButton.setOnClickListener(listener);
    }
}
