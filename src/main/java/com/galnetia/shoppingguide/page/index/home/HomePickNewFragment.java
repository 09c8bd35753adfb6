/*
 * Shows the home page's picked-goods feed as a two-column staggered grid inside a pull-to-refresh
 * container, with a load status view for loading, error and empty states. It is the view side of
 * HomePickPresenterImpl. initView reads the page arguments, sets up the grid and calls lazyLoad,
 * which starts the first load only once isVisibleToUser and isPrepared are both true. Refreshes,
 * retries, login events and pushed intents all go back to the presenter. The float buttons and
 * snap lines are not its own views; they come from the parent IndexHomeNewFragment. The
 * presenter's static intentUrl is set from intents here and cleared on refresh.
 */
package com.galnetia.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app626447.R;
import com.galnetia.shoppingguide.page.index.aindex.IndexActivity;
import com.galnetia.shoppingguide.page.index.home.presenter.HomePickPresenter;
import com.galnetia.shoppingguide.page.index.home.presenter.HomePickPresenterImpl;
import com.galnetia.shoppingguide.page.index.home.util.HomePickSpaceItemDecoration;
import com.galnetia.shoppingguide.util.stat.click.ClickStatUtil;
import com.galnetia.shoppingguide.util.stat.track.event.StatHelper;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.entity.LoginPoster;
import com.dtk.lib_base.log.LogUtil;
import com.dtk.lib_base.mvp.BaseFragment;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 首页精选页
 */

public class HomePickNewFragment extends BaseFragment
        implements ViewPager.OnPageChangeListener,
        AdapterView.OnItemClickListener, OnRefreshListener, HomePickView {
    /**
     * 当前页面名称
     */
    private String pageName;
    /**
     * 当前页面ID
     */
    private String pageId;
    /**
     * 当前页面位置
     */
    private int pageIndex;
    /**
     * Set by lazyLoad when it runs; only read in the log lines of onVisible and onInvisible.
     */
    private boolean isLazyLoaded = false;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * True while the page is shown: set in onVisible and lazyLoad, cleared in onInvisible, and
     * like isLazyLoaded only read for logging.
     */
    private boolean isShowTop = false;
    private String pageFromStat = "";
    private String statKey = "";
    private HomePickPresenter presenter;

    /**
     * Filled in onCreateView only when the host activity and parent fragment have these types;
     * otherwise they stay null and onRefresh skips them.
     */
    private IndexActivity indexActivity;
    private IndexHomeNewFragment indexHomeFragment;

    /**
     * These fields are non-null only between ButterKnife.bind in onCreateView and
     * ButterKnife.unbind in onDestroyView, which is why the status callbacks check loadStatusView
     * for null.
     */
    @Bind(R.id.v_home_pick_bac)
    View vHomePickBac;
    @Bind(R.id.tab_bar)
    LinearLayout tabBar;
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerHomePick;

    @Bind(R.id.relative_home_title_find)
    RelativeLayout relativeHomeTitleFind;
    @Bind(R.id.tv_home_title_find)
    TextView tvHomeTitleFind;
    @Bind(R.id.v_home_title_find)
    View vHomeTitleFind;
    @Bind(R.id.relative_home_title_picked)
    RelativeLayout relativeHomeTitlePicked;
    @Bind(R.id.tv_home_title_picked)
    TextView tvHomeTitlePicked;
    @Bind(R.id.v_home_title_picked)
    View vHomeTitlePicked;

    /**
     * 创建页面实例
     *
     * @param pageName     页面名称
     * @param pageId       页面ID
     * @param pageIndex    页面位置
     * @param pageFromStat 来源统计标识
     */
    public static HomePickNewFragment newInstance(
            String pageName, String pageId, int pageIndex,
            String pageFromStat) {
        // The values travel in the arguments Bundle so they survive fragment re-creation; initView
        // and onVisible read them back under these same keys.
        Bundle bundle = new Bundle();
        bundle.putString("page_name", pageName);
        bundle.putString("page_id", pageId);
        bundle.putInt("page_index", pageIndex);
        bundle.putString("page_from_stat", pageFromStat);
        HomePickNewFragment fragment = new HomePickNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Pull-to-refresh handler. It shows loading, lets the activity and the home fragment refresh
     * their own parts, and clears the static intentUrl that onNewIntent sets. It then requests
     * data with code 70001, where the first load and retry use 70004.
     */
    @Override
    public void onRefresh() {
        loadStatusView.showLoading();
        if (indexActivity != null) {
            indexActivity.onHomeRefresh();
        }
        if (indexHomeFragment != null) {
            indexHomeFragment.onPresenterStart();
            indexHomeFragment.onPresenterStop();
        }
        HomePickPresenterImpl.intentUrl = "";
        presenter.loadData(70001);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class returns the root view; ButterKnife.bind has to follow it because the
        // @Bind fields are looked up inside that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so each created view has exactly one
        // subscription.
        EventBus.getDefault().register(this);
        //获取IndexActivity
        FragmentActivity activity = getActivity();
        // instanceof is false for null, so indexActivity simply stays null when there is no
        // activity or it is another type.
        if (activity instanceof IndexActivity) {
            indexActivity = (IndexActivity) activity;
        }

        Fragment fragment = getParentFragment();
        if (fragment instanceof IndexHomeNewFragment) {
            indexHomeFragment = (IndexHomeNewFragment) fragment;
        }
        return view;
    }

    @Override
    protected void onCreateContentView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container only supplies layout params here; the
        // fragment machinery attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_home_pick, container, false);
    }

    @Override
    public void createPresenter() {
        presenter = new HomePickPresenterImpl(this);
    }

    @Override
    protected void initView() {
        // These reads mirror newInstance's keys. pageIndex falls back to 1 when absent, and the
        // stat label is 1-based: pageIndex 0 yields "首页顶部分类1".
        pageName = getArguments().getString("page_name");
        pageId = getArguments().getString("page_id");
        pageIndex = getArguments().getInt("page_index", 1);
        // getString with a default returns "" both when the key is missing and when it maps to
        // null, so pageFromStat is never null after this line.
        pageFromStat = getArguments().getString("page_from_stat", "");
        statKey = StatHelper.buildStatKey(false, pageFromStat, "首页顶部分类" + (pageIndex + 1));
        // Wrapped so that a failure here, for example getHostActivity() returning null, cannot
        // stop the rest of initView; the exception is dropped.
        try {
            StatHelper.onEvent(getHostActivity().getApplicationContext(), "click", "首页顶部分类" + (pageIndex + 1), pageFromStat, "normal", null);
        } catch (Exception e) {
        }

        setupRetry();
        // 初始化列表
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Two vertical spans; lazyLoad relies on this count when it asks the manager for first
        // visible positions.
        recyclerHomePick.setLayoutManager(layoutManager);
        recyclerHomePick.addItemDecoration(new HomePickSpaceItemDecoration(getActivity().getApplicationContext(), 8));
        // isPrepared must be set before lazyLoad, whose guard also needs isVisibleToUser; if the
        // page is not visible yet, loading waits for a later lazyLoad call.
        isPrepared = true;
        lazyLoad();
        // The refresh listener is attached last, so a pull cannot reach onRefresh before the grid
        // and retry handler are in place.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }


    /**
     * Acts only when both the INTENT_FROM_TYPE and intentBean extras are present. In that case the
     * bean's URL is stored in the presenter's static intentUrl and loaded through loadByUrl; any
     * other intent is only logged.
     */
    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.log("HomePickNewFragment----->" + intent);
        LogUtil.log("HomePickNewFragment---onNewIntent--push--intent-->" + intent);
        String intentFromType = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        String url = "";
        LogUtil.log("HomePickNewFragment--onNewIntent-push-intentFromType-->" + intentFromType);
        if (intentFromType != null && intentDataBean != null) {
            intentDataBean.getType();
            url = intentDataBean.getUrl();
            HomePickPresenterImpl.intentUrl = url;
            presenter.loadByUrl(url);
        }
    }

    /**
     * EventBus delivers LoginPoster on the main thread; the null check skips the call when no
     * presenter exists yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginPoster event) {
        if (presenter != null) {
            presenter.onLoginChanged();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The isRegistered check means unregister only runs for a subscription actually made in
        // onCreateView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the base class finishes its own teardown.
        presenter.release();
        super.onDestroy();
    }

    /**
     * Each time the page becomes visible with an activity attached, it logs the same category
     * click event as initView and records a page view under pageName. If initView has not yet read
     * the arguments (pageId is still null), they are read here first with the same defaults, so
     * the stats carry real values.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtil.log("HomePickNewFragment_onVisible-isShowTop-isLazyLoaded-->" + isShowTop + "_" + isLazyLoaded);
        if (mActivity != null) {
            isShowTop = true;
            // 页面统计
            if (pageId == null) {
                pageName = getArguments().getString("page_name");
                pageId = getArguments().getString("page_id");
                pageIndex = getArguments().getInt("page_index", 1);
                pageFromStat = getArguments().getString("page_from_stat", "");
                statKey = StatHelper.buildStatKey(false, pageFromStat, "首页顶部分类" + (pageIndex + 1));
            }
            StatHelper.onEvent(mActivity.getApplicationContext(), "click", "首页顶部分类" + (pageIndex + 1), pageFromStat, "normal", null);
            // 访问次数统计
            ClickStatUtil.recordPageView(mActivity.getApplicationContext(), pageName);
        }
    }

    @Override
    protected void onInvisible() {
        LogUtil.log("HomePickNewFragment_onInvisible-isShowTop-isLazyLoaded-->" + isShowTop + "_" + isLazyLoaded);
        super.onInvisible();
        // Cleared here and set again by onVisible or lazyLoad.
        isShowTop = false;
        if (isInitialized && mActivity != null) {
        }
    }

    @Override
    protected void lazyLoad() {
        // With no adapter yet, this is the first load: prepareFirstLoad, then loadData(70004), the
        // same code the retry button sends. Once an adapter exists, the call only reports the
        // scroll position to the presenter.
        if (isVisibleToUser && isPrepared) {
            presenter.updatePosition(1);
            isLazyLoaded = true;
            isShowTop = true;
            if (recyclerHomePick.getAdapter() == null) {
                presenter.prepareFirstLoad();
                presenter.loadData(70004);
            } else {
                // findFirstVisibleItemPositions fills one slot per span, so the array needs length
                // 2 for the two columns, and a smaller array makes the manager throw. Index 1 is
                // the second column's first visible item; at the top of the grid {0, 1} reports
                // position 1.
                int[] positions = new int[2];
                int[] findFirstVisibleItemPositions = layoutManager.findFirstVisibleItemPositions(positions);
                presenter.updatePosition(findFirstVisibleItemPositions[1]);
            }
        }
    }


    /**
     * The ViewPager and item-click callbacks take no action in this class.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }


    /**
     * mActivity comes from the base class and can be null while detached, which is why onVisible
     * checks it.
     */
    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public LinearLayout getTabBar() {
        return tabBar;
    }

    /**
     * getRecyclerView and getRecycler return the same RecyclerView, once as View and once typed.
     */
    @Override
    public View getRecyclerView() {
        return recyclerHomePick;
    }

    /**
     * This getter and the other parent-delegating ones require the parent fragment to be an
     * IndexHomeNewFragment; with any other parent, or none, the cast or the call throws.
     */
    @Override
    public View getSnapTopLine() {
        return ((IndexHomeNewFragment) getParentFragment()).getSnapTopLine();
    }

    @Override
    public View getSnapBottomLine() {
        return ((IndexHomeNewFragment) getParentFragment()).getSnapBottomLine();
    }

    @Override
    public RecyclerView getRecycler() {
        return recyclerHomePick;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    /**
     * Reads a static flag on IndexHomeNewFragment that is shared by every instance, not a field of
     * this fragment's parent.
     */
    @Override
    public boolean isCategoryPopShown() {
        return IndexHomeNewFragment.isCategoryPopShown;
    }

    @Override
    public LinearLayout getLinearFloatAdBase() {
        return ((IndexHomeNewFragment) getParentFragment()).getLinearFloatAdBase();
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return ((IndexHomeNewFragment) getParentFragment()).getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return ((IndexHomeNewFragment) getParentFragment()).getLinearFloatBtnNum();
    }

    @Override
    public TextView getFloatNumCurrent() {
        return ((IndexHomeNewFragment) getParentFragment()).getFloatNumCurrent();
    }

    @Override
    public TextView getFloatNumTotal() {
        return ((IndexHomeNewFragment) getParentFragment()).getFloatNumTotal();
    }

    @Override
    public LinearLayout getLinearFloatToTop() {
        return ((IndexHomeNewFragment) getParentFragment()).getLinearFloatToTop();
    }

    @Override
    public RelativeLayout getFindTitleLayout() {
        return relativeHomeTitleFind;
    }

    @Override
    public TextView getFindTitleText() {
        return tvHomeTitleFind;
    }

    @Override
    public View getFindTitleLine() {
        return vHomeTitleFind;
    }

    @Override
    public RelativeLayout getPickedTitleLayout() {
        return relativeHomeTitlePicked;
    }

    @Override
    public TextView getPickedTitleText() {
        return tvHomeTitlePicked;
    }

    @Override
    public View getPickedTitleLine() {
        return vHomeTitlePicked;
    }

    @Override
    public View getPickedBackground() {
        return vHomePickBac;
    }

    /**
     * The staggered manager created in initView; null until initView runs.
     */
    @Override
    public StaggeredGridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * Passes through onLoadFinished first, so the status view switches to content and then to
     * loading.
     */
    @Override
    public void onLoading(String msg) {
        onLoadFinished();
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
        // Same sequence as onLoading: content first, then the error state.
        onLoadFinished();
        if (loadStatusView != null) {
            loadStatusView.showError();
        }
    }

    /**
     * Unlike onLoading and onError, this goes straight to the empty state.
     */
    @Override
    public void onEmpty() {
        if (loadStatusView != null) {
            loadStatusView.showEmpty();
        }
    }

    /**
     * Retry reruns the first-load request (70004) through the presenter. If loadStatusView is not
     * yet bound when this runs, no retry listener is set.
     */
    @Override
    public void setupRetry() {
        if (loadStatusView != null) {
            loadStatusView.setRetryClickListener(v -> {
                if (presenter != null) {
                    presenter.loadData(70004);
                }
            });
        }
    }
}
