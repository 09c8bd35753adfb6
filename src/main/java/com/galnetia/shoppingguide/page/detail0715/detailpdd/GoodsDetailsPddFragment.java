/*
 * Shows a goods detail page as a RecyclerView whose adapter is built in initAdapter from empty
 * model objects and then filled from the "intent_data_goods_detail" argument in loadGoodsDetail.
 * Scroll events drive two things: updateTitleBar fades the title bar in over the first 600 px
 * reported by getScrollOffset and switches icon colours, and updateIndicatorByScroll highlights
 * the tab matching the last visible item. Tapping the tabs jumps the list to position 0 or 3. The
 * comments page is a child fragment placed in detailFgContent by setCommentsVisible, and
 * handleBackPress hides it and reports true while it is open.
 */
package com.galnetia.shoppingguide.page.detail0715.detailpdd;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.FloatRange;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app626447.R;
import com.galnetia.shoppingguide.config.AppConfig;
import com.galnetia.shoppingguide.model.IntentGoodsDetailBean;
import com.galnetia.shoppingguide.page.detail.bean.DetailPicBean;
import com.galnetia.shoppingguide.page.detail.bean.GoodsDetailNewBean;
import com.galnetia.shoppingguide.page.detail0715.GoodsDetailActivity;
import com.galnetia.shoppingguide.page.detail0715.adapter.pddadapter.GoodDetailPddAdapter;
import com.galnetia.shoppingguide.page.detail0715.contract.DetailContract;
import com.galnetia.shoppingguide.page.detail0715.model.BannerInfo;
import com.galnetia.shoppingguide.page.detail0715.model.FooterModel;
import com.galnetia.shoppingguide.page.detail0715.model.GoodsInfo;
import com.galnetia.shoppingguide.page.detail0715.model.LabelInfo;
import com.galnetia.shoppingguide.page.detail0715.model.PicListModel;
import com.galnetia.shoppingguide.page.detail0715.model.PriceInfo;
import com.galnetia.shoppingguide.page.detail0715.presenter.GoodsDetailPresenter;
import com.galnetia.shoppingguide.page.detail0715.detailtb.GoodsDetailsTbCommentsFragment;
import com.galnetia.shoppingguide.util.intent.nav.IntentNavigator;
import com.galnetia.shoppingguide.util.screen.ScreenUtil;
import com.galnetia.shoppingguide.widget.popmore.MorePopupHelper;
import com.galnetia.shoppingguide.widget.recycler.BetterRecyclerView;
import com.dtk.lib_base.entity.CommentIntroResponse;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.entity.LocalGoodsResourceBean;
import com.dtk.lib_base.entity.PddGoodsDetailBean;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_base.utinity.ParseUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * title: 商品详情
 */
public class GoodsDetailsPddFragment extends BaseMvpFragment implements DetailContract.DetailView {
    /**
     * Passed unchanged to MorePopupHelper when the more button is tapped.
     */
    private IntentGoodsDetailBean intentBean;
    /**
     * Set by loadGoodsDetail even when the argument is null; the comments path and bindGoodsDetail
     * read its goods id and id without a null check.
     */
    private GoodsDetailNewBean goodsDetail;
    private GoodDetailPddAdapter adapter;
    /**
     * source and platform are copied into PriceInfo by bindGoodsDetail; platform defaults to
     * "dtk", source and keyword to empty strings.
     */
    private String source = "", keyword = "", pendingGoodsId, platform = "dtk";
    // 适配器数据源
    private GoodsInfo goodsInfo;
    private LabelInfo labelInfo;
    private PriceInfo priceInfo;
    private BannerInfo bannerInfo;
    private CommentIntroResponse commentIntro;
    private PicListModel picListModel;
    /**
     * The same list instance is given to picListModel in initAdapter, so it must be mutated in
     * place rather than reassigned.
     */
    private List<DetailPicBean> detailPics;
    private FooterModel recommendInfo;

    @Bind(R.id.recycler_goods_detail)
    BetterRecyclerView recyclerGoodsDetail;
    @Bind(R.id.view_title_left_bac)
    View viewTitleLeftBac;
    @Bind(R.id.view_title_right_bac)
    View viewTitleRightBac;
    @Bind(R.id.image_title_left)
    ImageView imageTitleLeft;
    @Bind(R.id.image_title_right)
    ImageView imageTitleRight;

    private LinearLayoutManager layoutManager;
    private RecyclerView.OnScrollListener scrollListener;
    private GoodsDetailActivity activity;
    @Bind(R.id.linear_detail_indicator1)
    LinearLayout linearDetailIndicator1;
    @Bind(R.id.linear_detail_indicator2)
    LinearLayout linearDetailIndicator2;
    @Bind(R.id.linear_detail_indicator3)
    LinearLayout linearDetailIndicator3;
    @Bind(R.id.linear_detail_indicator4)
    LinearLayout linearDetailIndicator4;
    @Bind(R.id.linear_title_bac)
    LinearLayout linearTitleBac;
    @Bind(R.id.relative_title_back)
    RelativeLayout relativeTitleBack;
    @Bind(R.id.relative_title_more)
    RelativeLayout relativeTitleMore;
    // 回到顶部悬浮按钮
    @Bind(R.id.linear_float_to_top)
    LinearLayout linearFloatBtnToTop;

    @Bind(R.id.tv_detail_indicator1)
    TextView tvDetailIndicator1;
    @Bind(R.id.tv_detail_indicator2)
    TextView tvDetailIndicator2;
    @Bind(R.id.tv_detail_indicator3)
    TextView tvDetailIndicator3;
    @Bind(R.id.tv_detail_indicator4)
    TextView tvDetailIndicator4;
    @Bind(R.id.view_detail_indicator1)
    View viewDetailIndicator1;
    @Bind(R.id.view_detail_indicator2)
    View viewDetailIndicator2;
    @Bind(R.id.view_detail_indicator3)
    View viewDetailIndicator3;
    @Bind(R.id.view_detail_indicator4)
    View viewDetailIndicator4;
    @Bind(R.id.v_detail_indicator3_cut)
    View vDetailIndicator3Cut;
    @Bind(R.id.view_title_bar_fix)
    View viewTitleBarFix;
    @Bind(R.id.relative_goods_detail_top_base)
    RelativeLayout relativeGoodsDetailTopBase;
    @Bind(R.id.view_title_cut_line)
    View viewTitleCutLine;
    @Bind(R.id.v_detail_indicator3_cut2)
    View vDetailIndicator3Cut2;
    /**
     * Height of item 0, cached by getScrollOffset whenever item 0 is the first visible item and
     * used to estimate the height of all items above the screen.
     */
    private int firstItemHeight = 0;
    @Bind(R.id.detail_fg_content)
    FrameLayout detailFgContent;
    private GoodsDetailsTbCommentsFragment commentsFragment;
    /**
     * Mirrors whether the comments container is shown; handleBackPress reads it.
     */
    private boolean commentsShown = false;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Both values are stored as Serializable extras; loadGoodsDetail casts the second back to
     * PddGoodsDetailBean, so goodsDetail must be that subtype or null.
     */
    public static GoodsDetailsPddFragment newInstance(IntentGoodsDetailBean intentBean, GoodsDetailNewBean goodsDetail) {
        GoodsDetailsPddFragment fragment = new GoodsDetailsPddFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("intentBean", intentBean);
        bundle.putSerializable("intent_data_goods_detail", goodsDetail);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns true after hiding an open comments page, so the caller can skip its own back
     * handling; returns false and changes nothing otherwise.
     */
    public boolean handleBackPress() {
        if (commentsShown) {
            setCommentsVisible(false);
            return true;
        }
        return false;
    }

    private void initArguments(Bundle bundle) {
    }

    /**
     * createPresenter delegates here, so a subclass can override this to supply another presenter.
     */
    protected GoodsDetailPresenter newPresenter() {
        return new GoodsDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        // The inflated layout must contain every id bound by the view binder, since each lookup is
        // required.
        return R.layout.fragment_goods_detail_tb;
    }

    /**
     * Runs with views already bound. initAdapter must come before loadGoodsDetail, which calls
     * adapter.setPddGoodsDetail and would hit a null adapter otherwise.
     */
    @Override
    protected void initViews(View rootView) {
        // activity stays null when hosted by another activity; the back-to-top callback checks for
        // that.
        if (getActivity() instanceof GoodsDetailActivity) {
            activity = (GoodsDetailActivity) getActivity();
        }
        int statusHeight = ScreenUtil.getStatusBarHeight();
        // The cast requires the spacer's parent in the layout to be a RelativeLayout; its height
        // is set to the status bar height so the title row sits below the status bar.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewTitleBarFix
                .getLayoutParams();
        params.height = statusHeight;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        viewTitleBarFix.setLayoutParams(params);
        relativeTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        relativeTitleMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MorePopupHelper.show(getActivity(), intentBean, relativeTitleMore);
            }
        });
        initAdapter();
        loadGoodsDetail(getArguments());
    }

    /**
     * Only the "intent_data_goods_detail" argument is read here. Without it the adapter keeps the
     * empty models created in initAdapter.
     */
    private void loadGoodsDetail(Bundle arguments) {
        // Arguments are read without a null check, so the fragment must be created through
        // newInstance; a missing value under the key only leaves the adapter untouched.
        PddGoodsDetailBean bean = (PddGoodsDetailBean) arguments.getSerializable("intent_data_goods_detail");
        goodsDetail = bean;
        if (bean != null) {
            adapter.setPddGoodsDetail(bean);
        }
    }

    /**
     * Each call with true replaces the container's content with a new comments fragment for the
     * current goods id, so repeated opens do not stack fragments; false only hides the container
     * and leaves the child fragment in place. commit runs the transaction asynchronously.
     */
    public void setCommentsVisible(boolean visible) {
        commentsShown = visible;
        if (visible) {
            detailFgContent.setVisibility(View.VISIBLE);
            // 加载评价页面
            getChildFragmentManager().beginTransaction().replace(R.id.detail_fg_content, GoodsDetailsTbCommentsFragment
                    .newInstance(goodsDetail.getGoods_id())).commit();
        } else {
            detailFgContent.setVisibility(View.GONE);
        }
    }

    /**
     * Creates empty models first so the adapter can render before any data arrives, then wires
     * adapter callbacks, the list, the scroll listener and the tab clicks.
     */
    private void initAdapter() {
        goodsInfo = new GoodsInfo();
        labelInfo = new LabelInfo();
        priceInfo = new PriceInfo();
        bannerInfo = new BannerInfo();
        commentIntro = new CommentIntroResponse();
        picListModel = new PicListModel();
        detailPics = new ArrayList<>();
        // picListModel holds the same list object as detailPics, so changes to detailPics are seen
        // through picListModel.
        picListModel.setPicList(detailPics);
        recommendInfo = new FooterModel();
        // priceInfo is not passed to the constructor; price data reaches the adapter only through
        // setPriceInfo in bindGoodsDetail.
        adapter = new GoodDetailPddAdapter(getActivity(), goodsInfo, labelInfo, bannerInfo, commentIntro, picListModel,
                recommendInfo);
        adapter.setOnCommentsRequestListener(new GoodDetailPddAdapter.OnCommentsRequestListener() {
            @Override
            public void onCommentsRequest() {
                // goodsDetail must be non-null here; an empty goods id leaves the comments page
                // closed because the comments fragment is created from that id.
                if (TextUtils.isEmpty(goodsDetail.getGoods_id())) {
                    return;
                }
                setCommentsVisible(true);
            }
        });
        adapter.setOnBackToTopListener(new GoodDetailPddAdapter.OnBackToTopListener() {
            @Override
            public void onBackToTop() {
                // Delegates to the host activity only when it is a GoodsDetailActivity, as
                // recorded in initViews.
                if (activity != null) {
                    activity.onBackToTop();
                }
            }
        });
        adapter.setOnRightsClickListener(new GoodDetailPddAdapter.OnRightsClickListener() {
            @Override
            public void onRightsClick() {
                // Opens the rights page at the URL taken from AppConfig, titled "权益特权".
                IntentDataBean bean = new IntentDataBean();
                bean.setUrl(AppConfig.getInstance().getRightsUrl());
                bean.setTitle("权益特权");
                IntentNavigator.openWebPage(getActivity(), true, null, bean);
            }
        });
        recyclerGoodsDetail.setHasFixedSize(true);
        // Vertical list in normal order, so position 0 is at the top and offsets grow downward.
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext(),
                LinearLayoutManager.VERTICAL, false);
        recyclerGoodsDetail.setLayoutManager(layoutManager);
        recyclerGoodsDetail.setAdapter(adapter);
        // Each scroll step first updates the title bar and then the selected tab; both read the
        // layout manager's current visible positions rather than the dy value alone.
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx,
                          int dy) {
                super.onScrolled(recyclerView, dx, dy);
                updateTitleBar(dy);
                updateIndicatorByScroll(dy);
            }
        };
        registerScrollListener();

        // Offset for the second tab's jump: status bar plus 48 dp title. For example, if dp2px(48)
        // returns 144 and the status bar is 72 px, offset is 216, so item 3's top lands 216 px
        // below the list's top edge.
        final int titleHeight = ScreenUtil.dp2px(48.0);
        final int statusHeight = ScreenUtil.getStatusBarHeight();
        final int offset = statusHeight + titleHeight;

        linearDetailIndicator1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First tab: highlights tab 1 and jumps to the very top.
                selectIndicator(0);
                recyclerGoodsDetail.stopScroll();
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        });
        linearDetailIndicator2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerGoodsDetail.stopScroll();
                selectIndicator(3);
                // The listener is removed during the jump so scroll callbacks from it cannot call
                // selectIndicator and override the tab chosen here; after 200 ms it is re-added
                // and updateTitleBar(1) refreshes the title bar for the new position.
                unregisterScrollListener();
                layoutManager.scrollToPositionWithOffset(3, offset);
                recyclerGoodsDetail.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        registerScrollListener();
                        updateTitleBar(1);
                    }
                }, 200);
            }
        });
        // Tabs start non-clickable; updateTitleBar enables them once the title bar alpha exceeds
        // 0.3.
        linearDetailIndicator1.setClickable(false);
        linearDetailIndicator2.setClickable(false);
        // Only two tabs are shown at start; tabs 3 and 4 and their separators are hidden, and
        // updateIndicators can show them again.
        tvDetailIndicator2.setText("详情");
        linearDetailIndicator3.setVisibility(View.GONE);
        linearDetailIndicator4.setVisibility(View.GONE);
        vDetailIndicator3Cut.setVisibility(View.GONE);
        vDetailIndicator3Cut2.setVisibility(View.GONE);
    }

    /**
     * Removing before adding keeps exactly one registration however often this is called;
     * exceptions from either call are ignored.
     */
    private void registerScrollListener() {
        try {
            recyclerGoodsDetail.removeOnScrollListener(scrollListener);
            recyclerGoodsDetail.addOnScrollListener(scrollListener);
        } catch (Exception e) {

        }
    }

    private void unregisterScrollListener() {
        try {
            recyclerGoodsDetail.removeOnScrollListener(scrollListener);
        } catch (Exception e) {

        }
    }

    /**
     * 根据滚动状态更新指示器选中位置
     */
    private void updateIndicatorByScroll(int dy) {
        // Uses the last visible position, falling back to the first when last is -1 (no visible
        // items). selectIndicator reacts only to positions below 3 or equal to 3; for example last
        // = 5 leaves the current tab unchanged.
        final int first = layoutManager.findFirstVisibleItemPosition();
        final int last = layoutManager.findLastVisibleItemPosition();
        int currentPosition = (last != -1) ? last : first;
        if (dy > 0) {
            selectIndicator(currentPosition);
        } else if (dy < 0) {
            selectIndicator(currentPosition);
        } else {
            selectIndicator(currentPosition);
        }
    }

    /**
     * alpha = clamp(offset, 0, 600) / 600; for example offset 300 gives 0.5. Tabs and the title
     * background become clickable once alpha is above 0.3, that is offset above 180 px.
     */
    private void updateTitleBar(int dy) {
        final int scrollOffset = getScrollOffset();
        final int total = 600;
        float alpha = Math.min(Math.max(scrollOffset, 0), total) / (float) total;
        if (alpha > 0.3) {
            linearTitleBac.setEnabled(true);
            linearTitleBac.setClickable(true);
            linearDetailIndicator1.setClickable(true);
            linearDetailIndicator2.setClickable(true);
            linearDetailIndicator3.setClickable(true);
            linearDetailIndicator4.setClickable(true);
        } else {
            linearTitleBac.setEnabled(false);
            linearTitleBac.setClickable(false);
            linearDetailIndicator1.setClickable(false);
            linearDetailIndicator2.setClickable(false);
            linearDetailIndicator3.setClickable(false);
            linearDetailIndicator4.setClickable(false);
        }
        setTitleAlpha(alpha);
        int end = 350;
        // Side button backgrounds fade the opposite way, capped at 0.3: offset 0 gives 0.3, offset
        // 280 gives 1 - 0.8 = 0.2, offset 350 or more gives 0.
        float alphaItem = 1.0f - Math.min(Math.max(scrollOffset, 0), end) / (float) end;
        viewTitleLeftBac.setAlpha((float) Math.min(alphaItem, 0.3));
        viewTitleRightBac.setAlpha((float) Math.min(alphaItem, 0.3));
        if (alpha >= 0.4 && alpha <= 0.6) {
            if (dy > 0) {
                imageTitleLeft.setImageResource(R.drawable
                        .icon_norm_back_black);
                imageTitleRight.setImageResource(R.drawable
                        .icon_norm_more_black);
            } else {
                imageTitleLeft.setImageResource(R.drawable
                        .icon_norm_back_white);
                imageTitleRight.setImageResource(R.drawable
                        .icon_norm_more_white);
            }
        }
        // This block runs on every call after the one above and sets the icons last, so it decides
        // which remain: black from alpha 0.55 (offset 330 px), white below.
        if (alpha >= 0.55) {
            imageTitleLeft.setImageResource(R.drawable
                    .icon_norm_back_black);
            imageTitleRight.setImageResource(R.drawable
                    .icon_norm_more_black);
        } else {
            imageTitleLeft.setImageResource(R.drawable
                    .icon_norm_back_white);
            imageTitleRight.setImageResource(R.drawable
                    .icon_norm_more_white);
        }
        // The divider line appears only at full opacity, offset 600 px or more.
        if (alpha >= 1f) {
            viewTitleCutLine.setVisibility(View.VISIBLE);
        } else {
            viewTitleCutLine.setVisibility(View.GONE);
        }
        // 显示回到顶部按钮
        if (scrollOffset > 5000) {
            linearFloatBtnToTop.setVisibility(View.VISIBLE);
            linearFloatBtnToTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recyclerGoodsDetail.stopScroll();
                    layoutManager.scrollToPositionWithOffset(0, 0);
                }
            });
        } else {
            linearFloatBtnToTop.setVisibility(View.GONE);
        }
    }

    /**
     * The null check covers calls after the views have been released by unbind.
     */
    private void setTitleAlpha(@FloatRange(from = 0.0, to = 1.0) float alpha) {
        if (null != linearTitleBac) {
            linearTitleBac.setAlpha(alpha);
            viewTitleBarFix.setAlpha(alpha);
        }
    }

    /**
     * Estimates scroll distance as firstItemHeight × first visible position minus that item's top.
     * For example, item 0 height 800 cached, position 2 and top -100 give 800 × 2 + 100 = 1700.
     * Until item 0 has been visible, the height term is 0. Requires a laid-out view at the first
     * visible position.
     */
    private int getScrollOffset() {
        final int position = layoutManager.findFirstVisibleItemPosition();
        final View topView = layoutManager.findViewByPosition(position);
        if (position == 0) {
            firstItemHeight = topView.getHeight();
        }
        return firstItemHeight * position - topView.getTop();
    }

    /**
     * Positions 0 to 2 select tab 1 and position 3 selects tab 2: the chosen tab gets the title
     * colour, 15 sp text and a visible underline, the others 14 sp and a hidden underline. Any
     * other position changes nothing.
     */
    private void selectIndicator(int position) {
        if (position < 3) {
            // 选中第一个
            tvDetailIndicator1.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color
                    .color_big_title));
            tvDetailIndicator2.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color
                    .color_goods_name));
            tvDetailIndicator3.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color
                    .color_goods_name));
            tvDetailIndicator4.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color
                    .color_goods_name));
            tvDetailIndicator1.setTextSize(15);
            tvDetailIndicator2.setTextSize(14);
            tvDetailIndicator3.setTextSize(14);
            tvDetailIndicator4.setTextSize(14);
            tvDetailIndicator1.setVisibility(View.VISIBLE);
            tvDetailIndicator3.setVisibility(View.VISIBLE);
            tvDetailIndicator4.setVisibility(View.VISIBLE);
            viewDetailIndicator1.setVisibility(View.VISIBLE);
            viewDetailIndicator2.setVisibility(View.INVISIBLE);
            viewDetailIndicator3.setVisibility(View.INVISIBLE);
            viewDetailIndicator4.setVisibility(View.INVISIBLE);
        } else if (3 == position) {
            tvDetailIndicator1.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color
                    .color_goods_name));
            tvDetailIndicator2.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color
                    .color_big_title));
            tvDetailIndicator3.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color
                    .color_goods_name));
            tvDetailIndicator4.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color
                    .color_goods_name));
            tvDetailIndicator1.setTextSize(14);
            tvDetailIndicator2.setTextSize(15);
            tvDetailIndicator3.setTextSize(14);
            tvDetailIndicator4.setTextSize(14);
            viewDetailIndicator1.setVisibility(View.INVISIBLE);
            viewDetailIndicator2.setVisibility(View.VISIBLE);
            viewDetailIndicator3.setVisibility(View.INVISIBLE);
            viewDetailIndicator4.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Tab 3 is shown only when the picture list is non-empty; tabs 1, 2 and 4 are always made
     * visible. dataList must not be null.
     */
    private void updateIndicators(List<DetailPicBean> dataList) {
        if (dataList.size() > 0) {
            linearDetailIndicator3.setVisibility(View.VISIBLE);
            vDetailIndicator3Cut.setVisibility(View.VISIBLE);
            tvDetailIndicator3.setVisibility(View.VISIBLE);
        } else {
            linearDetailIndicator3.setVisibility(View.GONE);
            vDetailIndicator3Cut.setVisibility(View.GONE);
            viewDetailIndicator3.setVisibility(View.INVISIBLE);
            tvDetailIndicator3.setVisibility(View.INVISIBLE);
        }
        linearDetailIndicator1.setVisibility(View.VISIBLE);
        linearDetailIndicator2.setVisibility(View.VISIBLE);
        linearDetailIndicator4.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the goods, label and price models from the bean and pushes each to the adapter.
     * is_tmall equal to 1 chooses the Tmall shop type and price label, any other value the Taobao
     * ones; a non-empty goods_price_type from the bean overrides the price label.
     */
    private void bindGoodsDetail(GoodsDetailNewBean bean) {
        String shopType;
        int isTmall = bean.getIs_tmall();
        String priceType = bean.getGoods_price_type();
        shopType = isTmall == 1 ? "天猫" : "淘宝";
        if (TextUtils.isEmpty(priceType)) {
            priceType = isTmall == 1 ? "天猫价" : "淘宝价";
        }
        // 商品信息
        goodsInfo = new GoodsInfo();
        String videoPath = bean.getVideo_url();
        List<String> goodsPics = bean.getPic_list();
        // With a video and at least one picture, the list starts with a type 3 entry that uses the
        // first picture as cover, followed by one type 1 entry per picture; for example a video
        // and 3 pictures give 4 entries. Without pictures the list stays empty even when a video
        // is present.
        List<LocalGoodsResourceBean> resources = new ArrayList<>();
        if (!TextUtils.isEmpty(videoPath) && goodsPics != null && !goodsPics.isEmpty()) {
            resources.add(new LocalGoodsResourceBean(3, goodsPics.get(0), videoPath));
        }
        if (goodsPics != null && !goodsPics.isEmpty()) {
            for (String pic : goodsPics) {
                resources.add(new LocalGoodsResourceBean(1, pic));
            }
        }
        goodsInfo.setResources(resources);
        goodsInfo.setTitle(bean.getTitle());
        goodsInfo.setAllowance(bean.getAllowance());
        adapter.setGoodsInfo(goodsInfo);
        // 标签
        labelInfo = new LabelInfo();
        // The id comes from the goodsDetail field, not from the bean parameter, so goodsDetail
        // must be set before this runs.
        labelInfo.setId(goodsDetail.getId());
        labelInfo.setLabel(bean.getLabel());
        adapter.setLabelInfo(labelInfo);
        // 价格
        priceInfo = new PriceInfo();
        priceInfo.setSource(source);
        priceInfo.setPlatform(platform);
        priceInfo.setIsTmall(isTmall);
        priceInfo.setShopType(shopType);
        priceInfo.setTitle(bean.getTitle());
        priceInfo.setGoodsPriceText(bean.getGoods_price_text());
        priceInfo.setPrice(bean.getPrice());
        priceInfo.setGoodsSaleText(bean.getGoods_sale_text());
        priceInfo.setSellNum(bean.getSell_num());
        priceInfo.setGoodsPriceType(priceType);
        priceInfo.setOriginalPrice(bean.getOriginal_price());
        priceInfo.setGoodsTag(bean.getGoods_tag());
        priceInfo.setQuanPrice(bean.getQuan_price());
        // Coupon time is shown as start and end joined by "-"; string concatenation writes "null"
        // for a missing part.
        String quanTime = bean.getQuan_start_time() + "-" + bean.getQuan_time();
        priceInfo.setQuanTime(quanTime);
        priceInfo.setUrl(bean.getUrl());
        priceInfo.setStartTime(bean.getStart_time());
        priceInfo.setGoodsEndTime(bean.getGoods_end_time());
        priceInfo.setGoodsQuanText(bean.getGoods_quan_text());
        priceInfo.setRedPacket(bean.getRed_packet());
        priceInfo.setDetails(bean.getDetails());
        priceInfo.setShareCount(bean.getShare_count());
        // Rebate fields are set only when the rebate parses to a positive number; otherwise they
        // keep the new PriceInfo's defaults.
        if (ParseUtils.toDouble(bean.getRebateStr()) > 0) {
            priceInfo.setRebateStr("¥" + bean.getRebateStr());
            priceInfo.setShowUltimateRebate(bean.getShow_ultimate_rebate());
            priceInfo.setUltimateRebate(bean.getUltimate_rebate());
        }
        priceInfo.setSpecialText(bean.getSpecial_text());
        adapter.setPriceInfo(priceInfo);
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
    }

}
