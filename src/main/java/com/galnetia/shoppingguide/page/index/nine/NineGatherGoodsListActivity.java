/*
 * Shows a titled goods list with pull-to-refresh and floating buttons, and lets a
 * GatherGoodsListPresenterImpl fill it. readIntent, initView and loadData override BaseActivity
 * hooks. readIntent builds the page tag; initView sets the title, listeners and title bar;
 * loadData starts the first request only while the list has no adapter. Refresh, retry and the
 * status callbacks tie the presenter back to the bound views, which it reaches through the getters
 * below.
 */
package com.galnetia.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app626447.R;
import com.galnetia.shoppingguide.base.BaseActivity;
import com.galnetia.shoppingguide.page.index.nine.presenter.GatherGoodsListPresenter;
import com.galnetia.shoppingguide.page.index.nine.presenter.GatherGoodsListPresenterImpl;
import com.dtk.lib_base.util.StatusBarUtil;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

public class NineGatherGoodsListActivity extends BaseActivity implements
        OnRefreshListener, GatherGoodsListView {
    //==============================================================================================UI
    private String title = "Title";
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;
    @Bind(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    //==============================================================================================数据
    private GatherGoodsListPresenter presenter;
    //==============================================================================================方法
    @Override
    public void initPresenter() {
        presenter = new GatherGoodsListPresenterImpl(this);
    }

    @Override
    public void initListener() {

    }
    //==============================================================================================LifeCycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void readIntent() {
        // String concatenation turns a missing intent_tag extra into "_null"; an extra of "abc"
        // gives "_abc".
        pageTag = "_" + mIntent.getStringExtra("intent_tag");
    }

    @Override
    protected void loadData() {
        // The adapter check skips the first load once the list already has an adapter; otherwise
        // the list is set up before the first request with code 70002.
        if (recyclerGoodsList.getAdapter() == null) {
            presenter.initGoodsList();
            presenter.loadData(70002);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nine_gather_goods_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Overwrites the field's "Title" default with the intent_title extra, which is null when
        // the extra is absent.
        title = mIntent.getStringExtra("intent_title");
        initRetryListener();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // The activity itself is the click listener, and onClick below finishes it when the back
        // row is tapped.
        linearLeftBack.setOnClickListener(this);
        tvGoodsListTitle.setText(title);
        StatusBarUtil.fitTitleBar(this, llTitleBar, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            default:
                break;
        }
    }
    //==============================================================================================IView
    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public io.reactivex.disposables.CompositeDisposable getDisposables() {
        // Exposes the base class's disposables container through the view interface.
        return disposables;
    }

    @Override
    public RecyclerView getGoodsRecycler() {
        return recyclerGoodsList;
    }

    @Override
    public Intent getHostIntent() {
        // Returns the intent held by the base class, the same one readIntent and initView take
        // extras from.
        return mIntent;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        return relativeFloatBtn;
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return linearFloatBtnNum;
    }

    @Override
    public TextView getFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    @Override
    public TextView getFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return linearFloatBtnToTop;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh asks for code 70001, while the first load and retry both use 70002; the
        // list is not set up again here as it is in loadData.
        presenter.loadData(70001);
    }

    /**
     * These status methods switch LoadStatusView between loading, success, error and network-error
     * states and skip the call when the view field is null.
     */
    @Override
    public void showLoading(String msgStr) {
        if (loadStatusView != null) {
            loadStatusView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (loadStatusView != null) {
            loadStatusView.showSuccess();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (loadStatusView != null) {
            loadStatusView.showError();
        }
    }

    @Override
    public void onNetError() {
        if (loadStatusView != null) {
            loadStatusView.showNetError();
        }
    }

    @Override
    public void initRetryListener() {
        // Retry repeats the 70002 request without calling initGoodsList again, and does nothing
        // while the presenter is null.
        if (loadStatusView != null) {
            loadStatusView.setRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (presenter != null) {
                        presenter.loadData(70002);
                    }
                }
            });
        }
    }
}
