/*
 * Hosts a top navigation list, a custom tab strip and a pager on a collapsing app bar, and hands
 * these views to an IndexNinePresenter that fills them. initRootView inflates the layout and finds
 * the container views. initView builds the tab strip, ties pull-to-refresh to the app bar offset,
 * then marks the fragment prepared and calls lazyLoad. Data is requested only when the fragment is
 * visible, prepared and its pager has no adapter. Refresh, retry and intents carrying a URL also
 * go through the presenter, and results come back through the loading, success and error methods.
 */
package com.galnetia.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app626447.R;
import com.galnetia.shoppingguide.page.index.nine.presenter.IndexNinePresenter;
import com.galnetia.shoppingguide.util.screen.ScreenUtil;
import com.galnetia.shoppingguide.util.stat.click.ClickStatUtil;
import com.galnetia.shoppingguide.widget.HackyViewPager;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.mvp.BaseChildFragment;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.dtk.lib_view.tablayout.CustomTabLayout;

public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener,
        OnRefreshListener, IndexNineView {
    //==============================================================================================TAG
    public static IndexNineNewFragment newInstance(String tagStr) {
        // Keeps the given tag in the arguments bundle under the key "tag".
        Bundle args = new Bundle();
        args.putString("tag", tagStr);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Floating button views are found in initView and exposed through the getters below; they stay
     * null until initView runs.
     */
    private LinearLayout linearFloatBtnNum;
    private LinearLayout linearFloatBtnToTop;
    private RelativeLayout relativeFloatBtn;
    public LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }
    public RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }
    private TextView tvFloatBtnNumCurrent, tvFloatBtnNumTotal;
    public TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }
    public TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }
    public LinearLayout getLinearFloatBtnToTop(){
        return linearFloatBtnToTop;
    }
    //==============================================================================================UI
    @Bind(R.id.tab)
    FrameLayout indicatorBase;
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    private LinearLayout topBaseLayout;
    private CoordinatorLayout coordinatorLayout;
    private AppBarLayout appBarLayout;
    /**
     * Public so other code can reach it; refresh is switched on or off by the app bar offset
     * listener in initView.
     */
    public SwipeToLoadLayout swipeToLoadLayout;
    //==============================================================================================数据
    private IndexNinePresenter presenter;
    /**
     * Set from an incoming intent's data bean in handleIntent and passed to the presenter at once.
     */
    private String url = "";
    private CustomTabLayout tabLayout;
    /**
     * Static, so the last offset seen by any instance is shared; 0 means the app bar is fully
     * expanded and negative values mean it has scrolled up.
     */
    public static int appBarOffset = 0;
    private boolean loadPending = false;
    //==============================================================================================LifeCycle
    public boolean handleKey(int keyCode, KeyEvent event) {
        // Returns false for the back key and true for any other key code.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return false;
            default:
                break;
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the four bound fields through the generated binder's unbind, which is why the
        // status methods below check loadStatusView for null.
        ButterKnife.unbind(this);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        ClickStatUtil.onEvent(mActivity.getApplicationContext(), "");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }
    //==============================================================================================UI逻辑
    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to container, then pads the top block by the status bar
        // height so its content starts below the status bar.
        rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false);
        topBaseLayout = rootView.findViewById(R.id.index_nine_top_base);
        int statusHeight = ScreenUtil.getStatusBarHeight();
        topBaseLayout.setPadding(0, statusHeight, 0, 0);
        swipeToLoadLayout = rootView.findViewById(R.id.swipeToLoadLayout);
        coordinatorLayout = rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    protected void initView() {
        // Registers the retry click before lazyLoad runs at the end of this method, so a failed
        // first load can already be retried.
        initRetryListener();
        //CustumTabLayout
        indicatorBase.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_tab_nine_new,
                indicatorBase, false));
        // The tab layout was just added into the bound frame; the CustomTabLayout is looked up
        // inside it and later returned by getTabLayout.
        tabLayout = indicatorBase.
                findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSize(14f, 14f);
        tabLayout.setScrollOffset(5);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Pull-to-refresh starts off and is turned on only by the offset listener below.
        swipeToLoadLayout.setRefreshEnabled(false);
        relativeFloatBtn = rootView.findViewById(R.id.relative_float_btn);
        linearFloatBtnNum = rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = rootView.findViewById(R.id.linear_float_btn_to_top);
        tvFloatBtnNumCurrent = rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = rootView.findViewById(R.id.tv_float_btn_num_total);
        //滑动状态
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Refresh is allowed only while the bar is fully expanded: an offset of 0 enables
                // it, and an offset of -120 after scrolling up disables it.
                appBarOffset = verticalOffset;
                if (appBarOffset >= 0) {
                    swipeToLoadLayout.setRefreshEnabled(true);
                } else {
                    swipeToLoadLayout.setRefreshEnabled(false);
                }
            }
        });
        // isPrepared must be set only after every view above exists, because lazyLoad reads
        // viewpager and calls the presenter once both flags are true.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexNinePresenter(this);
    }

    @Override
    public void handleIntent(Intent intent) {
        // Acts only when both the source type and the serialized data bean are present; the bean's
        // URL is stored and loaded through the presenter right away.
        String fromType = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        if (fromType != null && intentDataBean != null) {
            url = intentDataBean.getUrl();
            loadPending = true;
            if (loadPending) {
                presenter.loadWithUrl(url);
                loadPending = false;
            }
        }
    }

    @Override
    protected void lazyLoad() {
        // Runs only after initView has set isPrepared and while the fragment is visible; the
        // adapter check means a pager that already has an adapter is not reloaded when the
        // fragment becomes visible again.
        if (isVisibleToUser && isPrepared) {
            try {
                if (viewpager.getAdapter() == null) {
                    presenter.loadData(70002);
                }
            } catch (Exception e) {
            }
        }
    }
    //==============================================================================================IView
    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public FragmentManager getChildManager() {
        // Returns the child fragment manager, so fragments added through it are nested in this
        // fragment's lifecycle.
        return getChildFragmentManager();
    }

    @Override
    public RecyclerView getNavigationRecycler() {
        return recyclerNineNewNavigation;
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return swipeToLoadLayout;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh goes to the presenter's refresh rather than to loadData.
        presenter.refresh();
    }

    /**
     * The four status methods map presenter callbacks onto LoadStatusView states and do nothing
     * once unbind has cleared the view.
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
        // The retry button repeats the same loadData request that lazyLoad makes, skipping it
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
