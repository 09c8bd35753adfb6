/*
 * Shows a product pre-search screen inside a parent search fragment: search-history tags,
 * hot-search tags, a single banner and a rank list, all stacked in one scroll view. initView wires
 * the click handlers and the rank list, marks the fragment prepared and calls lazyLoad, which asks
 * the presenter for all four data sets once. The view callbacks onHistoryLoaded,
 * onHotSearchLoaded, onBannerLoaded and onRankLoaded filter or pick data and hand it to a show
 * method, which toggles that block's visibility and fills its adapter. Taps on history, hot or
 * rank items start a search in the parent fragment, while hot items with act 2 and the banner
 * route through JumpRouter. A history-change event received over EventBus reloads only the
 * history.
 */
package com.galnetia.shoppingguide.page.search0724.searchtb;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app626447.R;
import com.galnetia.shoppingguide.model.db.Goods_Search_History;
import com.galnetia.shoppingguide.model.db.Goods_Search_Hot_New;
import com.galnetia.shoppingguide.page.search0724.SearchPreFragment;
import com.galnetia.shoppingguide.page.search0724.adapter.SearchRankListAdapter;
import com.galnetia.shoppingguide.page.search0724.contract.SearchPreContract;
import com.galnetia.shoppingguide.page.search0724.presenter.SearchPreTbPresenter;
import com.galnetia.shoppingguide.page.search0724.util.NoAutoSlideScrollView;
import com.galnetia.shoppingguide.util.route.jump.JumpRouter;
import com.galnetia.shoppingguide.util.ui.ColorUtil;
import com.galnetia.shoppingguide.util.screen.ScreenUtil;
import com.galnetia.shoppingguide.widget.toast.ToastUtil;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.entity.JumpBean;
import com.dtk.lib_base.entity.SearchBannerBean;
import com.dtk.lib_base.entity.SearchBean;
import com.dtk.lib_base.entity.SearchPreHistoryChangePoster;
import com.dtk.lib_base.entity.SearchRankBean;
import com.dtk.lib_base.log.LogUtil;
import com.dtk.lib_base.mvp.BaseMvpLazyFragment;
import com.dtk.lib_base.mvp.MvpPresenter;
import com.dtk.lib_view.flowview.FlowLayout;
import com.dtk.lib_view.flowview.TagAdapter;
import com.dtk.lib_view.flowview.TagFlowLayout;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文件描述：淘宝商品推荐预搜索
 */

public class SearchPreTbFragment extends BaseMvpLazyFragment implements SearchPreContract.SearchPreView {

    /**
     * The single scroll view that holds every block; lazyLoad and resetView both return it to the
     * top.
     */
    @Bind(R.id.scroll_search_hot_history_rank)
    NoAutoSlideScrollView scrollSearchHotHistoryRank;
    /*例子base*/
    @Bind(R.id.linear_search_pre_tb_example)
    LinearLayout linearSearchPreTbExample;

    /*历史base*/
    @Bind(R.id.linear_search_history_base)
    LinearLayout linearSearchHistoryBase;
    @Bind(R.id.linear_search_clear_history)
    LinearLayout linearSearchClearHistory;
    @Bind(R.id.flowlayout_search_history)
    TagFlowLayout flowLayoutSearchHistory;
    @Bind(R.id.btn_search_history_expand)
    AppCompatImageButton btnSearchHistoryExpand;
    /*热搜base*/
    @Bind(R.id.linear_search_new_hot_base)
    LinearLayout linearSearchNewHotBase;
    @Bind(R.id.flowlayout_search_hot)
    TagFlowLayout flowLayoutSearchHot;
    /*banner base*/
    @Bind(R.id.linear_search_banner_base)
    LinearLayout linearSearchBannerBase;
    @Bind(R.id.img_search_banner)
    SuperDraweeView imgSearchBanner;
    /*排名base*/
    @Bind(R.id.linear_search_rank_base)
    LinearLayout linearSearchRankBase;
    @Bind(R.id.list_search_rank)
    RecyclerView listSearchRank;

    /**
     * Created once in initView with an empty list. showRankList replaces its data, and the item
     * click listener reads items back from it by position.
     */
    private SearchRankListAdapter rankAdapter;

    /**
     * Null until the first non-empty history list arrives, and rebuilt for every such list.
     * toggleHistoryExpand calls notifyDataChanged on it, which only happens after
     * showSearchHistory has assigned it.
     */
    private TagAdapter<Goods_Search_History> historyAdapter = null;

    /**
     * Set in initView from getParentFragment. Every handler that starts a search checks it for
     * null first.
     */
    private SearchPreFragment parentFragment;

//    是否需要加载数据----默认需要
    boolean needsInitialLoad = true;

//    历史记录展开状态
//    2--可展开----3--展开
    private int historyExpandState;

    /**
     * Returns the instance from createPresenter, which is why the casts of getPresenter to
     * SearchPreTbPresenter throughout this class hold.
     */
    @Override
    protected MvpPresenter initPresenter() {
        return createPresenter();
    }

    /**
     * Attaches an empty argument Bundle; nothing in this class reads arguments.
     */
    public static SearchPreTbFragment newInstance() {
        Bundle args = new Bundle();
        SearchPreTbFragment fragment = new SearchPreTbFragment();
        fragment.setArguments(args);
        return fragment;
    }

    protected SearchPreTbPresenter createPresenter() {
        return new SearchPreTbPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_fragemnt_search_pre_tb;

    }

    @Override
    protected void initView(View view) {
        // Unchecked cast: hosting this fragment in anything other than a SearchPreFragment fails
        // here with a ClassCastException. A null parent stays null and turns the search-starting
        // taps into no-ops.
        parentFragment = (SearchPreFragment) getParentFragment();
        // EventBus throws when the same subscriber registers twice, so this check lets initView
        // run again on a recreated view. onDestroy does the matching unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //清除历史记录
        linearSearchClearHistory.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ((SearchPreTbPresenter) getPresenter()).clearSearchHistory(getActivity().getApplicationContext());
            }
        });
        //展开历史记录
        btnSearchHistoryExpand.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                toggleHistoryExpand();
            }
        });

        //淘宝推荐示例展示
        linearSearchPreTbExample.setVisibility(View.VISIBLE);

        //排行榜初始化
        listSearchRank.setNestedScrollingEnabled(false);
        // Nested scrolling is off, and the layout manager below refuses vertical scrolling.
        // Together they make the list lay out every row at full height, so the surrounding scroll
        // view does all the scrolling.
        listSearchRank.setHasFixedSize(true);
        initRankPlaceholder();
        listSearchRank.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext(),
                LinearLayoutManager.VERTICAL, false) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rankAdapter = new SearchRankListAdapter(getActivity().getApplicationContext(),
                new ArrayList<>());
        listSearchRank.setAdapter(rankAdapter);
        rankAdapter.setOnItemClickListener(new SearchRankListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position comes from the clicked row, so getItem reads the rank bean from
                // whatever data the adapter currently holds.
                onRankItemClick(rankAdapter.getItem(position));
            }
        });

        // isPrepared must be set before lazyLoad, which returns without loading unless the
        // fragment is both prepared and visible. If the fragment is not visible yet, nothing loads
        // here and a later lazyLoad call is needed.
        isPrepared = true;
        lazyLoad();
    }

    /**
     * historyExpandState starts at 0, so taps do nothing until showSearchHistory's delayed check
     * finds more than two lines and sets it to 2 (collapsed). State 2 expands to three lines with
     * an up arrow and becomes 3; state 3 collapses back to two lines with a down arrow and becomes
     * 2. notifyDataChanged makes the flow layout lay its tags out again under the new line limit.
     */
    private void toggleHistoryExpand() {
        if (historyExpandState == 2) {
            btnSearchHistoryExpand.setImageResource(R.drawable.view_arrow_gray_up);
            flowLayoutSearchHistory.setMaxLine(3);
            historyAdapter.notifyDataChanged();
            historyExpandState = 3;
        } else if (historyExpandState == 3) {
            btnSearchHistoryExpand.setImageResource(R.drawable.view_arrow_gray_down);
            flowLayoutSearchHistory.setMaxLine(2);
            historyAdapter.notifyDataChanged();
            historyExpandState = 2;
        }
    }

    //显示历史搜索记录
    private void showSearchHistory(int position, List<Goods_Search_History> list) {
        // A null or empty list hides the whole history block. Nothing else is reset, so the expand
        // button and historyExpandState keep their last values.
        if (list != null && !list.isEmpty()) {
            linearSearchHistoryBase.setVisibility(View.VISIBLE);
            // Starts at three lines so the delayed check can measure whether more than two are
            // needed. Each call builds a new adapter over the given list.
            flowLayoutSearchHistory.setMaxLine(3);
            historyAdapter = new TagAdapter<Goods_Search_History>(list) {

                @Override
                public View getView(FlowLayout helper, int position, Goods_Search_History gsh) {
                    return createHistoryView(gsh);
                }
            };
            flowLayoutSearchHistory.setAdapter(historyAdapter);
            flowLayoutSearchHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

                @Override
                public boolean onTagClick(View view, int position, FlowLayout helper) {
                    // The listener closes over this list, so a tap's position maps into the same
                    // list the adapter was built from.
                    onHistoryTagClick(list.get(position));
                    return true;
                }
            });
            flowLayoutSearchHistory.setOnSelectListener(new TagFlowLayout.OnSelectListener() {

                @Override
                public void onSelected(Set<Integer> set) {
                }
            });
            // onHistoryLoaded always passes -1, and only then is the expand button decided.
            if (position == -1) {
                // Deferred by 10 ms so the new tags get a chance to be laid out before
                // getTotalLine is read. Example: five lines of tags give 5 > 2, so the button
                // shows a down arrow, the state becomes 2 and the layout is cut to two lines. Two
                // lines or fewer hide the button with zero padding; INVISIBLE rather than GONE
                // keeps its space.
                flowLayoutSearchHistory.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (position == -1) {
                            //历史展开按钮显示
                            if (flowLayoutSearchHistory.getTotalLine() > 2) {
                                btnSearchHistoryExpand.setPadding(
                                        ScreenUtil.dp2px(16.0), ScreenUtil.dp2px(2.0),
                                        ScreenUtil.dp2px(16.0), ScreenUtil.dp2px(15.0));
                                btnSearchHistoryExpand.setVisibility(View.VISIBLE);
                                btnSearchHistoryExpand.setImageResource(R.drawable.view_arrow_gray_down);
                                historyExpandState = 2;
                                flowLayoutSearchHistory.setMaxLine(2);
                                historyAdapter.notifyDataChanged();
                            } else {
                                btnSearchHistoryExpand.setPadding(0, 0, 0, 0);
                                btnSearchHistoryExpand.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }, 10);

            }
        } else {
            linearSearchHistoryBase.setVisibility(View.GONE);
        }
    }

    //创建历史标签展示样式
    private View createHistoryView(Goods_Search_History gsh) {

        // Inflated with the flow layout as parent for its layout params but with attachToRoot
        // false, so the view is returned unattached for the adapter to hand over.
        RelativeLayout tagView = (RelativeLayout) LayoutInflater
                .from(getActivity().getApplicationContext())
                .inflate(R.layout.search_layout_modules_init_item_history,
                        flowLayoutSearchHistory, false);
        LinearLayout linearItemSearchNewHistoryTextBac = tagView
                .findViewById(R.id.linear_item_search_new_history_text_bac);
        TextView tvItemSearchNewHistoryName
                = tagView.findViewById(R.id.tv_item_search_new_history_name);
        //设置标签样式

        linearItemSearchNewHistoryTextBac
                .setBackgroundResource(R.drawable.shape_search_new_flow_item_bg);
        tvItemSearchNewHistoryName.setTextColor(getActivity().getApplicationContext().getResources()
                .getColor(R.color.color_title));
        //设置标签文字:搜索关键词
        String tagName = gsh.getKeyword();
        LogUtil.print("GoodsSearchNewAcPresenter--setHistoryFlowView--tagName-->" + tagName);
        tvItemSearchNewHistoryName.setText(tagName);
        return tagView;
    }

    //历史标签点击事件
    private void onHistoryTagClick(Goods_Search_History gsh) {
        // With no parent, the tap is consumed but no search starts. The keyword is passed as both
        // of the first two SearchBean arguments.
        if (parentFragment != null) {
            parentFragment.startSearch(new SearchBean(gsh.getKeyword(), gsh.getKeyword(), 0));
        }
    }

    //显示热搜榜单
    private void showHotSearch(List<Goods_Search_Hot_New> list) {
        // An empty or null list hides the hot block and asks the presenter again.
        if (list != null && !list.isEmpty()) {
            linearSearchNewHotBase.setVisibility(View.VISIBLE);
            flowLayoutSearchHot
                    .setAdapter(new TagAdapter<Goods_Search_Hot_New>(list) {

                        @Override
                        public View getView(FlowLayout helper, int position, Goods_Search_Hot_New gsh) {
                            return createHotView(gsh);
                        }
                    });
            flowLayoutSearchHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

                @Override
                public boolean onTagClick(View view, int position, FlowLayout helper) {
                    onHotTagClick(list.get(position));
                    return true;
                }
            });
            flowLayoutSearchHot.setOnSelectListener(new TagFlowLayout.OnSelectListener() {

                @Override
                public void onSelected(Set<Integer> set) {
                }
            });
        } else {
            linearSearchNewHotBase.setVisibility(View.GONE);
            ((SearchPreTbPresenter) getPresenter()).loadHotSearch(getActivity().getApplicationContext());
        }
    }

    //创建热搜榜单展示样式
    private View createHotView(Goods_Search_Hot_New gsh) {

        // Each hot tag takes its text color and background tint from the item only when those
        // strings are non-empty; otherwise the layout's defaults stay.
        RelativeLayout tagView = (RelativeLayout) LayoutInflater
                .from(getActivity().getApplicationContext())
                .inflate(R.layout.layout_search_modules_init_item_hot,
                        flowLayoutSearchHot, false);
        RelativeLayout relativeItemSearchNewHotBase
                = tagView
                .findViewById(R.id.relative_item_search_new_hot_base);


        LinearLayout linearItemSearchNewHotTextBase
                = tagView
                .findViewById(R.id.linear_item_search_new_hot_text_base);
        TextView tvItemSearchNewHotName = tagView
                .findViewById(R.id.tv_item_search_new_hot_name);
        //设置标签样式
        tvItemSearchNewHotName.setText(gsh.getName());
        String hotTextColor = gsh.getText_color();
        if (!TextUtils.isEmpty(hotTextColor)) {
            tvItemSearchNewHotName.setTextColor(ColorUtil.parseColor(hotTextColor));
        }

        LinearLayout linearItemSearchNewHotTextBac = tagView
                .findViewById(R.id.linear_item_search_new_hot_text_bac);
        String hotTextBgColor = gsh.getBg_color();
        if (!TextUtils.isEmpty(hotTextBgColor)) {
            int hotTextBgColorInt = ColorUtil.parseColor(hotTextBgColor);
            ViewCompat.setBackgroundTintList(linearItemSearchNewHotTextBac, ColorUtil.toTintList(hotTextBgColorInt));
        }

        LinearLayout linearItemSearchNewHotTagBase = tagView
                .findViewById(R.id.linear_item_search_new_hot_tag_base);
        linearItemSearchNewHotTagBase.setVisibility(View.GONE);

        TextView tvItemSearchNewHotTagName
                = tagView.findViewById(R.id.tv_item_search_new_hot_tag_name);
        //标签推荐
        String tag = gsh.getTag();
        // A non-empty tag shows the badge, with its own optional text color and tint, and widens
        // the right padding to 10 dp on the outer base and 16 dp on the text base. Without a tag
        // these paddings are 0 and 12 dp.
        if (!TextUtils.isEmpty(tag)) {

            relativeItemSearchNewHotBase.setPadding(0, 0, ScreenUtil.dp2px(10.0), 0);
            linearItemSearchNewHotTextBase.setPadding(0, 0, ScreenUtil.dp2px(16.0), 0);

            linearItemSearchNewHotTagBase.setVisibility(View.VISIBLE);
            tvItemSearchNewHotTagName.setText(tag);

            String hotTagTextColor = gsh.getTag_color();
            if (!TextUtils.isEmpty(hotTagTextColor)) {
                tvItemSearchNewHotTagName.setTextColor(ColorUtil.parseColor(hotTagTextColor));
            }
            String hotTagBgColor = gsh.getTag_tint();
            if (!TextUtils.isEmpty(hotTagBgColor)) {
                int hotTagBgColorInt = ColorUtil.parseColor(hotTagBgColor);
                ViewCompat.setBackgroundTintList(linearItemSearchNewHotTagBase, ColorUtil.toTintList(hotTagBgColorInt));
            }
        } else {
            relativeItemSearchNewHotBase.setPadding(0, 0, 0, 0);
            linearItemSearchNewHotTextBase.setPadding(0, 0, ScreenUtil.dp2px(12.0), 0);
            linearItemSearchNewHotTagBase.setVisibility(View.GONE);
        }
        return tagView;
    }

    //热搜点击事件
    private void onHotTagClick(Goods_Search_Hot_New gsh) {
        // act 1 first overwrites the item's name with its describe text, so the entry in the list
        // keeps describe as its name, then searches by describe. act 2 routes to the item's url
        // with its name as title and its type. Any other act value does nothing.
        int act = gsh.getAct();

        switch (act) {
            case 1:
                gsh.setName(gsh.getDescribe());
                if (parentFragment != null) {
                    parentFragment.startSearch(new SearchBean(gsh.getDescribe(), gsh.getDescribe(), 0));
                }
                break;
            case 2:
                IntentDataBean intentDataBean = new IntentDataBean();
                intentDataBean.setTitle(gsh.getName());
                intentDataBean.setType(gsh.getType());
                intentDataBean.setUrl(gsh.getUrl());
                JumpRouter.routeIntentData(intentDataBean, getActivity());
                break;
        }
    }

    //显示焦点图
    private void showBanner(final SearchBannerBean bean) {
        // A null bean hides the banner and asks the presenter to load it again. A bean with an
        // empty pic hides it without asking again.
        if (bean != null) {
            String imgPath = bean.getPic();
            if (!TextUtils.isEmpty(imgPath)) {
                // Width divided by height. For example, 750×300 gives ratio = 2.5. A height of 0
                // gives an infinite ratio, so the image height becomes 0.
                double ratio = (double) bean.getWidth() / bean.getHeight();//横:竖
                int imgWidth = ScreenUtil.getScreenWidth();
                // Height keeps the aspect ratio at full screen width. Adding 0.5 before Math.round
                // rounds up by about one extra pixel: for a width of 1080 and ratio = 2.5, 432 + 0.5
                // rounds to 433.
                int imgHeight = (int) Math.round(imgWidth / ratio + 0.5);
                setBannerSize(imgWidth, imgHeight);
                ImageLoader.with(getActivity().getApplicationContext())
                        .load(imgPath,imgSearchBanner);
                // The jump is read at tap time, and a null jump makes the tap do nothing.
                linearSearchBannerBase.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JumpBean jumpBean = bean.getJump();
                        if (jumpBean != null) {
                            JumpRouter.routeJumpBean(jumpBean, "", getActivity());
                        }
                    }
                });
                // Shown only after the size, the image load and the click handler are all set.
                linearSearchBannerBase.setVisibility(View.VISIBLE);
            } else {
                linearSearchBannerBase.setVisibility(View.GONE);
            }
        } else {
            linearSearchBannerBase.setVisibility(View.GONE);
            ((SearchPreTbPresenter) getPresenter()).loadSearchBanner(getActivity().getApplicationContext());
        }
    }

    /**
     * Casts the image's layout params to LinearLayout.LayoutParams, so the banner image must sit
     * directly inside a LinearLayout. The params are changed in place and then set again so the
     * view is laid out with the new size.
     */
    private void setBannerSize(int imgWidth, int imgHeight) {
        LinearLayout.LayoutParams params =
                (LinearLayout.LayoutParams)imgSearchBanner.getLayoutParams();
        params.width = imgWidth;
        params.height = imgHeight;
        imgSearchBanner.setLayoutParams(params);
    }

    //显示排行榜
    private void showRankList(List<SearchRankBean> list) {
        // A null or empty list hides the rank block; otherwise the adapter's data is replaced with
        // this list.
        if (list != null && !list.isEmpty()) {
            linearSearchRankBase.setVisibility(View.VISIBLE);
            rankAdapter.setData(list);
        }else {
            linearSearchRankBase.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the rank word as both text arguments, together with the rank id and word type.
     */
    private void onRankItemClick(SearchRankBean searchRankBean) {
        if (parentFragment != null) {
            parentFragment
                    .startSearch(new SearchBean(searchRankBean.getWord(),
                            searchRankBean.getWord(), searchRankBean.getId(),
                            searchRankBean.getRankWordType(), 0));
        }
    }

    private void initRankPlaceholder() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Besides the base reset, returns the scroll view to the top.
     */
    @Override
    protected void resetView() {
        super.resetView();

        scrollSearchHotHistoryRank.scrollTo(0, 0);
    }

    @Override
    protected void lazyLoad() {
        // All three flags must hold. needsInitialLoad turns false after the four requests, so
        // later calls send nothing. From then on, only the history is reloaded, through
        // onHistoryChange.
        if (isVisible && isPrepared &&
                needsInitialLoad) {
            //请求之前滑动到最上方
            scrollSearchHotHistoryRank.scrollTo(0, 0);
            ((SearchPreTbPresenter) getPresenter()).loadSearchHistory(getActivity().getApplicationContext());
            ((SearchPreTbPresenter) getPresenter()).loadHotSearch(getActivity().getApplicationContext());
            ((SearchPreTbPresenter) getPresenter()).loadSearchBanner(getActivity().getApplicationContext());
            ((SearchPreTbPresenter) getPresenter()).loadSearchRank(getActivity().getApplicationContext());
            needsInitialLoad = false;
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the change to visible is forwarded; becoming hidden triggers nothing here.
        if (isVisibleToUser) {
            onVisible();
        }
    }

    @Override
    public void showLoading(String msg) {
        super.showLoading(msg);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    //显示历史,热搜榜单,焦点图,搜索排行----显示

    @Override
    public void showMessage(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void onHistoryLoaded(List<Goods_Search_History> list) {
        // Passing -1 makes showSearchHistory run the delayed expand-button check.
        showSearchHistory(-1, list);
    }

    @Override
    public void onHotSearchLoaded(List<Goods_Search_Hot_New> list) {
        // A null or empty list leaves the hot block as it is and requests nothing more.
        if (list != null && !list.isEmpty()) {
            List<Goods_Search_Hot_New> newHotRecommendList = new ArrayList<>();
            for (Goods_Search_Hot_New gsh : list) {
                // Items with assign equal to 1 are left out of the hot tags. If all items are
                // filtered out, the hot block hides without asking again.
                if (gsh.getAssign() != 1) {
                    newHotRecommendList.add(gsh);
                }
            }
            if (newHotRecommendList.isEmpty()) {
                linearSearchNewHotBase.setVisibility(View.GONE);
            } else {
                showHotSearch(newHotRecommendList);
            }
        }
    }

    @Override
    public void onBannerLoaded(List<SearchBannerBean> list) {
        // Only the first banner is shown; a null or empty list leaves the banner block unchanged.
        if (list != null && !list.isEmpty()) {
            showBanner(list.get(0));
        }
    }

    @Override
    public void onRankLoaded(List<SearchRankBean> list) {
        // Unlike showRankList's own empty branch, a null or empty list here leaves the rank block
        // unchanged rather than hiding it.
        if (list != null && !list.isEmpty()) {
            showRankList(list);
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the registration from initView; the guard skips unregistering when this instance
        // was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so the presenter call starts from the UI thread. Only events
     * whose isChange is true reload the history.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHistoryChange(SearchPreHistoryChangePoster event) {
        if (event.isChange()) {
            ((SearchPreTbPresenter) getPresenter()).loadSearchHistory(getActivity().getApplicationContext());
        }


    }

}
