/*
 * Shows the panel seen before a search runs: past keywords and server-supplied hot words, each
 * drawn as tags in a flow layout. initView wires the clear and expand buttons, registers with
 * EventBus and sets isPrepared, then lazyLoad asks SearchPrePresenter once for history and hot
 * words. The presenter answers through onHistoryLoaded and onHotSearchLoaded, which build the tag
 * adapters. Tapping a tag passes a SearchBean to the parent SearchPreFragment's startSearch or,
 * for some hot words, routes through JumpRouter. A SearchPreHistoryChangePoster whose isChange is
 * true reloads the history.
 */
package com.galnetia.shoppingguide.page.search0724.searchjd;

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
import com.dtk.lib_base.log.LogUtil;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.entity.SearchBannerBean;
import com.dtk.lib_base.entity.SearchBean;
import com.dtk.lib_base.entity.SearchPreHistoryChangePoster;
import com.dtk.lib_base.entity.SearchRankBean;
import com.dtk.lib_base.mvp.BaseMvpLazyFragment;
import com.dtk.lib_base.mvp.MvpPresenter;
import com.dtk.lib_view.flowview.FlowLayout;
import com.dtk.lib_view.flowview.TagFlowLayout;
import com.dtk.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchPreJdFragment extends BaseMvpLazyFragment implements SearchPreView {

    /**
     * Parent fragment, cast in initView. It stays null when there is no parent, and the null
     * checks below then make search-starting tag clicks do nothing.
     */
    private SearchPreFragment preFragment;

    /**
     * True until lazyLoad has fired its first fetch and never set back, so history and hot words
     * are requested once per fragment instance; later history changes arrive through
     * onHistoryChange.
     */
    private boolean dataPending = true;

    /**
     * Adapter of the history flow layout, replaced on every non-empty showHistory call;
     * toggleHistoryExpand and the delayed check in showHistory re-notify it after changing the
     * maximum line count.
     */
    private com.dtk.lib_view.flowview.TagAdapter historyAdapter = null;

    /**
     * Expand state of the history list: 0 until the delayed check finds more than two lines, then
     * 2 for collapsed to two lines and 3 for expanded to three. toggleHistoryExpand ignores any
     * other value.
     */
    private int expandState;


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
    protected MvpPresenter buildPresenter() {
        return createPresenter();
    }


    /**
     * Creates the fragment with an empty arguments bundle; nothing in this class reads its
     * arguments.
     */
    public static SearchPreJdFragment newInstance() {

        Bundle args = new Bundle();

        SearchPreJdFragment fragment = new SearchPreJdFragment();

        fragment.setArguments(args);

        return fragment;

    }


    protected SearchPrePresenter createPresenter() {
        return new SearchPrePresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.search_fragemnt_search_pre_tb;

    }

    /**
     * The bound views are used here, and the order matters: listeners need the views, and
     * isPrepared must be true before lazyLoad, which otherwise returns without loading.
     */
    @Override
    protected void initView(View view) {
        preFragment = (SearchPreFragment) getParentFragment();
        // EventBus throws if the same subscriber registers twice, so this check keeps a repeated
        // initView from failing; onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The fragment changes no views itself on clear; any refresh of the section has to come
        // back through onHistoryLoaded or onHistoryChange.
        linearSearchClearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SearchPrePresenter) getPresenter()).clearSearchHistory(getActivity().getApplicationContext());
            }
        });
        btnSearchHistoryExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleHistoryExpand();
            }
        });

        initHook();


        // Marks the views as ready and tries the first load at once; if the fragment is not yet
        // user-visible, lazyLoad does nothing here.
        isPrepared = true;
        lazyLoad();

    }

    /**
     * Switches between two lines (state 2) and three lines (state 3), swapping the arrow icon and
     * re-notifying the adapter so the tags are laid out again under the new limit. From state 0,
     * before the delayed check in showHistory has set 2, a press changes nothing.
     */
    private void toggleHistoryExpand() {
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
     * Rebuilds the history section from histories. position is -1 from onHistoryLoaded, its only
     * caller, and any other value skips the expand-button check. A null or empty list hides the
     * section and leaves the old adapter, listeners and expandState untouched.
     */
    private void showHistory(final int position, final List<Goods_Search_History> histories) {
        if (histories == null || histories.isEmpty()) {
            linearSearchHistoryBase.setVisibility(View.GONE);

        } else {
            final int maxLine = 3; // 搜索历史记录最大显示几行

            linearSearchHistoryBase.setVisibility(View.VISIBLE);

            // Starts at three lines; the delayed check below may collapse it to two.
            flowLayoutSearchHistory.setMaxLine(maxLine);

            historyAdapter = new com.dtk.lib_view.flowview.TagAdapter<Goods_Search_History>(histories) {


                @Override
                public View getView(FlowLayout baseHolder, int position, Goods_Search_History data) {
                    return createHistoryView(data);
                }
            };
            flowLayoutSearchHistory.setAdapter(historyAdapter);
            flowLayoutSearchHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int i, FlowLayout baseHolder) {

                    // i indexes the same list the adapter was built from, so the tapped tag maps
                    // straight to its history entry.
                    onHistoryTagClick(histories.get(i));

                    return true;
                }
            });
            flowLayoutSearchHistory.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {

                }
            });
            // The check is posted on the flow layout with a 10 ms delay, so the line count is read
            // after the new adapter has been set rather than during this call.
            if (position == -1) {
                flowLayoutSearchHistory.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (position == -1) {
                            // Example: with three rows of tags the count is above 2, so the button
                            // appears with the down arrow, state becomes 2 and the list shrinks to
                            // two lines. With two rows or fewer the button loses its padding and
                            // turns INVISIBLE, which keeps its place in the layout.
                            if (flowLayoutSearchHistory.getTotalLine() > 2) {
                                // 处理历史展开按钮的显示
                                btnSearchHistoryExpand.setPadding(ScreenUtil.dpToPx(16),
                                        ScreenUtil.dpToPx(2),
                                        ScreenUtil.dpToPx(16),
                                        ScreenUtil.dpToPx(15));
                                btnSearchHistoryExpand.setVisibility(View.VISIBLE);
                                btnSearchHistoryExpand
                                        .setImageResource(R.drawable.view_arrow_gray_down);
                                expandState = 2;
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
        }
    }


    /**
     * Inflates one history tag against the flow layout without attaching it (false), leaving
     * placement to the flow layout; the text is the stored keyword.
     */
    private View createHistoryView(Goods_Search_History history) {
        RelativeLayout tagView = (RelativeLayout) LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.search_layout_modules_init_item_history,
                flowLayoutSearchHistory, false);
        LinearLayout linearItemSearchNewHistoryTextBac =
                tagView.findViewById(R.id.linear_item_search_new_history_text_bac);
        TextView tvItemSearchNewHistoryName =
                tagView.findViewById(R.id.tv_item_search_new_history_name);

        // 背景
        linearItemSearchNewHistoryTextBac.setBackgroundResource(R.drawable.shape_search_new_flow_item_bg);
        // 字体颜色
        tvItemSearchNewHistoryName.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_title));


        String tagName = history.getKeyword();
        LogUtil.log("GoodsSearchNewAcPresenter--setHistoryFlowView--tagName-->" + tagName);
        tvItemSearchNewHistoryName.setText(tagName);

        return tagView;
    }


    /**
     * Starts a search with the stored keyword as both text values of the SearchBean and 0 as the
     * third; does nothing without a parent fragment.
     */
    private void onHistoryTagClick(Goods_Search_History history) {
        if (preFragment != null) {
            preFragment.startSearch(new SearchBean(history.getKeyword(), history.getKeyword(), 0));

        }
    }


    private void showHotSearch(final List<Goods_Search_Hot_New> hotList) {
        // An empty list hides the section and asks for hot words again.
        if (hotList == null || hotList.isEmpty()) {
            linearSearchNewHotBase.setVisibility(View.GONE);
            ((SearchPrePresenter) getPresenter()).loadHotSearch(getActivity().getApplicationContext());
        } else {
            linearSearchNewHotBase.setVisibility(View.VISIBLE);

            flowLayoutSearchHot.setAdapter(new com.dtk.lib_view.flowview.TagAdapter<Goods_Search_Hot_New>(hotList) {
                                                 @Override
                                                 public View getView(FlowLayout baseHolder, int position, Goods_Search_Hot_New data) {
                                                     return createHotView(data);
                                                 }
                                             }
            );
            flowLayoutSearchHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int i, FlowLayout baseHolder) {

                    // i indexes hotList, the filtered list passed in rather than the raw server
                    // reply, so the tapped tag maps to the entry that was drawn.
                    onHotTagClick(hotList.get(i));

                    return true;
                }
            });
            flowLayoutSearchHot.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {

                }
            });
        }

    }


    /**
     * Builds one hot-word tag: the name text, then the optional text color and background tint
     * from the entry's color strings. Each is applied only when non-empty, so the layout's
     * defaults stay in place otherwise.
     */
    private View createHotView(Goods_Search_Hot_New hot) {
        RelativeLayout tagView = (RelativeLayout) LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.layout_search_modules_init_item_hot,
                flowLayoutSearchHot, false);
        RelativeLayout relativeItemSearchNewHotBase =
                tagView.findViewById(R.id.relative_item_search_new_hot_base);
        LinearLayout linearItemSearchNewHotTextBase =
                tagView.findViewById(R.id.linear_item_search_new_hot_text_base);

        TextView tvItemSearchNewHotName =
                tagView.findViewById(R.id.tv_item_search_new_hot_name);
        tvItemSearchNewHotName.setText(hot.getName());
        String textColor = hot.getText_color();
        if (!TextUtils.isEmpty(textColor)) {
            tvItemSearchNewHotName.setTextColor(ColorUtil.parseColor(textColor));
        }

        LinearLayout linearItemSearchNewHotTextBac =
                tagView.findViewById(R.id.linear_item_search_new_hot_text_bac);
        String bgColor = hot.getBg_color();
        if (!TextUtils.isEmpty(bgColor)) {
            ViewCompat.setBackgroundTintList(linearItemSearchNewHotTextBac,
                    ColorUtil.toTint(ColorUtil.parseColor(bgColor)));
        }


        // The badge starts hidden. A non-empty tag shows it and widens the paddings (10 dp on the
        // outer layout, 16 dp on the text) to make room, while no tag uses 0 and 12 dp.
        LinearLayout linearItemSearchNewHotTagBase = tagView.findViewById(R.id.linear_item_search_new_hot_tag_base);
        linearItemSearchNewHotTagBase.setVisibility(View.GONE);
        TextView tvItemSearchNewHotTagName = tagView.findViewById(R.id.tv_item_search_new_hot_tag_name);
        String tag = hot.getTag();
        if (!TextUtils.isEmpty(tag)) {
            relativeItemSearchNewHotBase.setPadding(0, 0, ScreenUtil.dpToPx(10), 0);
            linearItemSearchNewHotTextBase.setPadding(0, 0, ScreenUtil.dpToPx(16), 0);
            linearItemSearchNewHotTagBase.setVisibility(View.VISIBLE);
            tvItemSearchNewHotTagName.setText(tag);

            String tagColor = hot.getTag_color();
            if (!TextUtils.isEmpty(tagColor)) {
                tvItemSearchNewHotTagName.setTextColor(ColorUtil.parseColor(tagColor));
            }
            String tagTint = hot.getTag_tint();
            if (!TextUtils.isEmpty(tagTint)) {
                ViewCompat.setBackgroundTintList(linearItemSearchNewHotTagBase,
                        ColorUtil.toTint(ColorUtil.parseColor(tagTint)));
            }
        } else {
            relativeItemSearchNewHotBase.setPadding(0, 0, 0, 0);
            linearItemSearchNewHotTextBase.setPadding(0, 0, ScreenUtil.dpToPx(12), 0);
            linearItemSearchNewHotTagBase.setVisibility(View.GONE);
        }

        return tagView;
    }


    /**
     * act decides the click. 1 copies describe into name and searches for describe; 2 opens the
     * entry's url through JumpRouter with its name as title and its type; any other value does
     * nothing. The name change edits the list entry itself, so a tag built again from this entry
     * shows the describe text.
     */
    private void onHotTagClick(Goods_Search_Hot_New hot) {
        if (hot.getAct() == 1) {
            hot.setName(hot.getDescribe());
            if (preFragment != null) {
                preFragment.startSearch(new SearchBean(hot.getDescribe(), hot.getDescribe(), 0));
            }
        } else if (hot.getAct() == 2) {
            IntentDataBean intentDataBean = new IntentDataBean();
            intentDataBean.setTitle(hot.getName());
            intentDataBean.setType(hot.getType());
            intentDataBean.setUrl(hot.getUrl());
            JumpRouter.jump(intentDataBean, getActivity());
        }
    }


    private void initHook() {

    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                  Bundle savedInstanceState) {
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
     * Fetches history and hot words only when the fragment is user-visible, its views are prepared
     * and nothing has been fetched yet; clearing dataPending makes every later call a no-op.
     */
    @Override
    protected void lazyLoad() {
        if (isUserVisible && isPrepared && dataPending) {
            ((SearchPrePresenter) getPresenter()).loadSearchHistory(getActivity().getApplicationContext());
            ((SearchPrePresenter) getPresenter()).loadHotSearch(getActivity().getApplicationContext());
            dataPending = false;
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }


    /**
     * Passes a shown hint on to onVisible after the super call; a hidden hint goes only to the
     * superclass.
     */
    @Override
    public void setUserVisibleHint(boolean show) {
        super.setUserVisibleHint(show);

        if (show) {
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
    public void showMessage(String message) {
        // Presenter messages appear as a toast through ToastUtil.
        ToastUtil.show(message);
    }


    @Override
    public void onHistoryLoaded(List<Goods_Search_History> data) {
        // -1 turns on the delayed expand-button check in showHistory.
        showHistory(-1, data);
    }

    @Override
    public void onHotSearchLoaded(List<Goods_Search_Hot_New> data) {
        // Entries with assign == 1 are left out. A null or empty reply leaves the hot section as
        // it was, while a reply whose entries are all left out hides it without asking again.
        if (data != null && !data.isEmpty()) {
            List<Goods_Search_Hot_New> showData = new ArrayList<Goods_Search_Hot_New>();
            for (Goods_Search_Hot_New gshn : data) {
                // Example: a reply whose entries have assign values 1, 0 and 2 draws two tags, the
                // second and the third.
                if (gshn.getAssign() != 1) {
                    showData.add(gshn);
                }
            }
            if (showData.isEmpty()) {
                linearSearchNewHotBase.setVisibility(View.GONE);
            } else {
                showHotSearch(showData);
            }
        }
    }

    @Override
    public void onBannerLoaded(List<SearchBannerBean> data) {
        if (data != null && !data.isEmpty()) {

        }
    }

    @Override
    public void onRankLoaded(List<SearchRankBean> data) {
        if (data != null && !data.isEmpty()) {

        }
    }


    /**
     * Delivered on the main thread, so it can reach the presenter and views directly. Only posters
     * whose isChange is true trigger a reload, and this reload is not gated by dataPending.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHistoryChange(SearchPreHistoryChangePoster poster) {
        if (poster.isChange()) {
            ((SearchPrePresenter) getPresenter()).loadSearchHistory(getActivity().getApplicationContext());
        }
    }


    @Override
    public void onDestroy() {
        // Unregisters before the superclass teardown, so no history-change event reaches this
        // fragment once it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


}
