package com.dtk.lib_base.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * A main-tab page. It is a BaseFragment that also answers to the tab pages' own hook names:
 * initPresenter beside createPresenter; initRootView / initContentView beside
 * onCreateContentView; initViews and initListener after initView; onLazyLoadEnd after the first
 * lazy load. activity, prepared and visible are the tab pages' names for mActivity, isPrepared
 * and isVisibleToUser.
 */
public abstract class BaseChildFragment extends BaseFragment {

    protected Activity activity;
    protected boolean prepared;
    protected boolean visible;

    public void initPresenter() {
    }

    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void initViews() {
    }

    public void initListener() {
    }

    protected void onLazyLoadEnd() {
    }

    @Override
    protected void onLazyLoad() {
        // The base runs first, so onLazyLoadEnd follows the lazy load.
        super.onLazyLoad();
        onLazyLoadEnd();
    }

    @Override
    void onCreatePresenter() {
        // createPresenter and createAdapter run before initPresenter.
        super.onCreatePresenter();
        initPresenter();
    }

    @Override
    void onCreateRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All of these hooks run before onCreateView binds rootView, so a rootView set in
        // initRootView or initContentView is still bound.
        super.onCreateRootView(inflater, container, savedInstanceState);
        initRootView(inflater, container, savedInstanceState);
        initContentView(inflater, container, savedInstanceState);
    }

    @Override
    void onInit() {
        super.onInit();
        // Runs after initView, initData and setupViews, and before the page counts as initialized
        // and gets its intent.
        initViews();
        initListener();
    }

    @Override
    void setVisibleFlag(boolean visible) {
        super.setVisibleFlag(visible);
        // Every visibility change passes through setVisibleFlag, so visible always equals
        // isVisibleToUser.
        this.visible = visible;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // super.onAttach has just set mActivity.
        activity = mActivity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared together with mActivity.
        activity = null;
    }
}
