/*
 * Shows one round's half-price goods list as a page of the half-price pager. newInstance packs the
 * round, page index and source stat path into arguments. parseArguments inflates the layout and
 * unpacks those arguments into the round label and stat key. setupViews sets up the recycler, then
 * loadGoods asks the presenter made in createAdapter to build and request the list, while refresh
 * and retry request it again with other codes. Loading draws a skeleton over the status view, and
 * the floating button views are borrowed from the host HalfFareNewActivity.
 */
package com.galnetia.shoppingguide.page.mrbj;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app626447.R;
import com.galnetia.shoppingguide.model.RushBuyRoundBean;
import com.galnetia.shoppingguide.page.mrbj.presenter.HalfFareGoodsListPresenter;
import com.galnetia.shoppingguide.page.mrbj.presenter.HalfFareListPresenter;
import com.galnetia.shoppingguide.util.recycler.SpaceItemDecoration;
import com.galnetia.shoppingguide.util.stat.click.ClickStatUtil;
import com.galnetia.shoppingguide.util.stat.track.event.StatHelper;
import com.galnetia.shoppingguide.widget.recycler.BetterRecyclerView;
import com.dtk.lib_base.mvp.BaseFragment;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.ethanhua.skeleton.Skeleton;

/**
 * 每日半价商品列表 Fragment
 */
@SuppressWarnings("SpellCheckingInspection")
public class HalfFareNewGoodsListFragment extends BaseFragment implements OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, HalfFareListView {

    private int currentPage = 0;

    private int pageIndex;

    /**
     * 来源
     */
    String fromStat;

    /**
     * 场次
     */
    String roundLabel;

    /**
     * 统计
     */
    private String statKey;

    @Override
    public String getStatKey() {
        return statKey;
    }

    // 布局加载Loading
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;

    /**
     * This is copied from the round bean's round_show. loadData also treats null here as a sign
     * that the arguments still need parsing.
     */
    private String roundShow;

    /**
     * 场次Bean
     */
    private RushBuyRoundBean roundBean = new RushBuyRoundBean();

    private LinearLayoutManager layoutManager;

    private HalfFareListPresenter presenter;

    // --骨架--
    private com.ethanhua.skeleton.SkeletonScreen skeletonScreen;

    // 加载更多组件
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    // 商品RecyclerView
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;

    public HalfFareNewGoodsListFragment() {
    }

    /**
     * @param roundBean 场次Bean
     * @return Fragment Fragment
     */
    public static HalfFareNewGoodsListFragment newInstance(RushBuyRoundBean roundBean, int pageIndex,
                                                           String fromStat) {
        Bundle args = new Bundle();
        /*
         * Bean
         */
        args.putSerializable("page_obj", roundBean);
        args.putSerializable("page_index", pageIndex);
        args.putSerializable("page_from_stat", fromStat);
        HalfFareNewGoodsListFragment fragment = new HalfFareNewGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 解析 Arguments
     *
     * @param inflater           inflater
     * @param container          container
     * @param savedInstanceState savedInstanceState
     */
    @Override
    protected void parseArguments(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // The root view is inflated here, next to the argument parsing, and kept in the base
        // class's rootView field.
        rootView = inflater.inflate(R.layout.fragment_hafle_fare_list, container, false);

        Bundle args = getArguments();

        // The arguments must carry a RushBuyRoundBean under page_obj, as newInstance stores it,
        // because round_show is read from it straight away.
        roundBean = (RushBuyRoundBean) args.getSerializable("page_obj");
        roundShow = roundBean.getRound_show();

        pageIndex = args.getInt("page_index");
        // A missing source path defaults to the empty string before StatHelper.buildPath combines
        // it with this page's own label.
        fromStat = StatHelper.buildPath(false, args.getString("page_from_stat", ""), "每日半价栏目页");

        // String concatenation turns a null round_show into the text null instead of failing.
        roundLabel = "" + roundShow;

        // The stat key combines the page's full source path with the round label, and getStatKey
        // hands it to the list logic.
        statKey = StatHelper.buildPath(false, fromStat, roundLabel);
    }

    @Override
    protected void setupViews() {

        setRetryListener();

        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        // Each row gets a SpaceItemDecoration built from the application context and the values
        // 10016 and 5.
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10016, 5));

        // isPrepared has to be true before loadGoods runs, because loadGoods does nothing
        // otherwise.
        isPrepared = true;
        loadGoods();

        // The refresh listener is attached only after the first load attempt has been made.
        mSwipeToLoadLayout.setOnRefreshListener(this);

    }

    @Override
    protected void loadData() {
        super.loadData();

        // This fills the same fields as parseArguments when they are still unset, so the stat
        // calls below have a round label and source path.
        if (roundShow == null) {

            Bundle args = getArguments();

            roundBean = (RushBuyRoundBean) args.getSerializable("page_obj");
            roundShow = roundBean.getRound_show();

            pageIndex = args.getInt("page_index");
            fromStat = StatHelper.buildPath(false, args.getString("page_from_stat", ""),
                    "每日半价栏目页");

            roundLabel = "" + roundShow;

            statKey = StatHelper.buildPath(false, fromStat, roundLabel);

        }

        // Any exception from event recording is caught and ignored, so the page record below still
        // runs.
        try {
            StatHelper.record(mActivity.getApplicationContext(), "click", roundLabel, fromStat,
                    "normal", null);
        } catch (Exception e) {
        }

        ClickStatUtil.recordPage(mActivity.getApplicationContext(), "" + roundShow);

    }

    @Override
    protected void onVisibleLoad() {
        super.onVisibleLoad();

        if (isFirstLoad) {
        }

    }

    @Override
    protected void loadGoods() {

        // This requires the page to be visible to the user, the views to be prepared and the
        // recycler to be bound; if any one is missing, the call does nothing.
        if (isVisibleToUser && isPrepared && null != recyclerGoodsList) {

            // The presenter position is reset to 1 on every pass before the branch decides what to
            // do.
            presenter.setPosition(1);

            if (null == recyclerGoodsList.getAdapter()) {

                if (getActivity() != null) {
                    presenter.initList();
                    // On the first visible load, when the recycler has no adapter yet, the list is
                    // initialised and requested with code 70004. This only happens while the
                    // fragment is attached to an activity.
                    presenter.requestList(70004);
                }

            } else {
                // When an adapter already exists, the presenter only gets the first visible row,
                // and nothing is requested again.
                presenter.setPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    public void createAdapter() {
        // The presenter is created here with this fragment as its HalfFareListView, and it must
        // exist before setupViews calls loadGoods.
        presenter = new HalfFareGoodsListPresenter(this);
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public Activity getActivityContext() {
        return mActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRoundBean() {
        return roundBean;
    }

    @Override
    public String getRoundShow() {
        return roundShow;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() { return layoutManager; }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        // Each floating button getter casts the host activity, so this fragment must be hosted by
        // HalfFareNewActivity or the cast throws.
        return ((HalfFareNewActivity) getActivity()).getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return ((HalfFareNewActivity) getActivity()).getFloatNumLayout();
    }

    @Override
    public TextView getFloatNumCurrent() {
        return ((HalfFareNewActivity) getActivity()).getFloatNumCurrent();
    }

    @Override
    public TextView getFloatNumTotal() {
        return ((HalfFareNewActivity) getActivity()).getFloatNumTotal();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return ((HalfFareNewActivity) getActivity()).getFloatToTopLayout();
    }

    @Override
    public void onRefresh() {
        // A pull to refresh requests the list again with code 70001.
        presenter.requestList(70001);
    }

    @Override
    public void showLoading(String msg) {
        // The previous skeleton and status are cleared first, so that only one skeleton stays on
        // screen. A new skeleton, with shimmer off, is then bound over the status view.
        hideLoading();
        skeletonScreen = Skeleton.bind(loadStatusView).load(R.layout
                .view_layout_skeleton_half_fare).shimmer(false).show();
    }

    @Override
    public void hideLoading() {
        if (loadStatusView != null) loadStatusView.showContent();
        // The skeleton is only hidden when one exists, which is after the first showLoading.
        if (skeletonScreen != null) skeletonScreen.hide();
    }

    @Override
    public void showError(Throwable throwable) {
        hideLoading();
        if (loadStatusView != null) {
            loadStatusView.showError();
        }
    }

    @Override
    public void showEmpty() {
        hideLoading();
        if (loadStatusView != null) {
            loadStatusView.showEmpty();
        }
    }

    @Override
    public void setRetryListener() {
        if (loadStatusView != null) {
            // Retry requests the list with code 70002 instead of repeating the initial load path.
            loadStatusView.setRetryClickListener(v -> presenter.requestList(70002));
        }
    }

}
