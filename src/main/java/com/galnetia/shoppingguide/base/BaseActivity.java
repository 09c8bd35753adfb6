package com.galnetia.shoppingguide.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import io.reactivex.disposables.CompositeDisposable;

/**
 * A list screen. onCreate keeps the start intent in mIntent and runs readIntent, sets and binds
 * the layout from getLayoutId, then runs initPresenter, initView, initListener and loadData.
 * The screen is the click listener of its own views. Requests added to disposables are disposed
 * of in onDestroy.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected Intent mIntent;
    /** Suffix the screen adds to its statistics names, read from the intent. */
    protected String pageTag = "";
    /**
     * clear in onDestroy disposes of every request added so far.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    public void initPresenter() {
    }

    public void initListener() {
    }

    protected void readIntent() {
    }

    protected void loadData() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIntent = getIntent();
        // Runs before setContentView, so readIntent can set fields only, not views.
        readIntent();
        setContentView(getLayoutId());
        // Bound views stay null until here; initPresenter and the later steps can use them.
        ButterKnife.bind(this);
        initPresenter();
        initView(savedInstanceState);
        initListener();
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Disposed of before unbinding, so no answer arrives at views that are gone.
        disposables.clear();
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
