/*
 * Shows one home channel tab as a web page inside a pull-to-refresh container, driven by
 * WebColumnPresenterImpl. initView reads the URL argument, wires refresh, has the presenter set up
 * the web view, and calls lazyLoad. lazyLoad hides the home fragment's float views each time the
 * tab is visible and prepared, and loads the page only the first time. A pull reloads through the
 * presenter, while the retry button reloads the web view itself; onResume and lazyLoad both
 * refresh presenter state.
 */
package com.galnetia.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app626447.R;
import com.galnetia.shoppingguide.page.index.home.presenter.WebColumnPresenter;
import com.galnetia.shoppingguide.page.index.home.presenter.WebColumnPresenterImpl;
import com.galnetia.shoppingguide.page.index.home.view.ExtendedWebView;
import com.dtk.lib_base.mvp.BaseFragment;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

/**
 *
 * 首页频道tab： webview
 */

public class HomeWebColumnFragment extends BaseFragment
        implements OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, HomeWebColumnView {

    /**
     * 当前页面链接
     */
    String pageUrl;

    private WebColumnPresenter presenter;

    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    ExtendedWebView webviewColumn;

    private boolean isLoaded = false;

    public static HomeWebColumnFragment newInstance(
            String pageName, String pageUrl,
            int pageIndex) {
        Bundle bundle = new Bundle();
        // Prepending "" stores a null name or URL as the text "null" rather than as null.
        bundle.putString("page_name", "" + pageName);
        bundle.putString("PAGE_STR_PARAM1", "" + pageUrl);
        bundle.putInt("page_index", pageIndex);
        HomeWebColumnFragment fragment = new HomeWebColumnFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            // The float views are the home fragment's and may not exist yet, so any failure here
            // is ignored.
            try {
                presenter.updateState();
                ((IndexHomeNewFragment) getParentFragment()).getLinearFloatAdBase().setVisibility(View.GONE);
                ((IndexHomeNewFragment) getParentFragment()).getRelativeFloatBtn().setVisibility(View.GONE);

            } catch (Exception ignored) {

            }
            // isLoaded limits loadPage to the first visible-and-prepared call; later refreshes go
            // through onRefresh.
            if (!isLoaded) {
                presenter.loadPage();
                isLoaded = true;
            }

        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();


    }


    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isInitialized) {

        }
    }

    @Override
    protected void onCreateContentView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_web_column, container, false);
    }

    @Override
    protected void initView() {
        setupRetry();
        // Wrapped so that a missing arguments Bundle leaves pageUrl null instead of stopping
        // initView.
        try {
            pageUrl = getArguments().getString("PAGE_STR_PARAM1");
        } catch (Exception e) {
        }

        mSwipeToLoadLayout.setOnRefreshListener(this);

        // initWebView runs before isPrepared is set and lazyLoad is called, so the web view is set
        // up before loadPage can be reached.
        presenter.initWebView();
        isPrepared = true;
        lazyLoad();

    }


    @Override
    public void createPresenter() {
        presenter = new WebColumnPresenterImpl(this);
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Presenter state is refreshed on every resume; the null check skips it when no presenter
        // exists yet.
        if (presenter != null) {
            presenter.updateState();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onNewIntent(Intent intent) {
    }


    @Override
    public void onItemClick(int position) {

    }


    @Override
    public Activity getHostActivity() {
        return mActivity;
    }


    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public ExtendedWebView getWebView() {
        return webviewColumn;
    }

    @Override
    public String getPageUrl() {
        return pageUrl;
    }

    /**
     * A pull goes back through the presenter, unlike the retry button, which reloads the web view
     * directly.
     */
    @Override
    public void onRefresh() {
        presenter.loadPage();
    }

    /**
     * Unlike HomePickNewFragment, these status callbacks switch the status view directly, without
     * passing through the content state first.
     */
    @Override
    public void onLoading(String msg) {

        if (loadStatusView != null) {
            loadStatusView.showLoading();
        }
    }

    @Override
    public void onLoadFinished() {
        if (loadStatusView != null) {
            loadStatusView.showContent();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (loadStatusView != null) {
            loadStatusView.showError();
        }
    }

    @Override
    public void onEmpty() {
        if (loadStatusView != null) {
            loadStatusView.showEmpty();
        }
    }

    @Override
    public void setupRetry() {
        if (loadStatusView != null) {
            // webviewColumn is read when the button is clicked, not when the listener is set.
            loadStatusView.setRetryClickListener(v -> {
                webviewColumn.reload();
            });
        }
    }
}
