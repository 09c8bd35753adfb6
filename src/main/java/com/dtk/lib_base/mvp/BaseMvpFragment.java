package com.dtk.lib_base.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * A page with a presenter. The presenter comes from initPresenter (by default createPresenter)
 * in onCreate and is attached to the page; the layout from getLayoutId is inflated and bound in
 * onCreateView; initView and initViews run in onViewCreated. The presenter is detached in
 * onDestroy.
 */
public abstract class BaseMvpFragment extends Fragment {

    private BasePresenter presenter;

    protected abstract int getLayoutId();

    protected abstract BasePresenter createPresenter();

    protected BasePresenter initPresenter() {
        return createPresenter();
    }

    protected void initView(View view) {
    }

    protected void initViews(View view) {
    }

    protected BasePresenter getPresenter() {
        return presenter;
    }

    /**
     * The presenter is made before any view exists. A null presenter is allowed: nothing is
     * attached and getPresenter stays null.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = initPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Bound fields are usable from here until onDestroyView; a page kept on the back stack is
        // bound again when its view comes back.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView always runs before initViews, and both run after binding.
        initView(view);
        initViews(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        // The presenter is detached before super.onDestroy, so its getView is null from here on.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * Pages that show a loading or error state override these.
     */
    public void showLoading(String msg) {
    }

    public void hideLoading() {
    }

    public void onError(Throwable e) {
    }
}
