package com.dtk.lib_base.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A presenter page that loads its data late: lazyLoad runs once, the first time the page is both
 * created and visible to the user (a ViewPager's setUserVisibleHint, a hide/show's
 * onHiddenChanged, or onResume for a page shown directly). onVisible and onInvisible follow each
 * change of visibility. The presenter comes from initPresenter, by default buildPresenter, by
 * default createPresenter.
 */
public abstract class BaseMvpLazyFragment extends BaseMvpFragment {

    /** The page's views are set up (pages set these too, before they call lazyLoad). */
    protected boolean isPrepared;
    protected boolean isViewPrepared;
    /** The page is visible to the user; the three names hold the same value. */
    protected boolean isVisibleToUser;
    protected boolean isVisible;
    protected boolean isUserVisible;

    private boolean lazyLoaded;

    protected abstract void lazyLoad();

    @Override
    protected BasePresenter initPresenter() {
        return buildPresenter();
    }

    protected BasePresenter buildPresenter() {
        return createPresenter();
    }

    protected void onVisible() {
        checkLazyLoad();
    }

    protected void onInvisible() {
        // A hint can arrive before the view exists, so resetView runs only when there is a view.
        if (getView() != null) {
            resetView();
        }
    }

    /**
     * Called when the page is hidden, so that it shows its start again when it comes back.
     */
    protected void resetView() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The page is visible only when the pager hint is true and the page is not hidden; either
        // alone is not enough.
        changeVisible(isVisibleToUser && !isHidden());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This is the same rule from the other side: the page shows again only if the pager hint
        // is still true.
        changeVisible(!hidden && getUserVisibleHint());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // This sets the starting value without calling onVisible, so only a later change fires it.
        // The first load of a page shown directly then comes from onResume.
        setVisibleFlags(getUserVisibleHint() && !isHidden());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These are set after super.onViewCreated, so they are still false while initView and
        // initViews run.
        isPrepared = true;
        isViewPrepared = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        checkLazyLoad();
    }

    @Override
    public void onDestroyView() {
        isPrepared = false;
        isViewPrepared = false;
        super.onDestroyView();
    }

    private void changeVisible(boolean visible) {
        // Repeated hints or hidden calls with an unchanged value do nothing.
        if (visible == isVisibleToUser) {
            return;
        }
        setVisibleFlags(visible);
        if (visible) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    private void setVisibleFlags(boolean visible) {
        isVisibleToUser = visible;
        isVisible = visible;
        isUserVisible = visible;
    }

    private void checkLazyLoad() {
        // lazyLoaded is never cleared, not even in onDestroyView, so a rebuilt view never loads
        // again. A visible page with no view yet leaves the load to onResume.
        if (!lazyLoaded && isVisibleToUser && getView() != null) {
            lazyLoaded = true;
            lazyLoad();
        }
    }
}
