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

    @Bind(R.id.scroll_search_hot_history_rank)
    NoAutoSlideScrollView scroll_search_hot_history_rank;
    /*例子base*/
    @Bind(R.id.linear_search_pre_tb_example)
    LinearLayout linear_search_pre_tb_example;

    /*历史base*/
    @Bind(R.id.linear_search_history_base)
    LinearLayout linear_search_history_base;
    @Bind(R.id.linear_search_clear_history)
    LinearLayout linear_search_clear_history;
    @Bind(R.id.flowlayout_search_history)
    TagFlowLayout flowlayout_search_history;
    @Bind(R.id.btn_search_history_expand)
    AppCompatImageButton btn_search_history_expand;
    /*热搜base*/
    @Bind(R.id.linear_search_new_hot_base)
    LinearLayout linear_search_new_hot_base;
    @Bind(R.id.flowlayout_search_hot)
    TagFlowLayout flowlayout_search_hot;
    /*banner base*/
    @Bind(R.id.linear_search_banner_base)
    LinearLayout linear_search_banner_base;
    @Bind(R.id.img_search_banner)
    SuperDraweeView img_search_banner;
    /*排名base*/
    @Bind(R.id.linear_search_rank_base)
    LinearLayout linear_search_rank_base;
    @Bind(R.id.list_search_rank)
    RecyclerView list_search_rank;

    private SearchRankListAdapter rankAdapter;

    private TagAdapter<Goods_Search_History> historyAdapter = null;

    private SearchPreFragment parentFragment;

//    是否需要加载数据----默认需要
    boolean needsInitialLoad = true;

//    历史记录展开状态
//    2--可展开----3--展开
    private int historyExpandState;

    @Override
    protected MvpPresenter initPresenter() {
        return createPresenter();
    }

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
        parentFragment = (SearchPreFragment) getParentFragment();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //清除历史记录
        linear_search_clear_history.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ((SearchPreTbPresenter) getPresenter()).clearSearchHistory(getActivity().getApplicationContext());
            }
        });
        //展开历史记录
        btn_search_history_expand.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                toggleHistoryExpand();
            }
        });

        //淘宝推荐示例展示
        linear_search_pre_tb_example.setVisibility(View.VISIBLE);

        //排行榜初始化
        list_search_rank.setNestedScrollingEnabled(false);
        list_search_rank.setHasFixedSize(true);
        initRankPlaceholder();
        list_search_rank.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext(),
                LinearLayoutManager.VERTICAL, false) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rankAdapter = new SearchRankListAdapter(getActivity().getApplicationContext(),
                new ArrayList<>());
        list_search_rank.setAdapter(rankAdapter);
        rankAdapter.setOnItemClickListener(new SearchRankListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                onRankItemClick(rankAdapter.getItem(position));
            }
        });

        isPrepared = true;
        lazyLoad();
    }

    /**
     * Flips the history list between the collapsed state 2 (two lines, arrow down) and the
     * expanded state 3 (three lines, arrow up). Any other value, including the initial 0, leaves
     * everything unchanged, so a click before showSearchHistory has measured the tags has no
     * effect.
     */
    private void toggleHistoryExpand() {
        if (historyExpandState == 2) {
            btn_search_history_expand.setImageResource(R.drawable.view_arrow_gray_up);
            flowlayout_search_history.setMaxLine(3);
            // Re-lay out the tags so that the new line limit takes effect; changing setMaxLine
            // alone does not rebuild the children already shown.
            historyAdapter.notifyDataChanged();
            historyExpandState = 3;
        } else if (historyExpandState == 3) {
            btn_search_history_expand.setImageResource(R.drawable.view_arrow_gray_down);
            flowlayout_search_history.setMaxLine(2);
            historyAdapter.notifyDataChanged();
            historyExpandState = 2;
        }
    }

    //显示历史搜索记录
    private void showSearchHistory(int position, List<Goods_Search_History> list) {
        // An empty or null history hides the whole history block, and historyAdapter keeps
        // whatever it held before, which may be null.
        if (list != null && !list.isEmpty()) {
            linear_search_history_base.setVisibility(View.VISIBLE);
            // Start with three lines so the real line count can be measured before deciding
            // whether to collapse to two.
            flowlayout_search_history.setMaxLine(3);
            historyAdapter = new TagAdapter<Goods_Search_History>(list) {

                @Override
                public View getView(FlowLayout helper, int position, Goods_Search_History gsh) {
                    return createHistoryView(gsh);
                }
            };
            flowlayout_search_history.setAdapter(historyAdapter);
            flowlayout_search_history.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

                @Override
                public boolean onTagClick(View view, int position, FlowLayout helper) {
                    // Reads from the list that was captured when the adapter was built, so the
                    // position index must match that list.
                    onHistoryTagClick(list.get(position));
                    return true;
                }
            });
            flowlayout_search_history.setOnSelectListener(new TagFlowLayout.OnSelectListener() {

                @Override
                public void onSelected(Set<Integer> set) {
                }
            });
            // Only callers passing -1 (onHistoryLoaded) get the expand button set up; any other
            // position keeps the current button state.
            if (position == -1) {
                // Deferred by 10 ms so the flow layout has laid out its tags and getTotalLine
                // reports the real count.
                flowlayout_search_history.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (position == -1) {
                            //历史展开按钮显示
                            if (flowlayout_search_history.getTotalLine() > 2) {
                                btn_search_history_expand.setPadding(
                                        ScreenUtil.dp2px(16.0), ScreenUtil.dp2px(2.0),
                                        ScreenUtil.dp2px(16.0), ScreenUtil.dp2px(15.0));
                                btn_search_history_expand.setVisibility(View.VISIBLE);
                                btn_search_history_expand.setImageResource(R.drawable.view_arrow_gray_down);
                                historyExpandState = 2;
                                flowlayout_search_history.setMaxLine(2);
                                historyAdapter.notifyDataChanged();
                            } else {
                                btn_search_history_expand.setPadding(0, 0, 0, 0);
                                btn_search_history_expand.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }, 10);

            }
        } else {
            linear_search_history_base.setVisibility(View.GONE);
        }
    }

    //创建历史标签展示样式
    private View createHistoryView(Goods_Search_History gsh) {

        RelativeLayout textView = (RelativeLayout) LayoutInflater
                .from(getActivity().getApplicationContext())
                .inflate(R.layout.search_layout_modules_init_item_history,
                        flowlayout_search_history, false);
        LinearLayout linear_item_search_new_history_text_bac = (LinearLayout) textView
                .findViewById(R.id.linear_item_search_new_history_text_bac);
        TextView tv_item_search_new_history_name
                = (TextView) textView.findViewById(R.id.tv_item_search_new_history_name);
        //设置标签样式

        linear_item_search_new_history_text_bac
                .setBackgroundResource(R.drawable.shape_search_new_flow_item_bg);
        tv_item_search_new_history_name.setTextColor(getActivity().getApplicationContext().getResources()
                .getColor(R.color.color_title));
        //设置标签文字:搜索关键词
        String tagName = gsh.getKeyword();
        LogUtil.print("GoodsSearchNewAcPresenter--setHistoryFlowView--tagName-->" + tagName);
        tv_item_search_new_history_name.setText(tagName);
        return textView;
    }

    //历史标签点击事件
    private void onHistoryTagClick(Goods_Search_History gsh) {
        if (parentFragment != null) {
            parentFragment.startSearch(new SearchBean(gsh.getKeyword(), gsh.getKeyword(), 0));
        }
    }

    //显示热搜榜单
    private void showHotSearch(List<Goods_Search_Hot_New> list) {
        // An empty or null list hides the hot block and asks the presenter again.
        if (list != null && !list.isEmpty()) {
            linear_search_new_hot_base.setVisibility(View.VISIBLE);
            flowlayout_search_hot
                    .setAdapter(new TagAdapter<Goods_Search_Hot_New>(list) {

                        @Override
                        public View getView(FlowLayout helper, int position, Goods_Search_Hot_New gsh) {
                            return createHotView(gsh);
                        }
                    });
            flowlayout_search_hot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

                @Override
                public boolean onTagClick(View view, int position, FlowLayout helper) {
                    onHotTagClick(list.get(position));
                    return true;
                }
            });
            flowlayout_search_hot.setOnSelectListener(new TagFlowLayout.OnSelectListener() {

                @Override
                public void onSelected(Set<Integer> set) {
                }
            });
        } else {
            linear_search_new_hot_base.setVisibility(View.GONE);
            ((SearchPreTbPresenter) getPresenter()).loadHotSearch(getActivity().getApplicationContext());
        }
    }

    //创建热搜榜单展示样式
    private View createHotView(Goods_Search_Hot_New gsh) {

        RelativeLayout textView = (RelativeLayout) LayoutInflater
                .from(getActivity().getApplicationContext())
                .inflate(R.layout.layout_search_modules_init_item_hot,
                        flowlayout_search_hot, false);
        RelativeLayout relative_item_search_new_hot_base
                = (RelativeLayout) textView
                .findViewById(R.id.relative_item_search_new_hot_base);


        LinearLayout linear_item_search_new_hot_text_base
                = (LinearLayout) textView
                .findViewById(R.id.linear_item_search_new_hot_text_base);
        TextView tv_item_search_new_hot_name = (TextView) textView
                .findViewById(R.id.tv_item_search_new_hot_name);
        //设置标签样式
        tv_item_search_new_hot_name.setText(gsh.getName());
        String hot_text_color = gsh.getText_color();
        // A colour is applied only when the server sent one; otherwise the colour from the layout
        // is kept.
        if (!TextUtils.isEmpty(hot_text_color)) {
            tv_item_search_new_hot_name.setTextColor(ColorUtil.parseColor(hot_text_color));
        }

        LinearLayout linear_item_search_new_hot_text_bac = (LinearLayout) textView
                .findViewById(R.id.linear_item_search_new_hot_text_bac);
        String hot_text_bg_color = gsh.getBg_color();
        if (!TextUtils.isEmpty(hot_text_bg_color)) {
            int hot_text_bg_color_i = ColorUtil.parseColor(hot_text_bg_color);
            // Tints the existing background instead of replacing it, so the shape from the layout
            // is kept.
            ViewCompat.setBackgroundTintList(linear_item_search_new_hot_text_bac, ColorUtil.toTintList(hot_text_bg_color_i));
        }

        LinearLayout linear_item_search_new_hot_base = (LinearLayout) textView
                .findViewById(R.id.linear_item_search_new_hot_tag_base);
        linear_item_search_new_hot_base.setVisibility(View.GONE);

        TextView tv_item_search_new_hot_tag_name
                = (TextView) textView.findViewById(R.id.tv_item_search_new_hot_tag_name);
        //标签推荐
        String tag = gsh.getTag();
        // Tagged items get extra right padding on the outer and text containers (10 dp and 16 dp)
        // to make room for the tag badge. Untagged items use 0 dp and 12 dp and keep the badge
        // hidden.
        if (!TextUtils.isEmpty(tag)) {

            relative_item_search_new_hot_base.setPadding(0, 0, ScreenUtil.dp2px(10.0), 0);
            linear_item_search_new_hot_text_base.setPadding(0, 0, ScreenUtil.dp2px(16.0), 0);

            linear_item_search_new_hot_base.setVisibility(View.VISIBLE);
            tv_item_search_new_hot_tag_name.setText(tag);

            String hot_tag_text_color = gsh.getTag_color();
            if (!TextUtils.isEmpty(hot_tag_text_color)) {
                tv_item_search_new_hot_tag_name.setTextColor(ColorUtil.parseColor(hot_tag_text_color));
            }
            String hot_tag_bg_color = gsh.getTag_tint();
            if (!TextUtils.isEmpty(hot_tag_bg_color)) {
                int hot_tag_bg_color_i = ColorUtil.parseColor(hot_tag_bg_color);
                ViewCompat.setBackgroundTintList(linear_item_search_new_hot_base, ColorUtil.toTintList(hot_tag_bg_color_i));
            }
        } else {
            relative_item_search_new_hot_base.setPadding(0, 0, 0, 0);
            linear_item_search_new_hot_text_base.setPadding(0, 0, ScreenUtil.dp2px(12.0), 0);
            linear_item_search_new_hot_base.setVisibility(View.GONE);
        }
        return textView;
    }

    //热搜点击事件
    private void onHotTagClick(Goods_Search_Hot_New gsh) {
        // act 1 searches for the describe text, and also copies it into name on the shared item.
        // act 2 routes by type and url. Any other value does nothing.
        int aCt = gsh.getAct();

        switch (aCt) {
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
        // A null banner hides the block and asks for it again. A banner with no picture only hides
        // the block.
        if (bean != null) {
            String imgPath = bean.getPic();
            if (!TextUtils.isEmpty(imgPath)) {
                // Width divided by height. For example, 750×300 gives c = 2.5. A height of 0 gives
                // an infinite c, so the image height becomes 0.
                double c = ((double) bean.getWidth() * 1.0) / ((double) bean.getHeight()) * 1.0;//横:竖
                int imgWidth = ScreenUtil.getScreenWidth();
                // Height keeps the aspect ratio at full screen width. Adding 0.5 before Math.round
                // rounds up by about one extra pixel: for a width of 1080 and c = 2.5, 432 + 0.5
                // rounds to 433.
                int imgHeight = (int) Math.round(imgWidth / c + 0.5);
                setBannerSize(imgWidth, imgHeight);
                ImageLoader.with(getActivity().getApplicationContext())
                        .load(imgPath,img_search_banner);
                linear_search_banner_base.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JumpBean jumpBean = bean.getJump();
                        if (jumpBean != null) {
                            // Clicks with no jump target are ignored.
                            JumpRouter.routeJumpBean(jumpBean, "", getActivity());
                        }
                    }
                });
                linear_search_banner_base.setVisibility(View.VISIBLE);
            } else {
                linear_search_banner_base.setVisibility(View.GONE);
            }
        } else {
            linear_search_banner_base.setVisibility(View.GONE);
            ((SearchPreTbPresenter) getPresenter()).loadSearchBanner(getActivity().getApplicationContext());
        }
    }

    private void setBannerSize(int imgWidth, int imgHeight) {
        LinearLayout.LayoutParams params =
                (LinearLayout.LayoutParams)img_search_banner.getLayoutParams();
        params.width = imgWidth;
        params.height = imgHeight;
        img_search_banner.setLayoutParams(params);
    }

    //显示排行榜
    private void showRankList(List<SearchRankBean> list) {
        if (list != null && !list.isEmpty()) {
            linear_search_rank_base.setVisibility(View.VISIBLE);
            // An empty result hides the block. onRankLoaded never passes an empty list, so this
            // branch is reached only from other callers.
            rankAdapter.setData(list);
        }else {
            linear_search_rank_base.setVisibility(View.GONE);
        }
    }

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

    @Override
    protected void resetView() {
        super.resetView();

        scroll_search_hot_history_rank.scrollTo(0, 0);
    }

    @Override
    protected void lazyLoad() {
        // Loads all four sections only once, when the fragment is both visible and has its views
        // bound. needsInitialLoad stays false afterwards, so later visibility changes do not
        // reload; history refreshes only through the event.
        if (isVisible && isPrepared &&
                needsInitialLoad) {
            //请求之前滑动到最上方
            scroll_search_hot_history_rank.scrollTo(0, 0);
            ((SearchPreTbPresenter) getPresenter()).loadSearchHistory(getActivity().getApplicationContext());
            ((SearchPreTbPresenter) getPresenter()).loadHotSearch(getActivity().getApplicationContext());
            ((SearchPreTbPresenter) getPresenter()).loadSearchBanner(getActivity().getApplicationContext());
            ((SearchPreTbPresenter) getPresenter()).loadSearchRank(getActivity().getApplicationContext());
            // Cleared after the requests are issued, not when they succeed, so a failed request is
            // not retried by lazyLoad.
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
        // -1 asks showSearchHistory to measure the lines and set up the expand button.
        showSearchHistory(-1, list);
    }

    @Override
    public void onHotSearchLoaded(List<Goods_Search_Hot_New> list) {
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
                linear_search_new_hot_base.setVisibility(View.GONE);
            } else {
                showHotSearch(newHotRecommendList);
            }
        }
    }

    @Override
    public void onBannerLoaded(List<SearchBannerBean> list) {
        // Only the first banner is shown. An empty result leaves the banner block as it was.
        if (list != null && !list.isEmpty()) {
            showBanner(list.get(0));
        }
    }

    @Override
    public void onRankLoaded(List<SearchRankBean> list) {
        // An empty rank result leaves the rank block in whatever state it was.
        if (list != null && !list.isEmpty()) {
            showRankList(list);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered here, paired with the register call in initView, so events stop reaching
        // the fragment once its views are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SearchPreHistoryChangePoster event) {
        // Reloads history only when the event reports a change; it is delivered on the main
        // thread, so the views can be updated directly.
        if (event.isChange()) {
            ((SearchPreTbPresenter) getPresenter()).loadSearchHistory(getActivity().getApplicationContext());
        }


    }

}
