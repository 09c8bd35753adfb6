/*
 * Shows the panel a search screen displays before a search runs: a search-history tag cloud that
 * collapses and expands, and a hot-search tag cloud, both filled by a SearchPrePresenter through
 * the SearchPreView callbacks. initView wires the click handlers, registers on the EventBus and
 * marks the fragment prepared. lazyLoad then asks the presenter once for history and hot words,
 * and history reloads whenever a change event with isChange set arrives. Tapping a history tag or
 * a search-type hot tag hands a SearchBean to the parent SearchPreFragment, while a jump-type hot
 * tag is routed through JumpRouter. historyAdapter and expandState are shared between showHistory,
 * its delayed line check and toggleHistoryExpand.
 */
package com.galnetia.shoppingguide.page.search0724.searchpdd;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.appcompat.widget.AppCompatImageButton;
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
import com.galnetia.shoppingguide.page.search0724.contract.SearchPreContract.SearchPreView;
import com.galnetia.shoppingguide.page.search0724.presenter.SearchPrePresenter;
import com.galnetia.shoppingguide.util.ui.ColorUtil;
import com.galnetia.shoppingguide.util.screen.ScreenUtil;
import com.galnetia.shoppingguide.util.route.jump.JumpRouter;
import com.galnetia.shoppingguide.widget.toast.ToastUtil;
import com.dtk.lib_base.entity.IntentDataBean;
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
import com.dtk.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchPrePddFragment extends BaseMvpLazyFragment implements SearchPreView {

    /**
     * Parent fragment that receives search requests. It is set in initView; while it is null, taps
     * on history tags and search-type hot tags do nothing.
     */
    private SearchPreFragment searchFragment;

    @Bind(R.id.linear_search_history_base)
    LinearLayout linearSearchHistoryBase;
    @Bind(R.id.linear_search_clear_history)
    LinearLayout linearSearchClearHistory;
    @Bind(R.id.flowlayout_search_history)
    TagFlowLayout flowLayoutSearchHistory;
    @Bind(R.id.btn_search_history_expand)
    AppCompatImageButton btnSearchHistoryExpand;

    @Bind(R.id.linear_search_new_hot_base)
    LinearLayout linearSearchNewHotBase;
    @Bind(R.id.flowlayout_search_hot)
    TagFlowLayout flowLayoutSearchHot;

    @Bind(R.id.linear_search_banner_base)
    LinearLayout linearSearchBannerBase;
    @Bind(R.id.img_search_banner)
    SuperDraweeView imgSearchBanner;

    @Override
    protected MvpPresenter createPresenter() {
        // Delegates to newPresenter, so overriding newPresenter changes the presenter. The rest of
        // the class casts getPresenter() to SearchPrePresenter, so any replacement must be one.
        return newPresenter();
    }

    /**
     * Creates the fragment with an empty arguments Bundle; nothing in this class reads the
     * arguments.
     */
    public static SearchPrePddFragment newInstance() {
        Bundle args = new Bundle();
        SearchPrePddFragment fragment = new SearchPrePddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    protected SearchPrePresenter newPresenter() {
        return new SearchPrePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_fragemnt_search_pre_tb;
    }

    @Override
    protected void initView(View view) {
        // The cast requires this fragment to be nested inside a SearchPreFragment. A parent of
        // another type throws ClassCastException, and having no parent leaves the field null.
        searchFragment = (SearchPreFragment) getParentFragment();

        // EventBus throws if the same subscriber registers twice, so registration is guarded in
        // case initView runs again. onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        /**
         * 历史记录
         */
        linearSearchClearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SearchPrePresenter) getPresenter())
                        .clearSearchHistory(getActivity().getApplicationContext());
            }
        });

        btnSearchHistoryExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleHistoryExpand();
            }
        });

        reserveHook();

        // isPrepared must be set before lazyLoad runs, because its gate needs it. If the fragment
        // is not visible yet, this call loads nothing and pendingLoad stays true.
        isPrepared = true;
        lazyLoad();
    }

    /**
     * Stays 0 until the delayed line check in showHistory finds more than two rows. After that it
     * is 2 for collapsed (two rows, down arrow) or 3 for expanded (three rows, up arrow).
     * toggleHistoryExpand ignores any other value.
     */
    private int expandState;

    /**
     * 历史记录点击展开状态
     */
    private void toggleHistoryExpand() {
        // Flips between the two states. For example, from state 2 (two rows shown) a tap sets a
        // three-row limit, the up arrow and state 3, and notifyDataChanged makes the layout
        // rebuild its tags under the new limit. In state 0 a tap does nothing, so a null
        // historyAdapter is never touched.
        if (expandState == 2) {
            btnSearchHistoryExpand.setImageResource(R.drawable.view_arrow_gray_up);
            flowLayoutSearchHistory.setMaxLine(3);
            historyAdapter.notifyDataChanged();
            expandState = 3;
        } else if (expandState == 3) {
            btnSearchHistoryExpand.setImageResource(R.drawable.view_arrow_gray_down);
            flowLayoutSearchHistory.setMaxLine(2);
            historyAdapter.notifyDataChanged();
            expandState = 2;
        }
    }

    /**
     * Adapter of the history tag cloud. It is replaced on every non-empty showHistory call and
     * reused by toggleHistoryExpand and the delayed line check.
     */
    private TagAdapter<Goods_Search_History> historyAdapter = null;

    /**
     * 搜索记录-设置标签
     */
    private void showHistory(final int type, final List<Goods_Search_History> histories) {
        // type is -1 only when called from onHistoryLoaded, and any other value skips the collapse
        // check below. A null or empty list hides the whole history section.
        if (null != histories && !histories.isEmpty()) {
            linearSearchHistoryBase.setVisibility(View.VISIBLE);

            // Starts with a three-row limit; the delayed check below may lower it to two.
            flowLayoutSearchHistory.setMaxLine(3);
            historyAdapter = new TagAdapter<Goods_Search_History>(histories) {
                @Override
                public View getView(FlowLayout flowItem, int position, Goods_Search_History goodsSearchHistory) {
                    return createHistoryView(goodsSearchHistory);
                }
            };
            flowLayoutSearchHistory
                    .setAdapter(historyAdapter);
            flowLayoutSearchHistory
                    .setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout flowItem) {
                            // Looks up the tapped item in the list captured by this call, which is
                            // the same list the adapter was built from.
                            onHistoryClick(histories.get(position));
                            return true;
                        }
                    });
            flowLayoutSearchHistory
                    .setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                        @Override
                        public void onSelected(Set<Integer> selectPosSet) {

                        }
                    });

            if (type == -1) {
                // The row count is read 10 ms later, not right away, after the new adapter has
                // been handed to the layout. For example, tags that need four rows give
                // getTotalLine() > 2, so the button appears with a down arrow, the limit drops to
                // two rows and expandState becomes 2.
                flowLayoutSearchHistory.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (type == -1) {
                            // 处理展开、收起菜单
                            if (flowLayoutSearchHistory.getTotalLine() > 2) {
                                btnSearchHistoryExpand.setPadding(ScreenUtil.dp2px(16.0), ScreenUtil.dp2px(2.0), ScreenUtil.dp2px(16.0), ScreenUtil.dp2px(15.0));
                                btnSearchHistoryExpand.setVisibility(View.VISIBLE);
                                btnSearchHistoryExpand.setImageResource(R.drawable.view_arrow_gray_down);
                                expandState = 2;
                                flowLayoutSearchHistory.setMaxLine(2);
                                historyAdapter.notifyDataChanged();
                            } else {
                                // Two or fewer rows need no toggle. INVISIBLE keeps the button in
                                // the layout, zero padding shrinks its padded area, and
                                // expandState is left as it was.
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

    /**
     * 创建历史记录UI
     */
    private View createHistoryView(Goods_Search_History history) {
        // The view is inflated against the flow layout with attachToRoot false, so the parent's
        // layout params apply and the returned view is left for the flow layout to add. The layout
        // root must be a RelativeLayout for the cast to succeed.
        RelativeLayout tagView = (RelativeLayout) LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.search_layout_modules_init_item_history, flowLayoutSearchHistory, false);
        LinearLayout textBac = tagView.findViewById(R.id.linear_item_search_new_history_text_bac);
        TextView tvName = tagView.findViewById(R.id.tv_item_search_new_history_name);

        textBac.setBackgroundResource(R.drawable.shape_search_new_flow_item_bg);
        tvName.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_title));

        String keyword = history.getKeyword();
        LogUtil.log("GoodsSearchNewAcPresenter--setHistoryFlowView--tagName-->" + keyword);
        tvName.setText(keyword);
        return tagView;
    }

    /**
     * 点击搜索记录Item
     */
    private void onHistoryClick(Goods_Search_History history) {
        if (null != searchFragment) {
            searchFragment.startSearch(new SearchBean(history.getKeyword(),
                    history.getKeyword(), 0));
        }
    }

    /**
     * 热搜词-设置标签
     */
    private void showHotItems(final List<Goods_Search_Hot_New> hotList) {
        // An empty or null list hides the hot section and asks the presenter again.
        // onHotSearchLoaded passes neither: a reply whose items are all marked assign==1 hides the
        // section there without asking again.
        if (null != hotList && !hotList.isEmpty()) {
            linearSearchNewHotBase.setVisibility(View.VISIBLE);

            flowLayoutSearchHot
                    .setAdapter(new TagAdapter<Goods_Search_Hot_New>(hotList) {
                        @Override
                        public View getView(FlowLayout flowItem, int position, Goods_Search_Hot_New goodsSearchHotNew) {
                            return createHotView(goodsSearchHotNew);
                        }
                    });
            flowLayoutSearchHot
                    .setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout flowItem) {
                            onHotClick(hotList.get(position));
                            return true;
                        }
                    });
            flowLayoutSearchHot
                    .setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                        @Override
                        public void onSelected(Set<Integer> selectPosSet) {

                        }
                    });

        } else {
            linearSearchNewHotBase.setVisibility(View.GONE);
            ((SearchPrePresenter) getPresenter()).loadHotSearch(getActivity().getApplicationContext());
        }
    }

    /**
     * 创建热搜词UI
     */
    private View createHotView(Goods_Search_Hot_New hot) {
        // Builds one hot tag. The name is always set; text and background colours are applied only
        // when the item supplies them. An optional side label is added, and whether it is present
        // also changes the paddings.
        RelativeLayout tagView = (RelativeLayout) LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.layout_search_modules_init_item_hot, flowLayoutSearchHot, false);
        RelativeLayout itemBase = tagView.findViewById(R.id.relative_item_search_new_hot_base);
        LinearLayout textBase = tagView.findViewById(R.id.linear_item_search_new_hot_text_base);
        TextView tvName = tagView.findViewById(R.id.tv_item_search_new_hot_name);
        tvName.setText(hot.getName());
        String textColor = hot.getText_color();
        if (!TextUtils.isEmpty(textColor)) {
            tvName.setTextColor(ColorUtil.parseColor(textColor));
        }
        LinearLayout textBac = tagView.findViewById(R.id.linear_item_search_new_hot_text_bac);
        String bgColor = hot.getBg_color();
        if (!TextUtils.isEmpty(bgColor)) {
            ViewCompat.setBackgroundTintList(textBac, ColorUtil.getTintList(ColorUtil.parseColor(bgColor)));
        }

        LinearLayout tagBase = tagView.findViewById(R.id.linear_item_search_new_hot_tag_base);
        // The label starts hidden and is shown only when the tag string is non-empty.
        tagBase.setVisibility(View.GONE);
        TextView tvTagName = tagView.findViewById(R.id.tv_item_search_new_hot_tag_name);
        String tag = hot.getTag();
        // With a label, the item gets 10 dp of right padding and the text block 16 dp. Without
        // one, the item gets none and the text block 12 dp.
        if (!TextUtils.isEmpty(tag)) {
            itemBase.setPadding(0, 0, ScreenUtil.dp2px(10.0), 0);
            textBase.setPadding(0, 0, ScreenUtil.dp2px(16.0), 0);
            tagBase.setVisibility(View.VISIBLE);
            tvTagName.setText(tag);
            String tagColor = hot.getTag_color();
            if (!TextUtils.isEmpty(tagColor)) {
                tvTagName.setTextColor(ColorUtil.parseColor(tagColor));
            }
            String tagTint = hot.getTag_tint();
            if (!TextUtils.isEmpty(tagTint)) {
                ViewCompat.setBackgroundTintList(tagBase, ColorUtil.getTintList(ColorUtil.parseColor(tagTint)));
            }
        } else {
            itemBase.setPadding(0, 0, 0, 0);
            textBase.setPadding(0, 0, ScreenUtil.dp2px(12.0), 0);
            tagBase.setVisibility(View.GONE);
        }

        return tagView;
    }

    /**
     * 点击热搜Item
     */
    private void onHotClick(Goods_Search_Hot_New hot) {
        /*1-搜索、2-跳转页面*/
        if (hot.getAct() == 1) {
            // Before searching, the item's name is overwritten with its describe text. describe is
            // then passed as both text arguments of the SearchBean.
            hot.setName(hot.getDescribe());
            if (null != searchFragment) {
                searchFragment.startSearch(new SearchBean(hot.getDescribe(),
                        hot.getDescribe(), 0));
            }
        } else if (hot.getAct() == 2) {
            // Jump-type items copy their name, type and url into an IntentDataBean, and JumpRouter
            // opens the target from the current activity.
            IntentDataBean intentDataBean = new IntentDataBean();
            intentDataBean.setTitle(hot.getName());
            intentDataBean.setType(hot.getType());
            intentDataBean.setUrl(hot.getUrl());
            JumpRouter.jump(intentDataBean, getActivity());
        }
    }

    private void reserveHook() {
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
    protected void onInvisible() {
        super.onInvisible();
    }

    /**
     * History and hot search are loaded on the first visible, prepared moment only. Later
     * refreshes come from events.
     */
    private boolean pendingLoad = true;

    @Override
    protected void lazyLoad() {
        // All three flags must hold. isPrepared is set at the end of initView, isVisibleToUser is
        // inherited from the base class, and pendingLoad limits the load to one run.
        if (isVisibleToUser && isPrepared && pendingLoad) {
            ((SearchPrePresenter) getPresenter())
                    .loadSearchHistory(getActivity().getApplicationContext());
            ((SearchPrePresenter) getPresenter())
                    .loadHotSearch(getActivity().getApplicationContext());

            pendingLoad = false;
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isShow) {
        super.setUserVisibleHint(isShow);
        // Calls onVisible only when the fragment becomes shown; when it is hidden, only the super
        // call runs.
        if (isShow) {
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


    @Override
    public void showMessage(String msg) {
        // Messages from the presenter are shown as a short toast.
        ToastUtil.showShort(msg);
    }

    @Override
    public void onHistoryLoaded(List<Goods_Search_History> histories) {
        // -1 marks this as a fresh load, which turns on the collapse check in showHistory.
        showHistory(-1, histories);
    }

    @Override
    public void onHotSearchLoaded(List<Goods_Search_Hot_New> hotItems) {
        // Keeps only items whose assign is not 1. For example, three items with assign 0, 1 and 2
        // leave the first and last, in that order. A null or empty reply changes nothing, so the
        // hot section keeps its current visibility.
        List<Goods_Search_Hot_New> showHots = new ArrayList<>();
        if (null != hotItems && !hotItems.isEmpty()) {
            for (Goods_Search_Hot_New hot : hotItems) {
                if (hot.getAssign() != 1) {
                    showHots.add(hot);
                }
            }

            if (showHots.isEmpty()) {
                linearSearchNewHotBase.setVisibility(View.GONE);
            } else {
                showHotItems(showHots);
            }
        }

    }

    @Override
    public void onBannerLoaded(List<SearchBannerBean> bannerBeans) {
        if (null != bannerBeans && !bannerBeans.isEmpty()) {

        }
    }

    @Override
    public void onRankLoaded(List<SearchRankBean> rankBeans) {
        if (null != rankBeans && !rankBeans.isEmpty()) {
        }

    }

    /**
     * Events are delivered on the main thread, so the presenter call and any view update that
     * follows start there. Posters with isChange false are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHistoryChange(SearchPreHistoryChangePoster poster) {
        if (poster.isChange()) {
            // 重载历史搜索词
            ((SearchPrePresenter) getPresenter())
                    .loadSearchHistory(getActivity().getApplicationContext());
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, so no later event reaches this fragment once it is
        // being torn down. The isRegistered check covers a fragment destroyed before initView
        // registered it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

}
