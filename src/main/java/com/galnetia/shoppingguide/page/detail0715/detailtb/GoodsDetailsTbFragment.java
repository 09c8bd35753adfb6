/*
 * Shows one goods detail page as a vertical RecyclerView of sections under a title bar that fades
 * in as the list scrolls, with four tabs that follow the scroll position and jump to sections.
 * initView sizes the status-bar spacer and builds the adapter with empty placeholder models, then
 * reads the arguments. The detail bean fills the goods, label and price models at once, and the
 * presenter is asked for the comment intro, shop, detail pictures, others-bought list and, for
 * origin "dtk", hot recommendations; each set* callback hands a model to the adapter. On each
 * scroll, getScrollOffset drives the bar's alpha, icons and tab clickability, and the last visible
 * position picks the highlighted tab. A comments child fragment can be shown over
 * detail_fg_content.
 */
package com.galnetia.shoppingguide.page.detail0715.detailtb;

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
import com.galnetia.shoppingguide.page.detail.bean.RecommendHotBean;
import com.galnetia.shoppingguide.page.detail0715.GoodsDetailActivity;
import com.galnetia.shoppingguide.page.detail0715.adapter.RecGoodDetailNewAdapter;
import com.galnetia.shoppingguide.page.detail0715.model.BannerInfo;
import com.galnetia.shoppingguide.page.detail0715.model.FooterModel;
import com.galnetia.shoppingguide.page.detail0715.model.GoodsInfo;
import com.galnetia.shoppingguide.page.detail0715.model.LabelInfo;
import com.galnetia.shoppingguide.page.detail0715.model.PicListModel;
import com.galnetia.shoppingguide.page.detail0715.model.PriceInfo;
import com.galnetia.shoppingguide.page.detail0715.contract.GoodsDetailContract;
import com.galnetia.shoppingguide.page.detail0715.presenter.GoodsDetailPresenter;
import com.galnetia.shoppingguide.util.intent.nav.IntentNavigator;
import com.galnetia.shoppingguide.util.screen.ScreenUtil;
import com.galnetia.shoppingguide.widget.popmore.MorePopupHelper;
import com.galnetia.shoppingguide.widget.recycler.BetterRecyclerView;
import com.dtk.lib_base.entity.CommentIntroResponse;
import com.dtk.lib_base.entity.DetailOthersBuyBean;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.entity.LocalGoodsResourceBean;
import com.dtk.lib_base.entity.ShopInfoResponse;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.MvpPresenter;
import com.dtk.lib_base.utinity.ParseUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailsTbFragment extends BaseMvpFragment implements GoodsDetailContract.GoodsDetailView {


    /**
     * Goods id from the intent bean, empty when no bean is passed. The price model, the
     * others-bought request and the hot-recommend request use it, while the other requests use the
     * detail bean's goods_id.
     */
    private String goodsId = "";

    private String relationId = "";

    /**
     * Replaced by the intent bean's origin only when that is non-null. Only "dtk" triggers the
     * hot-recommend request.
     */
    private String origin = "dtk";

    private IntentGoodsDetailBean intentBean;

    /**
     * From goodsInfo to salesBean, these are the adapter's section models. setupRecyclerView
     * creates empty placeholders, and bindGoodsDetail or the presenter callbacks replace or update
     * them and hand them to the adapter again.
     */
    private GoodsInfo goodsInfo;

    private LabelInfo labelBean;

    private PriceInfo priceBean;

    private BannerInfo shopBean;

    private CommentIntroResponse commentIntro;

    private PicListModel detailPicHolder;

    /**
     * Starts as the same list object held by detailPicHolder; setDetailPics replaces it.
     * selectIndicator reads its size to show or hide the picture tab.
     */
    private List<DetailPicBean> detailPics;

    private FooterModel salesBean;

    private RecGoodDetailNewAdapter adapter;

    private LinearLayoutManager layoutManager;

    private GoodsDetailNewBean goodsDetailBean;

    /**
     * Null when the host is not a GoodsDetailActivity, in which case back-to-top requests are
     * dropped.
     */
    private GoodsDetailActivity activity;

    private String eventRoute;

    /**
     * A single instance, so attachScrollListener and detachScrollListener always remove exactly
     * this listener.
     */
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * The generated ViewBinder fills the fields below after inflation and nulls them in unbind.
     * They are package-private so that it can assign them.
     */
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
    LinearLayout linearFloatBtnToTop;

    @Bind(R.id.detail_fg_content)
    FrameLayout detailFgContent;

    /**
     * Height in px of list item 0, captured only while item 0 is visible. getScrollOffset
     * multiplies it by the first visible position, so it stays 0 until the header has been laid
     * out and seen.
     */
    private int firstItemHeight = 0;

    private GoodsDetailsTbCommentsFragment commentsFragment;
    /**
     * True while the comments child fragment is showing. closeCommentsIfOpen reads it.
     */
    private boolean commentsShown = false;

    @Override
    protected MvpPresenter initPresenter() {
        // Delegates to createPresenter, whose GoodsDetailPresenter return type matches the casts
        // in loadIntentData.
        return createPresenter();
    }

    /**
     * Both beans travel as Serializable extras under the keys that loadIntentData reads back, so
     * the keys here and there must stay the same.
     */
    public static GoodsDetailsTbFragment newInstance(IntentGoodsDetailBean intentBean, GoodsDetailNewBean goodsDetail) {
        GoodsDetailsTbFragment fragment = new GoodsDetailsTbFragment();
        Bundle args = new Bundle();
        args.putSerializable("intentBean", intentBean);
        args.putSerializable("intent_data_goods_detail", goodsDetail);
        fragment.setArguments(args);
        return fragment;
    }

    protected GoodsDetailPresenter createPresenter() {
        return new GoodsDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_detail_tb;
    }

    @Override
    protected void initView(View view) {
        if (getActivity() instanceof GoodsDetailActivity)
            activity = (GoodsDetailActivity) getActivity();

        int statusBarHeight = ScreenUtil.getStatusBarHeight();
        // The cast assumes the spacer's parent in the layout is a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewTitleBarFix.getLayoutParams();
        params.height = statusBarHeight;
        // The spacer's height equals the status bar so the title content starts below it.
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        viewTitleBarFix.setLayoutParams(params);

        relativeTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // The popup receives intentBean as it stands at click time; loadIntentData sets it only
        // after this listener is installed.
        relativeTitleMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 更多
                MorePopupHelper.show(getActivity(), intentBean, relativeTitleMore);
            }
        });

        // Must run before loadIntentData, because bindGoodsDetail pushes models into the adapter
        // created here.
        setupRecyclerView();

        loadIntentData(getArguments());
    }

    private void loadIntentData(Bundle bundle) {
        if (null != bundle) {
            // The intent bean and the detail bean are read independently, and either may be
            // absent.
            intentBean = (IntentGoodsDetailBean) bundle.getSerializable("intentBean");
            if (intentBean != null) {
                eventRoute = intentBean.getEventRoute();
                goodsId = intentBean.getId();
                relationId = intentBean.getRelationId();
                if (intentBean.getOrigin() != null) origin = intentBean.getOrigin();
            }
            goodsDetailBean = (GoodsDetailNewBean) bundle.getSerializable("intent_data_goods_detail");
            // Without the detail bean nothing is requested or bound, and the adapter keeps its
            // empty placeholders. The requests below return through the set* callbacks.
            if (null != goodsDetailBean) {
                ((GoodsDetailPresenter) getPresenter()).loadCommentIntro(getActivity().getApplicationContext(), goodsDetailBean.getGoods_id());
                ((GoodsDetailPresenter) getPresenter()).loadShopInfo(getActivity().getApplicationContext(), goodsDetailBean.getGoods_id());
                ((GoodsDetailPresenter) getPresenter()).loadDetailPics(getActivity().getApplicationContext(), goodsDetailBean.getGoods_id());
                ((GoodsDetailPresenter) getPresenter()).loadOthersBuy(getActivity().getApplicationContext(), goodsId, goodsDetailBean.getGoods_id(), origin);
                // Runs after goodsId and origin are set above, because the price model copies
                // both.
                bindGoodsDetail(goodsDetailBean);
                // origin defaults to "dtk" and is overwritten by the intent bean's when it has one.
                // Hot recommendations load only for the "dtk" origin.
                if (origin.equals("dtk")) {
                    ((GoodsDetailPresenter) getPresenter()).loadRecommendHot(getActivity().getApplicationContext(), goodsId);
                }
            }
        }
    }

    /**
     * Each show commits a fresh comments fragment for goodsDetailBean's goods_id, replacing any
     * earlier one. Hiding only sets the container to GONE and leaves the child fragment attached.
     */
    public void setCommentsVisible(boolean visible) {
        commentsShown = visible;
        if (visible) {
            detailFgContent.setVisibility(View.VISIBLE);
            getChildFragmentManager().beginTransaction().replace(R.id.detail_fg_content, GoodsDetailsTbCommentsFragment.newInstance(goodsDetailBean.getGoods_id())).commit();

        } else {
            detailFgContent.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true when it hid the comments and false when nothing was open, so the caller can
     * tell whether the event was handled.
     */
    public boolean closeCommentsIfOpen(){
        if(commentsShown){
            setCommentsVisible(false);
            return true;
        }
        return false;
    }

    private void handleArguments(Bundle bundle) {
    }

    private void setupRecyclerView() {
        // Placeholder models let the adapter be built with non-null data before any request
        // returns.
        goodsInfo = new GoodsInfo();
        labelBean = new LabelInfo();
        priceBean = new PriceInfo();
        shopBean = new BannerInfo();
        commentIntro = new CommentIntroResponse();
        detailPicHolder = new PicListModel();
        detailPics = new ArrayList<>();
        // The holder wraps the same list object as detailPics, so both start out empty together.
        detailPicHolder.setDetailPics(detailPics);
        salesBean = new FooterModel();
        adapter = new RecGoodDetailNewAdapter(getActivity(), goodsInfo, labelBean, priceBean,
                shopBean, commentIntro, detailPicHolder, salesBean);
        // Comments open only when the detail bean has a non-empty goods_id.
        adapter.setOnCommentsClickListener(() -> {
            if(!TextUtils.isEmpty(goodsDetailBean.getGoods_id())){
                setCommentsVisible(true);
            }
        });
        adapter.setBackToTopListener(new RecGoodDetailNewAdapter.BackToTopListener() {
            @Override
            public void onBackToTop() {
                if (activity != null) {
                    activity.onBackToTop();
                }
            }
        });
        adapter.setOnPrivilegeClickListener(new RecGoodDetailNewAdapter.PrivilegeClickListener() {
            @Override
            public void onPrivilegeClick() {
                // 权益特权
                IntentDataBean intentDataBean = new IntentDataBean();
                intentDataBean.setUrl(AppConfig.getInstance().getPrivilegeUrl());
                intentDataBean.setTitle("权益特权");
                IntentNavigator.openWebPage(getActivity(), true, null, intentDataBean);
            }
        });
        // Tells the RecyclerView that adapter changes do not alter its own size.
        recyclerGoodsDetail.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerGoodsDetail.setLayoutManager(layoutManager);
        recyclerGoodsDetail.setAdapter(adapter);

        // dy is in pixels and is positive when the content moves up. Every scroll event refreshes
        // both the title bar and the tabs.
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                updateTitleBar(dy);
                syncIndicator(dy);
            }
        };
        // Goes through the helper so the listener is never registered twice.
        attachScrollListener();

        // 状态栏高度加上标题栏高度，作为跳转时的偏移
        final int indicatorOffset = ScreenUtil.getStatusBarHeight() + ScreenUtil.dp2px(48.0);
        // Tab 1 jumps to the very top with no offset and leaves the listener attached, so the
        // jump's own scroll events update the bar and tabs.
        linearDetailIndicator1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectIndicator(0);
                recyclerGoodsDetail.stopScroll();
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        });
        // Tab 2 jumps to fixed position 4. The item's top is placed indicatorOffset px down, for
        // example 24 px of status bar plus 144 px for 48 dp at density 3 gives 168 px, so it sits
        // below the status bar and title. The listener is detached so the jump cannot reselect a
        // tab from the last visible item. After 200 ms it is reattached and updateTitleBar(1)
        // refreshes the bar for the new position.
        linearDetailIndicator2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerGoodsDetail.stopScroll();
                selectIndicator(4);
                detachScrollListener();
                layoutManager.scrollToPositionWithOffset(4, indicatorOffset);
                recyclerGoodsDetail.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        attachScrollListener();
                        updateTitleBar(1);
                    }
                }, 200);
            }
        });
        // Same sequence as tab 2, for position 5, the first detail-picture position in
        // selectIndicator's ranges.
        linearDetailIndicator3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerGoodsDetail.stopScroll();
                selectIndicator(5);
                detachScrollListener();
                layoutManager.scrollToPositionWithOffset(5, indicatorOffset);
                recyclerGoodsDetail.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        attachScrollListener();
                        updateTitleBar(1);
                    }
                }, 200);
            }
        });
        linearDetailIndicator4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerGoodsDetail.stopScroll();
                // The section after the detail pictures starts at the adapter's picture count plus
                // 6. With 3 pictures that is position 9, which matches selectIndicator's fourth
                // range.
                final int position = adapter.getDetailPicList().size() + 6;
                selectIndicator(position);
                detachScrollListener();
                layoutManager.scrollToPositionWithOffset(position, indicatorOffset);
                // Refreshes the bar once right away. Only the argument's sign is read, as a scroll
                // direction.
                updateTitleBar(610);
                recyclerGoodsDetail.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        attachScrollListener();
                        updateTitleBar(1);
                    }
                }, 200);
            }
        });

        // Tabs start unclickable. updateTitleBar enables them once the bar is more than 30%
        // opaque.
        linearDetailIndicator1.setClickable(false);
        linearDetailIndicator2.setClickable(false);
        linearDetailIndicator3.setClickable(false);
        linearDetailIndicator4.setClickable(false);
    }

    private void attachScrollListener() {
        try {
            // Removing first keeps repeated calls from registering the listener twice. Exceptions
            // from either call are swallowed.
            recyclerGoodsDetail.removeOnScrollListener(scrollListener);
            recyclerGoodsDetail.addOnScrollListener(scrollListener);
        } catch (Exception e) {
        }
    }

    private void detachScrollListener() {
        try {
            recyclerGoodsDetail.removeOnScrollListener(scrollListener);
        } catch (Exception e) {
        }
    }

    /**
     * 同步指示器状态
     */
    private void syncIndicator(int dy) {
        // Each dy branch selects the last visible position, so the highlighted tab follows the
        // bottom of the viewport in both directions. A -1 falls back to the first visible
        // position, and if that is -1 as well, no tab range matches.
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        if (lastVisible == -1) {
            lastVisible = firstVisible;
        }
        if (dy > 0) {
            selectIndicator(lastVisible);
        } else if (dy < 0) {
            selectIndicator(lastVisible);
        } else {
            selectIndicator(lastVisible);
        }
    }

    /**
     * 滚动时自动更新标题栏
     */
    private void updateTitleBar(int dy) {
        // 滚动的偏移量
        int offset = getScrollOffset();
        // 计算透明度（滚动偏移量越大越不透明）
        float alpha = (float) Math.min(Math.max(offset, 0), 600) / 600;
        // alpha is the offset divided by 600 and clamped to 0..1, so an offset of 300 gives 0.5.
        // Above 0.3, which is an offset over 180 px, the bar and tabs become clickable; at or
        // below it they are not.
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
        // Alpha for the circles behind the icons is 1 - offset/350, capped at 0.3. It stays at 0.3
        // up to offset 245, is 0.2 at 280 and reaches 0 from 350 on.
        float secAlpha = (float) Math.min(1f - (float) Math.min(Math.max(offset, 0), 350) / 350, 0.3);
        viewTitleLeftBac.setAlpha(secAlpha);
        viewTitleRightBac.setAlpha(secAlpha);
        if (alpha >= 0.4 && alpha <= 0.6) {
            if (dy > 0) {
                imageTitleLeft.setImageResource(R.drawable.icon_norm_back_black);
                imageTitleRight.setImageResource(R.drawable.icon_norm_more_black);
            } else {
                imageTitleLeft.setImageResource(R.drawable.icon_norm_back_white);
                imageTitleRight.setImageResource(R.drawable.icon_norm_more_white);
            }
        }
        // Final icon choice: black from alpha 0.55, which is offset 330, upward, and white below
        // it.
        if (alpha >= 0.55) {
            imageTitleLeft.setImageResource(R.drawable.icon_norm_back_black);
            imageTitleRight.setImageResource(R.drawable.icon_norm_more_black);
        } else {
            imageTitleLeft.setImageResource(R.drawable.icon_norm_back_white);
            imageTitleRight.setImageResource(R.drawable.icon_norm_more_white);
        }
        // The divider shows only when the bar is fully opaque, at an offset of 600 or more.
        if (alpha >= 1) {
            viewTitleCutLine.setVisibility(View.VISIBLE);
        } else {
            viewTitleCutLine.setVisibility(View.GONE);
        }
        // The back-to-top button appears past 5000 px of estimated offset. Its click jumps to
        // position 0 without the listener detach that the tabs use.
        if (offset > 5000) {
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
     * 设置标题栏透明度
     *
     * @param alpha alpha 透明度
     */
    private void setTitleAlpha(@FloatRange(from = 0.0, to = 1.0) float alpha) {
        // The null check covers calls after unbind has cleared the views. The status-bar spacer
        // fades together with the bar.
        if (linearTitleBac != null) {
            linearTitleBac.setAlpha(alpha);
            viewTitleBarFix.setAlpha(alpha);
        }
    }

    /**
     * 获取滚动偏移量
     */
    private int getScrollOffset() {
        // Estimated as position * firstItemHeight minus the top of that item. With item 0 at top
        // -120 the offset is 120; with position 2, firstItemHeight 800 and top -50 it is 1650.
        // Items after the first are counted as if they had item 0's height.
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleChildView = layoutManager.findViewByPosition(position);
        if (position == 0) {
            firstItemHeight = firstVisibleChildView.getHeight();
        }
        return position * firstItemHeight - firstVisibleChildView.getTop();
    }

    /**
     * 按列表位置选中指示器
     *
     * @param index 列表位置
     */
    private void selectIndicator(int index) {
        // A null list from setDetailPics is swapped for an empty one so the size check works. The
        // picture tab and its divider show only when there are pictures.
        if(detailPics == null) detailPics = new ArrayList<>();
        if (detailPics.size() > 0) {
            linearDetailIndicator3.setVisibility(View.VISIBLE);
            vDetailIndicator3Cut.setVisibility(View.VISIBLE);
        } else {
            linearDetailIndicator3.setVisibility(View.GONE);
            vDetailIndicator3Cut.setVisibility(View.GONE);
        }
        // Position ranges are 0-3 for tab 1, 4 for tab 2, 5 up to the picture count + 5 for tab 3,
        // and anything higher for tab 4. With 3 pictures, positions 5-8 select tab 3 and 9 onward
        // tab 4. The selected tab gets color_big_title at 15sp, the others color_goods_name at
        // 14sp, and only its underline view is visible.
        if (index >= 0 && index < 4) {
            tvDetailIndicator1.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_big_title));
            tvDetailIndicator2.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));
            tvDetailIndicator3.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));
            tvDetailIndicator4.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));

            tvDetailIndicator1.setTextSize(15.0f);
            tvDetailIndicator2.setTextSize(14.0f);
            tvDetailIndicator3.setTextSize(14.0f);
            tvDetailIndicator4.setTextSize(14.0f);

            tvDetailIndicator1.setVisibility(View.VISIBLE);
            tvDetailIndicator3.setVisibility(View.VISIBLE);
            tvDetailIndicator4.setVisibility(View.VISIBLE);

            viewDetailIndicator1.setVisibility(View.VISIBLE);
            viewDetailIndicator2.setVisibility(View.INVISIBLE);
            viewDetailIndicator3.setVisibility(View.INVISIBLE);
            viewDetailIndicator4.setVisibility(View.INVISIBLE);
        } else if (4 == index) {
            tvDetailIndicator1.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));
            tvDetailIndicator2.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_big_title));
            tvDetailIndicator3.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));
            tvDetailIndicator4.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));

            tvDetailIndicator1.setTextSize(14.0f);
            tvDetailIndicator2.setTextSize(15.0f);
            tvDetailIndicator3.setTextSize(14.0f);
            tvDetailIndicator4.setTextSize(14.0f);

            viewDetailIndicator1.setVisibility(View.INVISIBLE);
            viewDetailIndicator2.setVisibility(View.VISIBLE);
            viewDetailIndicator3.setVisibility(View.INVISIBLE);
            viewDetailIndicator4.setVisibility(View.INVISIBLE);
        } else if (5 <= index && index < adapter.getDetailPicList().size() + 6) {
            tvDetailIndicator1.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));
            tvDetailIndicator2.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));
            tvDetailIndicator3.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_big_title));
            tvDetailIndicator4.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));

            tvDetailIndicator1.setTextSize(14.0f);
            tvDetailIndicator2.setTextSize(14.0f);
            tvDetailIndicator3.setTextSize(15.0f);
            tvDetailIndicator4.setTextSize(14.0f);

            viewDetailIndicator1.setVisibility(View.INVISIBLE);
            viewDetailIndicator2.setVisibility(View.INVISIBLE);
            viewDetailIndicator3.setVisibility(View.VISIBLE);
            viewDetailIndicator4.setVisibility(View.INVISIBLE);
        } else if (index >= adapter.getDetailPicList().size() + 6) {
            tvDetailIndicator1.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));
            tvDetailIndicator2.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));
            tvDetailIndicator3.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));
            tvDetailIndicator4.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_big_title));

            tvDetailIndicator1.setTextSize(14.0f);
            tvDetailIndicator2.setTextSize(14.0f);
            tvDetailIndicator3.setTextSize(14.0f);
            tvDetailIndicator4.setTextSize(15.0f);

            viewDetailIndicator1.setVisibility(View.INVISIBLE);
            viewDetailIndicator2.setVisibility(View.INVISIBLE);
            viewDetailIndicator3.setVisibility(View.INVISIBLE);
            viewDetailIndicator4.setVisibility(View.VISIBLE);
        }

    }


    /**
     * 更新详情图部分指示器
     */
    private void updatePicIndicator(List<DetailPicBean> detailPics) {
        // setDetailPics passes the presenter's list straight through; a null list hides the tab.
        if (detailPics != null && detailPics.size() > 0) {
            linearDetailIndicator3.setVisibility(View.VISIBLE);
            vDetailIndicator3Cut.setVisibility(View.VISIBLE);
            tvDetailIndicator3.setVisibility(View.VISIBLE);
        } else {
            // Without pictures, the whole tab and its divider leave the layout and its underline
            // is hidden.
            linearDetailIndicator3.setVisibility(View.GONE);
            vDetailIndicator3Cut.setVisibility(View.GONE);
            viewDetailIndicator3.setVisibility(View.INVISIBLE);
            tvDetailIndicator3.setVisibility(View.INVISIBLE);
        }
        // Tabs 1, 2 and 4 are made visible on each call, whatever the picture result.
        linearDetailIndicator1.setVisibility(View.VISIBLE);
        linearDetailIndicator2.setVisibility(View.VISIBLE);
        linearDetailIndicator4.setVisibility(View.VISIBLE);
    }

    /**
     * 商品主内容UI设置
     */
    private void bindGoodsDetail(GoodsDetailNewBean goodsDetailBean) {
        //判断渠道
        int isTmall = goodsDetailBean.getIs_tmall();
        String priceType = goodsDetailBean.getGoods_price_type();
        String shopType = "";
        // An is_tmall value of exactly 1 selects the 天猫 labels; any other value selects the 淘宝
        // ones.
        if (isTmall == 1) {
            shopType = "天猫";
        } else {
            shopType = "淘宝";
        }
        // An empty price type from the server falls back to the shop's own price label.
        if (TextUtils.isEmpty(priceType)) {
            if (isTmall == 1) {
                priceType = "天猫价";
            } else {
                priceType = "淘宝价";
            }
        }
        // A fresh GoodsInfo replaces the placeholder, so it has to be passed to the adapter again
        // below.
        goodsInfo = new GoodsInfo();
        // 视频
        String videoUrl = goodsDetailBean.getVideo_url();
        // 主图画廊
        List<String> goodsPics = goodsDetailBean.getPic_list();
        List<LocalGoodsResourceBean> resources = new ArrayList<>();
        // A video entry of type 3 comes first, and only when both a video URL and pictures exist;
        // it uses the first picture as its cover. Each picture then becomes a type 1 entry, so a
        // video with 3 pictures gives 4 entries and the first picture appears twice.
        if (!TextUtils.isEmpty(videoUrl) && goodsPics != null && !goodsPics.isEmpty()) {
            resources.add(new LocalGoodsResourceBean(
                    3, goodsPics.get(0), videoUrl));
        }
        if (goodsPics != null && !goodsPics.isEmpty()) {
            for (String path : goodsPics) {
                resources.add(new LocalGoodsResourceBean(
                        1, path));
            }
        }
        goodsInfo.setResources(resources);
        goodsInfo.setTitle(goodsDetailBean.getTitle());
        // 津贴
        goodsInfo.setAllowance(goodsDetailBean.getAllowance());
        adapter.setGoodsInfo(goodsInfo);

        labelBean = new LabelInfo();
        labelBean.setId(goodsDetailBean.getId());
        labelBean.setLabel(goodsDetailBean.getLabel());
        adapter.setLabelInfo(labelBean);

        priceBean = new PriceInfo();
        // goodsId and origin come from the intent bean, not from the detail bean.
        priceBean.setGoodsId(goodsId);
        priceBean.setOrigin(origin);
        priceBean.setIsTmall(isTmall);
        priceBean.setShopType(shopType);
        priceBean.setTitle(goodsDetailBean.getTitle());
        priceBean.setPriceText(goodsDetailBean.getGoods_price_text());
        priceBean.setPrice(goodsDetailBean.getPrice());
        priceBean.setSaleText(goodsDetailBean.getGoods_sale_text());
        priceBean.setSellNum(goodsDetailBean.getSell_num());
        priceBean.setPriceType(priceType);
        priceBean.setOriginalPrice(goodsDetailBean.getOriginal_price());

        //商品标签
        priceBean.setGoodsTags(goodsDetailBean.getGoods_tag());

        //优惠券
        priceBean.setQuanPrice(goodsDetailBean.getQuan_price());
        //优惠券时间 xxxx-xxxx
        String quanTime = goodsDetailBean.getQuan_start_time() + "-" + goodsDetailBean.getQuan_time();
        priceBean.setQuanTime(quanTime);
        priceBean.setUrl(goodsDetailBean.getUrl());
        priceBean.setStartTime(goodsDetailBean.getStart_time());
        priceBean.setEndTime(goodsDetailBean.getGoods_end_time());

        //优惠券提示
        priceBean.setQuanText(goodsDetailBean.getGoods_quan_text());

        // 红包
        priceBean.setRedPacket(goodsDetailBean.getRed_packet());

        // 商品详情说明
        priceBean.setDetails(goodsDetailBean.getDetails());

        //分享次数
        priceBean.setShareCount(goodsDetailBean.getShare_count());

        //最终推广费
        if (ParseUtils.toDouble(goodsDetailBean.getRebateStr()) > 0) {
            priceBean.setRebateStr("¥" + goodsDetailBean.getRebateStr());
            priceBean.setShowUltimateRebate(goodsDetailBean.getShow_ultimate_rebate());
            priceBean.setUltimateRebate(goodsDetailBean.getUltimate_rebate());
        }
        priceBean.setSpecialText(goodsDetailBean.getSpecial_text());

        // The price model reaches the adapter only after all of its fields are set.
        adapter.setPriceInfo(priceBean);
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
    }


    @Override
    public void setCommentIntro(CommentIntroResponse commentIntroResponse) {
        commentIntro = commentIntroResponse;
        // A missing intro and one with a total count of 0 both reach the adapter as null.
        if (commentIntro == null || commentIntro.getTotalCount() == 0) {
            adapter.setCommentIntro(null);
        } else {
            adapter.setCommentIntro(commentIntro);
        }
    }

    @Override
    public void setShopInfo(ShopInfoResponse.Shop shopInfo) {
        // A null shop leaves the adapter's earlier shop model in place.
        if (shopInfo != null) {
            shopBean = new BannerInfo();
            shopBean.setShop(shopInfo);
            adapter.setShopInfo(shopBean);
        }
    }

    @Override
    public void setDetailPics(List<DetailPicBean> detailPics) {
        // Stored even when null or empty, so selectIndicator sees the latest result. The adapter
        // is updated only when there are pictures.
        this.detailPics = detailPics;
        updatePicIndicator(this.detailPics);
        if(this.detailPics != null && !this.detailPics.isEmpty()){
            detailPicHolder.setDetailPics(this.detailPics);
            adapter.setDetailPics(detailPicHolder);
            // Title alpha is reset to 0 after the adapter update. The next scroll event recomputes
            // it from the offset.
            setTitleAlpha(0);
        }
    }

    @Override
    public void setRecommendHot(RecommendHotBean bean) {
        // A null result leaves the placeholder footer in the adapter.
        if (bean != null) {
            salesBean = new FooterModel();
            salesBean.setSales(bean.getSales());
            adapter.setRecommendHot(salesBean);
            setTitleAlpha(0);
        }
    }

    @Override
    public void setOthersBuy(List<DetailOthersBuyBean> othersBuy) {
        // Null or empty lists are ignored. Otherwise the list is added to whichever GoodsInfo is
        // current, which is then sent to the adapter again.
        if(othersBuy == null || othersBuy.isEmpty() || null == goodsInfo) return;
        goodsInfo.setOthersBuy(othersBuy);
        adapter.setGoodsInfo(goodsInfo);
    }

}
