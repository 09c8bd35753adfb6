/*
 * Shows one ranked list of snap-up goods inside a SnapUpActivity page, requesting it through
 * SnapUpListPresenter and drawing it with SnapUpListMultiAdapter. initView reads the arguments set
 * by newInstance, wires the list, retry and click handlers, then calls lazyLoad, which requests
 * data only while the page is visible and still empty. The contract callbacks then draw the
 * result: showLoading puts up a skeleton, showSnapUpList rebuilds dataList as one top-three row
 * followed by one row per remaining goods item, and onError shows the retry view. The host
 * activity reference, kept from attach to detach, supplies the context for requests and the
 * floating button views.
 */
package com.galnetia.shoppingguide.page.rank;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dataoke.shoppingguide.app626447.R;
import com.galnetia.shoppingguide.model.IntentGoodsDetailBean;
import com.galnetia.shoppingguide.model.SnapUpListMultiItemPhp;
import com.galnetia.shoppingguide.page.rank.adapter.SnapUpListMultiAdapter;
import com.galnetia.shoppingguide.page.rank.contract.SnapUpListContract;
import com.galnetia.shoppingguide.page.rank.presenter.SnapUpListPresenter;
import com.galnetia.shoppingguide.util.FloatBtnUtil;
import com.galnetia.shoppingguide.util.intent.IntentUtil;
import com.galnetia.shoppingguide.util.stat.track.event.StatEventBuilder;
import com.galnetia.shoppingguide.util.stat.event.route.StatRouteUtil;
import com.galnetia.shoppingguide.widget.recycler.BetterRecyclerView;
import com.dtk.lib_base.entity.SnapUpListItemEntityPhp;
import com.dtk.lib_base.entity.goods.NormGoodsBean;
import com.dtk.lib_base.mvp.BaseMvpLazyFragment;
import com.dtk.lib_base.mvp.MvpPresenter;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class SnapUpListFragment extends BaseMvpLazyFragment
        implements SnapUpListContract.SnapUpListView {

    /**
     * 骨架屏
     */
    private SkeletonScreen skeleton;

    /**
     * These three fields are filled by SnapUpListFragment$$ViewBinder when the view is bound and
     * nulled on unbind, so they are usable only between those points.
     */
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;

    private SnapUpListMultiAdapter adapter;
    /**
     * Rows handed to the adapter; showSnapUpList replaces it with a new list on each response, and
     * lazyLoad treats an empty list as not loaded yet.
     */
    private List<SnapUpListMultiItemPhp> dataList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    /**
     * loadedCount counts adapter rows, not goods, and updateFloatBtn passes it as the total.
     */
    private int pageIndex, pageId, loadedCount = 0;
    /**
     * Only highlightGoodsId gets the empty-string initializer; the other strings stay null until
     * initView reads the arguments.
     */
    private String pageName, pageStat, fromStat, categoryTitle, highlightGoodsId = "";
    /**
     * scrollScheduled marks that the delayed scroll to the highlighted row has been posted;
     * highlightPosition is the adapter row of the highlighted goods, where 0 means none or inside
     * the top-three row.
     */
    private int scrollScheduled = 0, highlightPosition = 0;

    /**
     * Host page, set only between attach and detach; request callbacks check it for null first.
     */
    private SnapUpActivity activity;

    @Override
    protected MvpPresenter initPresenter() {
        return createPresenter();
    }

    /**
     * 为Fragment传递参数
     */
    public static SnapUpListFragment newInstance(int pageId, String pageName, int pageIndex,
                                                 String fromStat, String highlightGoodsId) {
        // Keys written here must match those read in initView; PAGE_STR_PARAM1 carries the goods
        // ID to highlight and scroll to.
        Bundle bundle = new Bundle();
        bundle.putInt("page_id", pageId);
        bundle.putString("page_name", pageName);
        bundle.putInt("page_index", pageIndex);
        bundle.putSerializable("page_from_stat", fromStat);
        bundle.putString("PAGE_STR_PARAM1", highlightGoodsId);

        SnapUpListFragment fragment = new SnapUpListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a SnapUpActivity; any other host throws
        // ClassCastException on attach.
        activity = (SnapUpActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Sets the same reference as the Context overload, so whichever attach callback arrives
        // leaves activity set.
        this.activity = (SnapUpActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    protected SnapUpListPresenter createPresenter() {
        return new SnapUpListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_snap_up_list;  //初始化布局
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initView(View view) {
        // Defaults apply when an argument is missing: pageId becomes -1 and pageIndex 1.
        pageId = getArguments().getInt("page_id", -1);  //页面 ID
        pageName = getArguments().getString("page_name");  //页面 名称
        pageIndex = getArguments().getInt("page_index", 1);  //页面 索引
        // fromStat appends this column's label to the incoming route, and pageStat appends the
        // category label to that, giving the route attached when a goods detail is opened.
        fromStat = StatRouteUtil.joinRoute(
                false, getArguments().getString("page_from_stat", ""), "疯抢榜栏目页");
        // Category numbers shown are one-based: pageIndex 0 gives suffix 1.
        categoryTitle = "疯抢榜分类" + (pageIndex + 1);
        pageStat = StatRouteUtil.joinRoute(false, fromStat, categoryTitle);
        highlightGoodsId = getArguments().getString("PAGE_STR_PARAM1");

        // Pull-to-refresh stays off; reloads come only from the retry view and the adapter's
        // reload hook.
        swipeToLoadLayout.setRefreshEnabled(false);

        /*加载状态图设置*/
        loadStatusView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /*重新加载*/
                if (activity != null) {
                    ((SnapUpListPresenter) getPresenter()).loadSnapUpList(activity.getApplicationContext(), pageId + "");
                }
            }
        });

        /*List 初始化*/
        layoutManager = new LinearLayoutManager(
                getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        adapter = new SnapUpListMultiAdapter(dataList, pageId);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.linear_snap_up_item_base:
                        // Row 0 is the top-three row, so a list row at position p holds the goods
                        // ranked p + 3; position 1 is rank 4, which was data index 3.
                        openGoodsDetail(position + 3, SnapUpListFragment.this.adapter.getData().get(position).getRankListSnap());
                        break;
                    // The three medal slots all sit in the top-three row and map to indexes 0, 1
                    // and 2 of its goods list, ranks 1 to 3.
                    case R.id.relative_rank_1_base:
                        openGoodsDetail(1, SnapUpListFragment.this.adapter.getData().get(position).getRankTopSnap().getData().get(0));
                        break;
                    case R.id.relative_rank_2_base:
                        openGoodsDetail(2, SnapUpListFragment.this.adapter.getData().get(position).getRankTopSnap().getData().get(1));
                        break;
                    case R.id.relative_rank_3_base:
                        openGoodsDetail(3, SnapUpListFragment.this.adapter.getData().get(position).getRankTopSnap().getData().get(2));
                        break;
                }
            }
        });
        // Same request as the retry button, skipped once the fragment is detached.
        adapter.setOnReloadListener(() -> {
            if (activity != null) {
                ((SnapUpListPresenter) getPresenter()).loadSnapUpList(activity.getApplicationContext(),
                        pageId + "");
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
            }
        }, recyclerGoodsList);

        recyclerGoodsList.setAdapter(adapter);

        recyclerGoodsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The first visible row drives the floating button, and showNum 10 is the row
                // count the list must exceed before the button is touched.
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int showNum = 10;
                updateFloatBtn(firstVisibleItem, showNum);
            }
        });

        /*可见状态下加载*/
        isViewPrepared = true;
        // isViewPrepared must be true before this call, because lazyLoad requests nothing until
        // the view exists; the call covers a page that is already visible when its view is
        // created.
        lazyLoad();
    }

    /**
     * 根据滚动位置更新悬浮按钮
     */
    private void updateFloatBtn(int firstVisibleItemPosition, int showNum) {
        try {
            // With 13 goods there are 11 rows, one top row plus 10 list rows, so 11 > 10 and the
            // button updates; with 12 goods there are 10 rows and it does not.
            if (loadedCount > showNum) {
                FloatBtnUtil.updateFloatBtn(firstVisibleItemPosition,
                        loadedCount + "",
                        showNum,
                        activity.getRelativeFloatBtn(),
                        activity.getTvFloatBtnNumCurrent(),
                        activity.getTvFloatBtnNumTotal(),
                        activity.getLinearFloatBtnToTop(),
                        recyclerGoodsList);
                FloatBtnUtil.switchFloatBtnNum(0, activity.getLinearFloatBtnNum(), activity.getLinearFloatBtnToTop());
            }
        } catch (Exception e) {
        }
    }

    /**
     * 页面可见状态下才触发的数据请求
     */
    @Override
    protected void lazyLoad() {
        // All four conditions must hold; a page that already has rows is not requested again when
        // it becomes visible.
        if (isUserVisible && isViewPrepared && (dataList == null || dataList.size() == 0)
                && activity != null) {
            ((SnapUpListPresenter) getPresenter()).loadSnapUpList(activity.getApplicationContext(), pageId + "");
        }
    }

    private void openGoodsDetail(int rank, NormGoodsBean data) {
        // Copies ID, image and title into the detail intent and tags it with pageStat so the
        // detail page gets this list as its route.
        IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
        intentGoodsDetailBean.setId(data.getId());
        intentGoodsDetailBean.setImage(data.getImage());
        intentGoodsDetailBean.setGoodsName(data.getTitle());

        /*跟踪统计*/
        StatEventBuilder defaultEventBuilder = new StatEventBuilder();
        defaultEventBuilder.setExtra("");
        defaultEventBuilder.setRoute(pageStat);
        intentGoodsDetailBean.setEventRoute(pageStat);
        IntentUtil.toGoodsDetail(getActivity(), intentGoodsDetailBean);
    }

    @Override
    public void showSnapUpList(SnapUpListItemEntityPhp snapUpListItemEntityPhp) {
        // A fresh list per response means a repeated load replaces the earlier rows instead of
        // appending to them.
        dataList = new ArrayList<>();
        loadedCount = 0;
        if (null != snapUpListItemEntityPhp) {
            // base carries the banner, deadline and server time so the top row has them along with
            // its goods.
            SnapUpListItemEntityPhp base = new SnapUpListItemEntityPhp();
            base.setBanner(snapUpListItemEntityPhp.getBanner());
            base.setDeadline(snapUpListItemEntityPhp.getDeadline());
            base.setServer_time(snapUpListItemEntityPhp.getServer_time());
            List<NormGoodsBean> data = snapUpListItemEntityPhp.getData();
            if (null != data && data.size() > 0) {
                List<NormGoodsBean> top3Data = new ArrayList<>();
                int top3Num = 3;
                int dataTotal = data.size();
                // More than three goods become a top row plus list rows; three or fewer all go
                // into the single top row, with no list rows.
                if (dataTotal > top3Num) {
                    // 1: 前三名条目
                    SnapUpListMultiItemPhp rankTop = new SnapUpListMultiItemPhp(1);
                    for (int i = 0; i < top3Num; i++) {
                        if (!TextUtils.isEmpty(highlightGoodsId) && highlightGoodsId.equals(data.get(i).getId())) {
                            // A highlight inside the top three maps to row 0, which later means no
                            // scroll.
                            highlightPosition = 0;
                        }
                        top3Data.add(data.get(i));
                    }
                    base.setData(top3Data);
                    rankTop.setRankTopSnap(base);
                    dataList.add(rankTop);

                    for (int i = top3Num; i < dataTotal; i++) {
                        if (!TextUtils.isEmpty(highlightGoodsId) && highlightGoodsId.equals(data.get(i).getId())) {
                            // Data index i lands in row i - 3 + 1, because row 0 holds the top
                            // three; index 5 goes to row 3.
                            highlightPosition = i - top3Num + 1;
                        }
                        // 2: 普通列表条目
                        SnapUpListMultiItemPhp rankList = new SnapUpListMultiItemPhp(2);
                        rankList.setRankListSnap(data.get(i));
                        dataList.add(rankList);
                    }
                    adapter.setNewData(dataList);
                    // Scrolls only for a highlight below the top row and only once per fragment
                    // instance; the 100 ms post runs after the new rows have been set on the
                    // adapter.
                    if (highlightPosition != 0 && scrollScheduled == 0) {
                        scrollScheduled = 1;
                        recyclerGoodsList.postDelayed(() -> {
                            layoutManager.scrollToPositionWithOffset(highlightPosition, 0);
                        }, 100);
                    }
                    // The whole ranking arrives in one response, so load-more is closed at once
                    // with the no-more-goods text.
                    adapter.loadMoreEnd(activity.getResources().getString(R.string.load_end_no_more_goods));
                    // Rows, not goods: 13 goods give 11.
                    loadedCount = dataList.size();
                } else {
                    SnapUpListMultiItemPhp rankTop = new SnapUpListMultiItemPhp(1);
                    for (NormGoodsBean entity : data) {
                        top3Data.add(entity);
                    }
                    base.setData(top3Data);
                    rankTop.setRankTopSnap(base);
                    dataList.add(rankTop);
                    adapter.setNewData(dataList);
                    adapter.loadMoreEnd(activity.getResources().getString(R.string.load_end_no_more_goods));
                    loadedCount = dataList.size();
                }
            } else {
                // An empty goods list and a null response both show the empty state.
                loadStatusView.showEmpty();
            }
        } else {
            loadStatusView.showEmpty();
        }
    }

    @Override
    public void showLoading(String msg) {
        // Hiding first clears any earlier skeleton before a new one is bound over loadStatusView.
        hideLoading();
        // The placeholder layout covers loadStatusView without shimmer until hideLoading calls
        // hide.
        skeleton = Skeleton.bind(loadStatusView)
                .load(R.layout.view_layout_skeleton_snap_up)
                .shimmer(false)
                .show();
    }

    @Override
    public void hideLoading() {
        // The null checks let this run before binding, after unbind, or before any skeleton
        // exists.
        if (null != loadStatusView) {
            loadStatusView.showContent();
        }
        if (null != skeleton) {
            skeleton.hide();
        }
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Removing the skeleton first leaves the error state visible, and its retry button repeats
        // the request.
        hideLoading();
        loadStatusView.showError();
    }
}
