package com.dtk.lib_base.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * A screen with a presenter: onCreate sets the layout from getLayoutId, binds it, creates the
 * presenter through createPresenter and attaches the screen to it, then runs initView. onDestroy
 * detaches the presenter and unbinds.
 */
public abstract class BaseMvpActivity extends AppCompatActivity {

    private BasePresenter presenter;

    protected abstract int getLayoutId();

    protected abstract BasePresenter createPresenter();

    protected abstract void initView();

    protected BasePresenter getPresenter() {
        return presenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binds after setContentView, once the views exist.
        ButterKnife.bind(this);
        presenter = createPresenter();
        // A screen may return null and have no presenter.
        if (presenter != null) {
            // Attached before initView, so initView can already use the presenter.
            presenter.attachView(this);
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // Detached before the views are unbound and the screen destroyed, so the presenter
            // stops reaching them first.
            presenter.detachView();
        }
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
