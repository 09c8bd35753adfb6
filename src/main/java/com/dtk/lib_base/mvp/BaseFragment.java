package com.dtk.lib_base.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * A page fragment that builds itself through hooks, each page using the names it likes:
 * createPresenter / createAdapter in onCreate; onCreateContentView / inflateView / parseArguments
 * set rootView in onCreateView, which is then bound; initView / initData / setupViews in
 * onViewCreated, then handleIntent with the host's intent.
 * <p>
 * onVisible and onInvisible follow each change of visibility (setUserVisibleHint in a ViewPager,
 * onHiddenChanged on hide and show). Once the page is set up, becoming visible runs onVisibleLoad,
 * which by default runs lazyLoad, then loadData, then loadGoods: the page's guarded load. The
 * first time the set-up page is visible, onLazyLoad runs once.
 */
public abstract class BaseFragment extends Fragment {

    protected View rootView;
    protected Activity mActivity;
    /** Set by the page once its views are ready, before it calls its own load. */
    protected boolean isPrepared;
    protected boolean isVisibleToUser;
    /** The base has run the page's init hooks on the current view. */
    protected boolean isInitialized;
    /** onLazyLoad has not run yet. */
    protected boolean isFirstLoad = true;

    public void createPresenter() {
    }

    public void createAdapter() {
    }

    protected void onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void parseArguments(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void setupViews() {
    }

    public void handleIntent(Intent intent) {
    }

    /**
     * Fragment has no onNewIntent of its own. This one only hands the intent on to handleIntent.
     */
    public void onNewIntent(Intent intent) {
        handleIntent(intent);
    }

    protected void onVisible() {
        // Before the init hooks have run there are no views to load into. The first showing is
        // caught later by checkLazyLoad.
        if (isInitialized) {
            onVisibleLoad();
        }
    }

    protected void onInvisible() {
    }

    protected void onVisibleLoad() {
        lazyLoad();
    }

    protected void lazyLoad() {
        loadData();
    }

    protected void loadData() {
        loadGoods();
    }

    protected void loadGoods() {
    }

    protected void onLazyLoad() {
    }

    void onCreatePresenter() {
        createPresenter();
        createAdapter();
    }

    void onCreateRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        onCreateContentView(inflater, container, savedInstanceState);
        inflateView(inflater, container, savedInstanceState);
        parseArguments(inflater, container, savedInstanceState);
    }

    void onInit() {
        initView();
        initData();
        setupViews();
    }

    void setVisibleFlag(boolean visible) {
        isVisibleToUser = visible;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreatePresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Seeds the flag with the real state, so the first changeVisible compares against it and a
        // page visible from the start is not reported twice.
        setVisibleFlag(getUserVisibleHint() && !isHidden());
        onCreateRootView(inflater, container, savedInstanceState);
        // With no rootView nothing is bound, and the null view means onViewCreated never runs.
        if (rootView != null) {
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInit();
        // Set only after the init hooks, so a visibility change during them loads nothing.
        isInitialized = true;
        // Runs after the views exist, so handleIntent can fill them.
        if (mActivity != null && mActivity.getIntent() != null) {
            handleIntent(mActivity.getIntent());
        }
        // Covers a page that is visible from the start, for which no visibility change will
        // arrive.
        checkLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visible only when the hint is set and the page is not hidden. Either one alone is not
        // enough.
        changeVisible(isVisibleToUser && !isHidden());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        changeVisible(!hidden && getUserVisibleHint());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tries again for a page that became ready and visible without any change being reported.
        checkLazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A visibility change while the view is gone then loads nothing. isFirstLoad is not reset,
        // so onLazyLoad does not run again for a new view.
        isInitialized = false;
        isPrepared = false;
        ButterKnife.unbind(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    private void changeVisible(boolean visible) {
        // A repeated value is ignored, so onVisible and onInvisible run only on a real change.
        if (visible == isVisibleToUser) {
            return;
        }
        setVisibleFlag(visible);
        if (visible) {
            onVisible();
        } else {
            onInvisible();
        }
        // Checked after onVisible, so on the first showing onVisibleLoad runs before onLazyLoad.
        checkLazyLoad();
    }

    private void checkLazyLoad() {
        // Needs all three: not yet loaded, views initialized, and visible. Clearing isFirstLoad
        // first keeps onLazyLoad to a single run.
        if (isFirstLoad && isInitialized && isVisibleToUser) {
            isFirstLoad = false;
            onLazyLoad();
        }
    }
}
