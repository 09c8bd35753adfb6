/*
 * Shows one item's detail page as a vertical list driven by a GoodDetailJdAdapter, under a title
 * bar that fades in and gains clickable tabs as the list scrolls. initView sizes the status-bar
 * spacer and wires the back and more buttons. setupViews then gives the adapter empty data models
 * and registers its listeners before loadDetail pushes the detail bean from the arguments into it;
 * that order matters because loadDetail uses the adapter. Every scroll event runs updateTitleBar,
 * driven by the pixel offset from getScrollOffset, and updateIndicator, which picks the
 * highlighted tab from the visible rows. A child fragment with comments is shown in
 * detailFgContent on request and hidden again by handleBackPress.
 */
package com.galnetia.shoppingguide.page.detail0715.detailjd;

import android.os.Bundle;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import com.galnetia.shoppingguide.page.detail0715.adapter.jdadapter.GoodDetailJdAdapter;
import com.galnetia.shoppingguide.page.detail0715.contract.DetailContract;
import com.galnetia.shoppingguide.page.detail0715.detailtb.GoodsDetailsTbCommentsFragment;
import com.galnetia.shoppingguide.page.detail0715.model.BannerInfo;
import com.galnetia.shoppingguide.page.detail0715.model.FooterModel;
import com.galnetia.shoppingguide.page.detail0715.model.GoodsInfo;
import com.galnetia.shoppingguide.page.detail0715.model.LabelInfo;
import com.galnetia.shoppingguide.page.detail0715.model.PicListModel;
import com.galnetia.shoppingguide.page.detail0715.model.PriceInfo;
import com.galnetia.shoppingguide.page.detail0715.presenter.GoodsDetailPresenter;
import com.galnetia.shoppingguide.util.intent.nav.IntentNavigator;
import com.galnetia.shoppingguide.util.screen.ScreenUtil;
import com.galnetia.shoppingguide.widget.popmore.MorePopupHelper;
import com.galnetia.shoppingguide.widget.recycler.BetterRecyclerView;
import com.dtk.lib_base.entity.CommentIntroResponse;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.entity.JdGoodsDetailBean;
import com.dtk.lib_base.entity.LocalGoodsResourceBean;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.MvpPresenter;
import com.dtk.lib_base.utinity.ParseUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailsJdFragment extends BaseMvpFragment implements DetailContract.DetailView {

    /**
     * Set only when the host is a GoodsDetailActivity. It stays null otherwise, and the
     * back-to-top callback checks for that.
     */
    private GoodsDetailActivity activity;
    @Bind(R.id.view_title_bar_fix)
    View viewTitleBarFix;
    @Bind(R.id.relative_goods_detail_top_base)
    RelativeLayout relativeGoodsDetailTopBase;
    @Bind(R.id.linear_title_bac)
    LinearLayout linearTitleBac;
    @Bind(R.id.view_title_cut_line)
    View viewTitleCutLine;
    @Bind(R.id.linear_detail_indicator1)
    LinearLayout linearDetailIndicator1;
    @Bind(R.id.tv_detail_indicator1)
    TextView tvDetailIndicator1;
    @Bind(R.id.view_detail_indicator1)
    View viewDetailIndicator1;
    @Bind(R.id.linear_detail_indicator2)
    LinearLayout linearDetailIndicator2;
    @Bind(R.id.tv_detail_indicator2)
    TextView tvDetailIndicator2;
    @Bind(R.id.view_detail_indicator2)
    View viewDetailIndicator2;
    @Bind(R.id.linear_detail_indicator3)
    LinearLayout linearDetailIndicator3;
    @Bind(R.id.tv_detail_indicator3)
    TextView tvDetailIndicator3;
    @Bind(R.id.view_detail_indicator3)
    View viewDetailIndicator3;
    @Bind(R.id.v_detail_indicator3_cut)
    View vDetailIndicator3Cut;
    @Bind(R.id.linear_detail_indicator4)
    LinearLayout linearDetailIndicator4;
    @Bind(R.id.tv_detail_indicator4)
    TextView tvDetailIndicator4;
    @Bind(R.id.view_detail_indicator4)
    View viewDetailIndicator4;
    @Bind(R.id.relative_title_back)
    RelativeLayout relativeTitleBack;
    @Bind(R.id.view_title_left_bac)
    View viewTitleLeftBac;
    @Bind(R.id.image_title_left)
    ImageView imageTitleLeft;
    @Bind(R.id.relative_title_more)
    RelativeLayout relativeTitleMore;
    @Bind(R.id.view_title_right_bac)
    View viewTitleRightBac;
    @Bind(R.id.image_title_right)
    ImageView imageTitleRight;
    @Bind(R.id.recycler_goods_detail)
    BetterRecyclerView recyclerGoodsDetail;
    @Bind(R.id.linear_float_to_top)
    LinearLayout linearFloatBtnToTop;// 列表滑动过指定高度,则显示返回顶部按钮
    @Bind(R.id.v_detail_indicator3_cut2)
    View vDetailIndicator3Cut2;
    @Bind(R.id.detail_fg_content)
    FrameLayout detailFgContent;// 详情页评论

    // bean
    private IntentGoodsDetailBean intentBean;
    /**
     * Holds the detail stored by loadDetail. The comments listener and showComments read its goods
     * id, and bindGoodsDetail reads its id for the label model.
     */
    private GoodsDetailNewBean goodsDetail;

    private String goodsId = "";
    private String keyword = "";
    /**
     * goodsId and source keep these defaults here and go into the price model as they stand in
     * bindGoodsDetail.
     */
    private String source = "dtk";
    private String title;

    // data
    private GoodsInfo goodsInfo;
    private LabelInfo labelInfo;
    private PriceInfo priceInfo;
    private BannerInfo bannerInfo;
    private CommentIntroResponse commentIntroResponse;
    private PicListModel picListModel;
    private List<DetailPicBean> picList;
    private FooterModel footerModel;

    //recyclerView
    private GoodDetailJdAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Pixel height of row 0, cached by getScrollOffset whenever that row is the first visible one.
     * Until then it is 0, so the offset counts only the top of the first visible row.
     */
    private int firstItemHeight = 0;
    private RecyclerView.OnScrollListener scrollListener; // 滑动监听

    /**
     * 详情页评论fragment
     */
    private GoodsDetailsTbCommentsFragment commentsFragment;
    /**
     * True while the comment container is showing. handleBackPress uses it to decide whether a
     * back press only closes the comments.
     */
    private boolean commentsShown = false; // 详情页评论是否显示

    @Override
    protected MvpPresenter createPresenter() {
        // buildPresenter is protected, so a subclass can supply another presenter without
        // overriding createPresenter.
        return buildPresenter();
    }

    /**
     * Arguments are kept through setArguments, so the framework restores them when it recreates
     * the fragment. Both beans must be Serializable for putSerializable.
     */
    public static GoodsDetailsJdFragment newInstance(IntentGoodsDetailBean bean, GoodsDetailNewBean goodsDetailBean) {
        GoodsDetailsJdFragment fragment = new GoodsDetailsJdFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("intentBean", bean);
        bundle.putSerializable("intent_data_goods_detail", goodsDetailBean);
        // The two arguments are stored under the keys "intentBean" and "intent_data_goods_detail";
        // loadDetail reads the goods detail back.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_detail_tb;
    }

    @Override
    protected void initView(View rootView) {
        // The host is cast only after the instanceof check, so hosting this fragment in another
        // activity leaves activity null instead of throwing.
        if (getActivity() instanceof GoodsDetailActivity) {
            activity = (GoodsDetailActivity) getActivity();
        }
        int statusBarHeight = ScreenUtil.getStatusBarHeight();
        // The params are cast to RelativeLayout.LayoutParams, so the spacer must sit directly in a
        // RelativeLayout. Giving it the status bar's height makes the title content start below
        // the system bar.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewTitleBarFix.getLayoutParams();
        params.height = statusBarHeight;
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        viewTitleBarFix.setLayoutParams(params);

        /**
         * 标题栏
         */
        // 返回
        relativeTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        // 更多
        relativeTitleMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The more popup is anchored at the more button and gets intentBean as it stands
                // at click time.
                MorePopupHelper.show(getActivity(), intentBean, relativeTitleMore);
            }
        });

        // 初始化，data
        setupViews();
        // 加载数据
        loadDetail(getArguments());
    }

    // 接收参数
    private void loadDetail(Bundle data) {
        // The goods detail is read from the "intent_data_goods_detail" argument. If it is missing,
        // the adapter keeps the empty models set up in setupViews.
        JdGoodsDetailBean jdGoodsDetailBean = (JdGoodsDetailBean) data.getSerializable("intent_data_goods_detail");
        // Storing a JdGoodsDetailBean in this field compiles because it is a subtype of
        // GoodsDetailNewBean, so the other methods read the JD detail through the base type. The
        // adapter must already exist here, which is why initView runs setupViews first.
        goodsDetail = jdGoodsDetailBean;
        if (jdGoodsDetailBean != null)
            adapter.setJdGoodsDetail(jdGoodsDetailBean);
    }

    private void handleArguments(Bundle data) {
    }

    /**
     * Returns true when the press was used up by closing the comments, and false when the caller
     * should handle it as usual.
     */
    public boolean handleBackPress() {
        if (commentsShown) {
            showComments(false);
            return true;
        }
        return false;
    }

    /**
     * 展示/隐藏评论
     *
     * @param show
     */
    public void showComments(boolean show) {
        // The flag changes at once, before the asynchronous fragment transaction runs, so
        // handleBackPress sees the new state immediately.
        commentsShown = show;
        if (show) {
            detailFgContent.setVisibility(View.VISIBLE);
            // Each opening replaces whatever is in the container with a new comments fragment for
            // the current goods id. commit applies the change after this method returns.
            getChildFragmentManager().beginTransaction().replace(R.id.detail_fg_content, GoodsDetailsTbCommentsFragment.newInstance(goodsDetail.
                    getGoods_id())).commit();
        } else {
            // Hiding only sets the container to GONE. The child fragment stays attached until the
            // next replace.
            detailFgContent.setVisibility(View.GONE);
        }
    }

    private void setupViews() {

        // bean
        goodsInfo = new GoodsInfo();
        // The adapter is built with these new, empty models so it has objects to render before any
        // detail arrives. bindGoodsDetail later swaps in filled ones.
        labelInfo = new LabelInfo();
        priceInfo = new PriceInfo();
        bannerInfo = new BannerInfo();
        commentIntroResponse = new CommentIntroResponse();
        picListModel = new PicListModel();
        picList = new ArrayList<>();
        picListModel.setPicList(picList);
        footerModel = new FooterModel();
        adapter = new GoodDetailJdAdapter(getActivity(), goodsInfo, labelInfo, bannerInfo, commentIntroResponse, picListModel,
                footerModel);
        // 监听评论
        adapter.setCommentsRequestListener(() -> {
            // A request with no goods id is ignored, because the comments fragment is created from
            // that id.
            if (TextUtils.isEmpty(goodsDetail.getGoods_id())) {
                return;
            }
            showComments(true);
        });
        // 监听回到顶部
        adapter.setOnBackToTopListener(new GoodDetailJdAdapter.OnBackToTopListener() {
            @Override
            public void onBackToTop() {
                // activity is null when the host is not a GoodsDetailActivity, and then
                // back-to-top does nothing here.
                if (null != activity) {
                    activity.onBackToTop();
                }
            }
        });
        // 监听权益
        adapter.setRightsClickListener(new GoodDetailJdAdapter.RightsClickListener() {
            @Override
            public void onRightsClick() {
                IntentDataBean intentDataBean = new IntentDataBean();
                // Opens the rights page at the URL held by AppConfig, under a fixed title, through
                // IntentNavigator.
                intentDataBean.setUrl(AppConfig.getInstance().getRightsUrl());
                intentDataBean.setTitle("权益特权");
                IntentNavigator.openWebPage(getActivity(), true, null, intentDataBean);
            }
        });

        // setHasFixedSize tells RecyclerView that adapter changes do not change the list's own
        // size, so it can skip some layout passes.
        recyclerGoodsDetail.setHasFixedSize(true);
        // Kept in a field because the scroll offset, the tab selection and the tab jumps all query
        // or drive it.
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerGoodsDetail.setLayoutManager(layoutManager);
        recyclerGoodsDetail.setAdapter(adapter);

        // 滑动监听
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Both updates run on every scroll callback. dy is the vertical delta in pixels,
                // positive when scrolling toward the end of the list.
                updateTitleBar(dy);
                updateIndicator(dy);
            }
        };
        // Registered through attachScrollListener so that later re-attaching never adds it twice.
        attachScrollListener();


        // 指示器
        int statusBarHeight = ScreenUtil.getStatusBarHeight();
        // Status bar height plus 48dp reserved for the title bar. For example, a 24px status bar
        // and 48dp converted to 144px give an offset of 168px.
        int indicatorOffset = statusBarHeight + ScreenUtil.dp2px(48.0);
        // 第一个标签点击：回到顶部
        linearDetailIndicator1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Highlights the first tab at once and jumps to row 0. stopScroll first cancels
                // any fling that would otherwise keep moving the list after the jump.
                selectIndicator(0);
                recyclerGoodsDetail.stopScroll();
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        });
        // 详情标签点击：滚动到详情
        linearDetailIndicator2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclerGoodsDetail.stopScroll();
                selectIndicator(3);
                // The listener is removed during the jump so the scroll events it causes do not
                // reselect tabs from intermediate rows.
                detachScrollListener();
                // Row 3 is where selectIndicator starts the detail tab. The offset puts that row's
                // top just below the title bar rather than under it.
                layoutManager.scrollToPositionWithOffset(3, indicatorOffset);
                // After 200 ms the listener is restored and the title bar is refreshed with a
                // positive dy, because no scroll event reached updateTitleBar during the jump.
                recyclerGoodsDetail.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        attachScrollListener();
                        updateTitleBar(1);
                    }
                }, 200l);
            }
        });

        // 不可点击
        linearDetailIndicator1.setClickable(false);
        // Tabs start unclickable, and updateTitleBar enables them once scrolledPercent passes 0.3.
        // Only the first two tabs stay visible, the second labelled as the detail tab; tabs 3 and
        // 4 and both separators are hidden.
        linearDetailIndicator2.setClickable(false);
        tvDetailIndicator2.setText("详情");
        linearDetailIndicator3.setVisibility(View.GONE);
        linearDetailIndicator4.setVisibility(View.GONE);
        vDetailIndicator3Cut.setVisibility(View.GONE);
        vDetailIndicator3Cut2.setVisibility(View.GONE);
    }

    // 设置监听
    private void attachScrollListener() {
        try {
            // Removing first makes the call repeatable. RecyclerView keeps its listeners in a
            // list, so adding twice would run every update twice per scroll.
            recyclerGoodsDetail.removeOnScrollListener(scrollListener);
            recyclerGoodsDetail.addOnScrollListener(scrollListener);
        } catch (Exception e) {
            // 捕获异常
        }
    }

    // 移除滑动监听
    private void detachScrollListener() {
        try {
            recyclerGoodsDetail.removeOnScrollListener(scrollListener);
        } catch (Exception e) {
            // 捕获异常
        }
    }

    // 更新指示器
    private void updateIndicator(int dy) {
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        // The tab follows the last visible row, falling back to the first when no last row is
        // reported (-1). All three dy branches below pass the same position, so the scroll
        // direction does not change the result.
        int newPosition = lastVisibleItem == -1 ? firstVisibleItem : lastVisibleItem;
        if (dy > 0) {
            // 下滑
            selectIndicator(newPosition);
        } else if (dy < 0) {
            // 上滑
            selectIndicator(newPosition);
        } else {
            // 无位移
            selectIndicator(newPosition);
        }
    }

    // 滑动列表
    private void updateTitleBar(int dy) {
        // 0-1
        int scrollOffset = getScrollOffset();
        // Maps the pixel offset onto 0 to 1 over the first 600px, clamping below 0 and above 600.
        // For example, offset 180 gives 0.3 and offset 900 gives 1.
        float scrolledPercent = Math.min(Math.max(scrollOffset, 0), 600) * 1.0f / 600;
        // 设置多少滚动才有点击操作
        if (scrolledPercent > 0.3) {
            // The title and tabs become clickable only past 0.3, more than 180px scrolled, so taps
            // on the still mostly transparent bar do nothing.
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
        setTitleAlpha(scrolledPercent);
        // 图片控件
        float distance = 350;
        // The icon backdrops fade from 1 at offset 0 to 0 at 350px, and the result is capped at
        // 0.3. Offset 175 gives 0.5, capped to 0.3; offset 280 gives 0.2; offset 350 or more gives
        // 0.
        float bacPercent = 1 - Math.min(Math.max(scrollOffset, 0), distance) * 1.0f / distance;
        bacPercent = (float) Math.min(bacPercent, 0.3);
        viewTitleLeftBac.setAlpha(bacPercent);
        viewTitleRightBac.setAlpha(bacPercent);

        // Between 0.4 and 0.6, that is 240 to 360px, this picks the dark icons when scrolling down
        // and the light ones otherwise.
        if (scrolledPercent >= 0.4 && scrolledPercent <= 0.6) {
            if (dy > 0) {
                imageTitleLeft.setImageResource(R.drawable.icon_norm_back_black);
                imageTitleRight.setImageResource(R.drawable.icon_norm_more_black);
            } else {
                imageTitleLeft.setImageResource(R.drawable.icon_norm_back_white);
                imageTitleRight.setImageResource(R.drawable.icon_norm_more_white);
            }
        }

        // 图标样式控制
        if (scrolledPercent >= 0.55) {
            // Icons switch to the dark set at 0.55, about 330px, and to the light set below it.
            // This runs after the range check above, so it sets the icons that remain.
            imageTitleLeft.setImageResource(R.drawable.icon_norm_back_black);
            imageTitleRight.setImageResource(R.drawable.icon_norm_more_black);
        } else {
            imageTitleLeft.setImageResource(R.drawable.icon_norm_back_white);
            imageTitleRight.setImageResource(R.drawable.icon_norm_more_white);
        }

        // 标题分割线
        if (scrolledPercent >= 1) {
            // The divider under the title appears only once the bar is fully opaque, at 600px or
            // more.
            viewTitleCutLine.setVisibility(View.VISIBLE);
        } else {
            viewTitleCutLine.setVisibility(View.GONE);
        }

        // 返回顶部控制
        if (scrollOffset > 5000) {
            // Past 5000px the back-to-top button shows. Its click listener is set again on every
            // scroll event above that offset, each time replacing the last one.
            linearFloatBtnToTop.setVisibility(View.VISIBLE);
            linearFloatBtnToTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    recyclerGoodsDetail.stopScroll();
                    layoutManager.scrollToPositionWithOffset(0, 0);
                }
            });
        } else {
            linearFloatBtnToTop.setVisibility(View.GONE);
        }
    }

    /**
     * 设置标题栏透明度
     *
     * @param alpha 0-1
     */
    private void setTitleAlpha(@FloatRange(from = 0.0, to = 1.0) float alpha) {
        // Guarded by linearTitleBac so a call after the views are cleared does nothing. The
        // status-bar spacer fades together with the title bar so both read as one strip.
        if (linearTitleBac != null) {
            linearTitleBac.setAlpha(alpha);
            viewTitleBarFix.setAlpha(alpha);
        }
    }

    /**
     * 获取recyclerView当前滚动的位置
     *
     * @return 像素
     */
    private int getScrollOffset() {
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        View firstView = layoutManager.findViewByPosition(firstVisibleItem);
        // Row 0's height is cached whenever it is first visible, since only then is its view
        // available to measure.
        if (firstVisibleItem == 0) {
            firstItemHeight = firstView.getHeight();
        }
        int positionTop = firstView.getTop();
        // Estimates the offset as if every row above had row 0's height. For example, first
        // visible row 2, cached height 800 and top -100 give 2*800+100 = 1700px; at row 0, a top
        // of -250 gives 250px.
        return firstVisibleItem * firstItemHeight - positionTop;
    }

    // 选择指示器
    private void selectIndicator(int position) {
        // Positions 0 to 2 highlight the first tab, position 3 highlights the detail tab, and
        // larger positions leave the tabs unchanged. The highlighted tab gets the title colour,
        // 15sp text and a visible underline; the others get 14sp text and an invisible underline.
        if (position < 3) {
            tvDetailIndicator1.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_big_title));
            tvDetailIndicator2.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));
            tvDetailIndicator3.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));
            tvDetailIndicator4.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));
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
            tvDetailIndicator1.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));
            tvDetailIndicator2.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_big_title));
            tvDetailIndicator3.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));
            tvDetailIndicator4.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));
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

    // 更新标题列表是否可见
    private void updateIndicatorVisibility(List<DetailPicBean> picBeanList) {
        // Tab 3 and its separator show only when the picture list has entries, and an empty list
        // hides them. The list must not be null, since size() is called on it.
        if (picBeanList.size() > 0) {
            linearDetailIndicator3.setVisibility(View.VISIBLE);
            vDetailIndicator3Cut.setVisibility(View.VISIBLE);
            tvDetailIndicator3.setVisibility(View.VISIBLE);
        } else {
            linearDetailIndicator3.setVisibility(View.GONE);
            vDetailIndicator3Cut.setVisibility(View.GONE);
            viewDetailIndicator3.setVisibility(View.INVISIBLE);
            tvDetailIndicator3.setVisibility(View.INVISIBLE);
        }
        // Tabs 1, 2 and 4 are made visible whatever the list holds.
        linearDetailIndicator1.setVisibility(View.VISIBLE);
        linearDetailIndicator2.setVisibility(View.VISIBLE);
        linearDetailIndicator4.setVisibility(View.VISIBLE);
    }


    protected GoodsDetailPresenter buildPresenter() {
        return new GoodsDetailPresenter();
    }

    private void bindGoodsDetail(GoodsDetailNewBean bean) {
        // is_tmall equal to 1 selects the Tmall platform name and fallback price label; any other
        // value selects the Taobao ones.
        int isTmall = bean.getIs_tmall();

        String priceType = bean.getGoods_price_type();
        // An empty price type falls back to the shop's own price label.
        String shopType = isTmall == 1 ? "天猫" : "淘宝";
        if (TextUtils.isEmpty(priceType)) {
            priceType = isTmall == 1 ? "天猫价" : "淘宝价";
        }

        goodsInfo = new GoodsInfo();
        String videoUrl = bean.getVideo_url();
        List<String> goodsPics = bean.getPic_list();
        List<LocalGoodsResourceBean> resources = new ArrayList<>();
        // A video entry (type 3) is added first only when there is both a video URL and at least
        // one picture, with the first picture as its cover. For example, a video plus two pictures
        // yields three resources, video first.
        if (!TextUtils.isEmpty(videoUrl) && goodsPics != null && !goodsPics.isEmpty()) {
            LocalGoodsResourceBean videoResource = new LocalGoodsResourceBean(3,
                    goodsPics.get(0), videoUrl);
            resources.add(videoResource);
        }
        // pic
        if (goodsPics != null && !goodsPics.isEmpty()) {
            // Each picture becomes a type 1 resource, in list order.
            for (String item :
                    goodsPics) {
                resources.add(new LocalGoodsResourceBean(1, item));
            }
        }

        // fill basic info
        goodsInfo.setResourceList(resources);
        // A new model replaces the one built in setupViews, and the adapter is handed the new
        // object.
        goodsInfo.setTitle(bean.getTitle());
        goodsInfo.setAllowance(bean.getAllowance());
        adapter.setGoodsInfo(goodsInfo);
        // 标签数据源
        labelInfo = new LabelInfo();
        // The label id comes from the goodsDetail field rather than from bean, so it reflects what
        // loadDetail stored.
        labelInfo.setId(goodsDetail.getId());
        labelInfo.setLabel(bean.getLabel());
        adapter.setLabelInfo(labelInfo);


        // 价格数据源
        priceInfo = new PriceInfo();
        priceInfo.setGoodsId(goodsId);
        priceInfo.setSource(source);
        priceInfo.setIsTmall(isTmall);
        priceInfo.setPlatformName(shopType);
        priceInfo.setTitle(bean.getTitle());
        priceInfo.setGoodsPriceText(bean.getGoods_price_text());
        priceInfo.setPrice(bean.getPrice());
        priceInfo.setGoodsSaleText(bean.getGoods_sale_text());
        priceInfo.setSellNum(bean.getSell_num());
        priceInfo.setGoodsPriceType(priceType);
        priceInfo.setOriginalPrice(bean.getOriginal_price());
        priceInfo.setGoodsTag(bean.getGoods_tag());
        priceInfo.setQuanPrice(bean.getQuan_price());
        // The coupon range is the start and end values joined by a hyphen, for example start a and
        // end b give a-b.
        String quanTime = bean.getQuan_start_time() + "-" + bean.getQuan_time();
        priceInfo.setQuanTimeRange(quanTime);
        priceInfo.setUrl(bean.getUrl());
        priceInfo.setStartTime(bean.getStart_time());
        priceInfo.setGoodsEndTime(bean.getGoods_end_time());
        priceInfo.setGoodsQuanText(bean.getGoods_quan_text());

        priceInfo.setRedPacket(bean.getRed_packet());
        priceInfo.setDetails(bean.getDetails());
        priceInfo.setShareCount(bean.getShare_count());
        // 有返利时才填充返利信息
        if (ParseUtils.toDouble(bean.getRebateStr()) > 0.0) {
            // Rebate fields are filled only when the rebate string parses to more than zero;
            // otherwise they keep the new PriceInfo's defaults. The text gets a yuan sign in
            // front.
            priceInfo.setRebateText("¥" + bean.getRebateStr());
            priceInfo.setShowUltimateRebate(bean.getShow_ultimate_rebate());
            priceInfo.setUltimateRebate(bean.getUltimate_rebate());
        }
        // The adapter receives the price model only after every field is set.
        priceInfo.setSpecialText(bean.getSpecial_text());
        adapter.setPriceInfo(priceInfo);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
