package com.galnetia.shoppingguide.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * A screen that hosts fragment pages. onCreate keeps the start intent in intent, runs onPreInit,
 * sets and binds the layout from getLayoutId, then runs initPresenter / createPresenter,
 * initView / initViews, initData, initListeners and onPostInit. The screen is the click listener
 * of its own views.
 */
public abstract class BaseFgActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The intent that created the screen; an intent from onNewIntent is not stored here.
     */
    protected Intent intent;

    public abstract int getLayoutId();

    public void initPresenter() {
    }

    public void createPresenter() {
    }

    protected void onPreInit() {
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initViews(Bundle savedInstanceState) {
    }

    protected void initData() {
    }

    protected void initListeners() {
    }

    protected void onPostInit() {
    }

    public void goBack() {
        finish();
    }

    public BaseFgActivity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        // Runs before the layout is set, so no view is bound yet.
        onPreInit();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Both of each pair run in turn, so a subclass may override whichever name it uses.
        initPresenter();
        createPresenter();
        initView(savedInstanceState);
        initViews(savedInstanceState);
        initData();
        initListeners();
        onPostInit();
    }

    @Override
    protected void onDestroy() {
        // Unlike BaseActivity, nothing here disposes of requests a screen starts.
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
