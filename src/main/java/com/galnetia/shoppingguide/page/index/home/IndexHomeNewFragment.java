/*
 * Builds the app's home screen: a header with search, sign-in and message entries, a category tab
 * strip over a view pager, a category grid pop that opens on tap, a floating ad with its buttons,
 * and a login tip. Views come from two sources. onCreateContentView inflates the layout and finds
 * the floating-button and snap-line views by hand, while ButterKnife fills the @Bind fields in
 * onCreateView and clears them in onDestroyView. An IndexHomePresenter, created in
 * createPresenter, does the data work (loading, refresh, sign state, search, opening URLs) and
 * reaches the views through the IndexHomeView getters at the end. The pop's open/closed state is
 * kept in categoryPopState and mirrored in the static isCategoryPopShown, both written in
 * setCategoryPopVisible.
 */
package com.galnetia.shoppingguide.page.index.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.AppCompatButton;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.dataoke.shoppingguide.app626447.R;
import com.galnetia.shoppingguide.GuideApplication;
import com.galnetia.shoppingguide.common.push.PushTagManager;
import com.galnetia.shoppingguide.data.UserSession;
import com.galnetia.shoppingguide.model.SystemDt;
import com.galnetia.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.galnetia.shoppingguide.page.personal.login.LoginActivity;
import com.galnetia.shoppingguide.page.personal.msg.MessageActivity;
import com.galnetia.shoppingguide.page.user0719.page.user.SignInNewActivity;
import com.galnetia.shoppingguide.util.route.jump.JumpRouter;
import com.galnetia.shoppingguide.util.screen.ScreenUtil;
import com.galnetia.shoppingguide.util.stat.click.ClickStatUtil;
import com.galnetia.shoppingguide.util.stat.track.event.StatEventBuilder;
import com.galnetia.shoppingguide.util.stat.track.event.StatHelper;
import com.galnetia.shoppingguide.util.picload.PicLoadUtil;
import com.galnetia.shoppingguide.widget.HackyViewPager;
import com.galnetia.shoppingguide.widget.HomeLoginTipView;
import com.galnetia.shoppingguide.widget.MyGridView;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.entity.LoginPoster;
import com.dtk.lib_base.log.LogUtil;
import com.dtk.lib_base.cache.ConfigCache;
import com.dtk.lib_base.mvp.BaseChildFragment;
import com.dtk.lib_base.utils.AppUtils;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.dtk.lib_view.tablayout.CustomTabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the click listener for the header views registered in initViews, and as the
 * IndexHomeView the presenter talks to.
 */
public class IndexHomeNewFragment extends BaseChildFragment implements View.OnClickListener, IndexHomeView {

    //页面是否存活
    public static boolean isFragmentActive = false;

    //页头分类按钮是否展开
    public static boolean isCategoryPopShown = false;

    //浮动广告
    public LinearLayout linearFloatBase;
    /**
     * Found by hand in onCreateContentView rather than by ButterKnife, so unbind does not clear
     * it. setCategoryPopVisible hides it while the pop is open and shows it again on close.
     */
    LinearLayout linearFloatAdBase;
    /**
     * These float counter and button views are also looked up in onCreateContentView and handed
     * out through the public getters below.
     */
    private TextView floatNumCurrent;
    private TextView floatNumTotal;
    private LinearLayout linearFloatBtnNum;
    private LinearLayout linearFloatToTop;
    private RelativeLayout relativeFloatBtn;
    /**
     * 滑动列表粘性头部
     */
    private View snapTopLine;
    private View snapBottomLine;
    /**
     * Looked up by the same id, index_home_strategy_base, that indexHomeStrategyBase is bound to.
     */
    private LinearLayout strategyBase;
    @Bind(R.id.search_edit_border_layout)
    LinearLayout searchEditBorderLayout;
    @Bind(R.id.linear_index_home_search_base)
    LinearLayout linearIndexHomeSearchBase;
    @Bind(R.id.tv_index_home_search_recommend)
    TextView tvIndexHomeSearchRecommend;
    //签到
    @Bind(R.id.relative_index_home_sign_base)
    RelativeLayout relativeIndexHomeSignBase;
    @Bind(R.id.index_home_strategy_base)
    LinearLayout indexHomeStrategyBase;
    @Bind(R.id.linear_index_home_strategy_btn)
    LinearLayout linearIndexHomeStrategyBtn;
    @Bind(R.id.linear_index_home_not_sign_base)
    LinearLayout linearIndexHomeNotSignBase;
    @Bind(R.id.img_index_home_not_sign_pic)
    AppCompatButton imgIndexHomeNotSignPic;

    @Bind(R.id.img_index_home_not_sign_pic2)
    AppCompatButton imgIndexHomeNotSignPic2;
    @Bind(R.id.tv_index_home_not_sign_remind)
    TextView tvIndexHomeNotSignRemind;
    @Bind(R.id.linear_index_home_sign_base)
    LinearLayout linearIndexHomeSignBase;
    @Bind(R.id.gf_index_home_sign_pic)
    GifView gfIndexHomeSignPic;
    //分类
    @Bind(R.id.index_home_category_root)
    RelativeLayout indexHomeCategoryRoot;
    @Bind(R.id.frame_index_home_tab_base)
    FrameLayout frameIndexHomeTabBase;
    //顶部搜索栏
    @Bind(R.id.index_home_search_base)
    LinearLayout indexHomeNewTopBase;

    @Bind(R.id.layout_title_style4_base)
    View layoutTitleStyle4Base;

    @Bind(R.id.index_home_new_sub_base)
    LinearLayout indexHomeNewSubBase;
    //电商分类展示页面
    @Bind(R.id.index_home_view_pager)
    HackyViewPager indexHomeViewPager;
    /**
     * 浮动广告
     */
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    SuperDraweeView imageFloatContent;
    /**
     * 页面动画
     */
    private Animation categoryPopAnim;
    /**
     * 状态栏高度
     */
    private int statusBarHeight;
    /**
     * 登录提示
     */
    @Bind(R.id.login_tip_view)
    HomeLoginTipView homeLoginTipView;
    /**
     * Optional. It receives true from onVisible and false from onInvisible, and is skipped while
     * null.
     */
    private IndexHomeNewFragment.VisibilityListener visibilityListener;
    /**
     * Null until createPresenter runs. onPresenterStart and onPresenterStop check for that; most
     * other uses either assume it is set or swallow the exception in a try block.
     */
    private IndexHomePresenter presenter;
    /**
     * 首页分类
     */
    @Bind(R.id.linear_index_home_category_pick_remind)
    LinearLayout linearIndexHomeCategoryPickRemind;
    @Bind(R.id.img_index_home_category_pick_pic)
    ImageView imgIndexHomeDeploy;
    @Bind(R.id.index_home_category_pop_base)
    LinearLayout linearIndexHomePopBase;
    @Bind(R.id.index_home_grid_pop_category)
    MyGridView gridViewIndexHomePop;
    @Bind(R.id.index_home_v_pop_close)
    View viewIndexHomePopClose;
    /**
     * 0:关闭，1：展开
     */
    private int categoryPopState;
    @Bind(R.id.linear_index_home_msg_base)
    LinearLayout linearIndexHomeMsgBase;
    @Bind(R.id.v_index_home_msg_point)
    View vIndexHomeMsgPoint;
    @Bind(R.id.linear_index_home_msg_base2)
    LinearLayout linearIndexHomeMsgBase2;
    /**
     * 首页分类页面顶部Tab
     */
    private CustomTabLayout categoryTabLayout;
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; arguments
     * go through newInstance instead.
     */
    public IndexHomeNewFragment() {

    }

    /**
     * Stores the tag in the arguments bundle under "tag". Unlike a constructor parameter, the
     * bundle survives the fragment being recreated.
     */
    public static IndexHomeNewFragment newInstance(String tag) {
        IndexHomeNewFragment homeNewFragment;
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        homeNewFragment = new IndexHomeNewFragment();
        homeNewFragment.setArguments(bundle);
        return homeNewFragment;
    }

    public View getSnapTopLine() {
        return snapTopLine;
    }

    public View getSnapBottomLine() {
        return snapBottomLine;
    }

    public View getStrategyBase() {
        return strategyBase;
    }

    public LinearLayout getLinearFloatAdBase() {
        return linearFloatAdBase;
    }

    public RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public TextView getFloatNumCurrent() {
        return floatNumCurrent;
    }

    public TextView getFloatNumTotal() {
        return floatNumTotal;
    }

    public LinearLayout getLinearFloatToTop() {
        return linearFloatToTop;
    }

    /**
     * Returns true (key consumed) for any key other than BACK, and for BACK when it closes a pop
     * that is shown. Only BACK with the pop not shown returns false. Any exception inside, such as
     * the pop view being null after unbind, is swallowed and leaves the result true.
     */
    public boolean handleBackKey(int keyCode, KeyEvent event) {
        boolean handleKey = true;

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                if (linearIndexHomePopBase.isShown()) {
                    setCategoryPopVisible(false);
                } else {
                    handleKey = false;
                }
            } catch (Exception e) {

            }
        }
        return handleKey;
    }

    /**
     * Guarded against a null presenter, unlike initViews, which calls presenter.start() directly.
     */
    public void onPresenterStart() {
        if (presenter != null) {
            presenter.start();
        }
    }

    public void onPresenterStop() {
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        // Registration is what lets LoginPoster events reach onLogin.
        EventBus.getDefault().register(this);

        //linear_float_base
        linearFloatBase = view.findViewById(R.id.linear_float_base);
        // Gives the floating block a 10dp right margin. When the existing params already carry
        // margins, only rightMargin changes and the others are kept. Otherwise new
        // MarginLayoutParams copy the width and height (WRAP_CONTENT when there were no params)
        // and set every other margin to 0.
        ViewGroup.LayoutParams layoutParams = linearFloatBase.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ViewGroup.MarginLayoutParams marginLayoutParams;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = ((ViewGroup.MarginLayoutParams) layoutParams);
            marginLayoutParams.rightMargin = ScreenUtil.dp2px(10);
        } else {
            marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
            //边距
            marginLayoutParams.setMargins(0, 0, ScreenUtil.dp2px(10), 0);
        }
        linearFloatBase.setLayoutParams(marginLayoutParams);

        // First login-tip pass; initViews and onVisible run it again.
        refreshLoginTip();
        //网络加载失败
        View customErrorView = LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_network_error_view, null);
        // The failure view's button calls presenter.loadData(), the same load initViews starts, so
        // a failed load can be retried from the error screen.
        customErrorView.findViewById(R.id.button).setOnClickListener((View vv) -> {
            presenter.loadData();
        });
        loadStatusView.setCustomFailedView(customErrorView);
        return view;
    }

    @Override
    protected void onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is inherited from the base fragment. The lookups below and applyThemeColors
        // read from it, so it must be assigned first.
        rootView = inflater.inflate(R.layout.fragment_index_home_new, container, false);


        snapTopLine = rootView.findViewById(R.id.index_home_line_snap_top);
        snapBottomLine = rootView.findViewById(R.id.index_home_line_snap_bottom);
        strategyBase = rootView.findViewById(R.id.index_home_strategy_base);

        floatNumCurrent = rootView.findViewById(R.id.tv_float_btn_num_current);
        floatNumTotal = rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatToTop = rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = rootView.findViewById(R.id.relative_float_btn);
        linearFloatAdBase = rootView.findViewById(R.id.drag_float_view_index_ad);
        //设置主题色
        applyThemeColors();
    }

    /**
     * 主题色处理
     */
    @SuppressLint("RestrictedApi")
    private void applyThemeColors() {
        //底部回弹箭头图标
        ImageView ivToTop = rootView.findViewById(R.id.backTopImg);
        // The back-to-top icon comes from the cached "backTopImg" URL when one is present.
        // TextUtils.isEmpty treats null and empty alike, so a missing value falls back to the
        // bundled icon.
        String backToTopImgUrl = ConfigCache.getInstance(getContext()).getString("backTopImg");
        if (!TextUtils.isEmpty(backToTopImgUrl)) {
            PicLoadUtil.loadUrl(getContext(), backToTopImgUrl, ivToTop);
        } else {
            PicLoadUtil.loadRes(getContext(), R.drawable.icon_norm_to_top, ivToTop);
        }
        //标题样式 斜切 app名字
        TextView titleStyle4AppTitle = rootView.findViewById(R.id.index_home_top_search_app_title);
        // The app label shown in the title style comes from the application object, not from the
        // config.
        String appTitle = AppUtils.getAppName(GuideApplication.getInstance());
        titleStyle4AppTitle.setText(appTitle);

        SystemDt.DataEntity.CustomColorEntity customColor;
        // Theming applies only when the custom color list has at least three entries, because the
        // third entry (index 2) tints the icons and text. The checks short-circuit in order, so a
        // null color object, a null list or a two-entry list leaves the layout's default colors.
        // Color.parseColor throws IllegalArgumentException on a malformed string, and that would
        // propagate out of onCreateContentView.
        if ((customColor = GuideApplication.getConfig().getCustomColor()) != null && customColor.getColor() != null && customColor.getColor().size() >= 3) {
            //通知 图标
            ColorStateList v3ColorStateList = ColorStateList.valueOf(Color.parseColor(customColor.getColor().get(2)));
            int v3Color = Color.parseColor(customColor.getColor().get(2));
            //通知
            AppCompatButton msgImg = rootView.findViewById(R.id.msgImg);
            msgImg.setSupportBackgroundTintList(v3ColorStateList);
            TextView msgText = rootView.findViewById(R.id.msgText);
            msgText.setTextColor(v3Color);
            //签到-未签到
            AppCompatButton notSignIcon = rootView.findViewById(R.id.img_index_home_not_sign_pic);
            notSignIcon.setSupportBackgroundTintList(v3ColorStateList);
            TextView notSignRemind = rootView.findViewById(R.id.tv_index_home_not_sign_remind);
            notSignRemind.setTextColor(v3Color);
            //签到
            AppCompatButton signIcon2 = rootView.findViewById(R.id.img_index_home_not_sign_pic2);
            signIcon2.setSupportBackgroundTintList(v3ColorStateList);
            //style4
            AppCompatButton style4MsgImg = rootView.findViewById(R.id.style4_msg_img);
            style4MsgImg.setSupportBackgroundTintList(v3ColorStateList);
            titleStyle4AppTitle.setTextColor(v3Color);
        }
    }

    /**
     * 获取APP 名字
     */
    public String getAppName(Context context) {

        // Returns null when context is null or the label lookup throws. Otherwise it returns the
        // package manager's label for the application as a String.
        String appName = null;
        if (context != null) {
            try {
                appName = String.valueOf(context.getPackageManager().getApplicationLabel(context.getApplicationInfo()));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return appName;
    }

    @Override
    public void createPresenter() {
        // The presenter receives this fragment as its IndexHomeView and calls back through the
        // getters below.
        presenter = new IndexHomePresenter(this);
    }


    @Override
    public void onResume() {
        // Refreshes presenter data and sign-in state each time the fragment resumes, for example
        // after coming back from the sign-in or login screen. Failures are logged and do not stop
        // the resume.
        super.onResume();
        try {
            presenter.refresh();
            presenter.refreshSignState();
        } catch (Exception e) {
            LogUtil.error(Log.getStackTraceString(e));
        }


    }

    @Override
    protected void initViews() {
        // A top padding equal to the status bar height keeps the search bar content below the
        // status bar.
        statusBarHeight = ScreenUtil.getStatusBarHeight();
        indexHomeNewTopBase.setPadding(0, statusBarHeight, 0, 0);
        //页签指示器
        frameIndexHomeTabBase.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_index_home_indicator_tab, frameIndexHomeTabBase, false));
        // The tab strip layout was inflated with attachToRoot false and then added explicitly, so
        // this lookup finds the tab inside frameIndexHomeTabBase.
        categoryTabLayout = frameIndexHomeTabBase.findViewById(R.id.index_home_custom_tab);

        /*================================== 首页扫过分类*/
        categoryTabLayout.setTextSize(14, 14);
        int scrollOffset = -ScreenUtil.dp2px(28);
        categoryTabLayout.setScrollOffset(scrollOffset);
        /*================================== 首页扫过分类*/

        presenter.start();
        // init, loadData and loadExtras follow start in this order, once per initViews call. The
        // failure view's retry button repeats only loadData.
        presenter.init();
        presenter.loadData();
        presenter.loadExtras();

        //点击事件
        linearIndexHomeSearchBase.setOnClickListener(this);
        //签到
        relativeIndexHomeSignBase.setOnClickListener(this);
        // The sign base and the second not-signed button both end up in onSignClick through
        // onClick.
        imgIndexHomeNotSignPic2.setOnClickListener(this);
        //消息页
        linearIndexHomeMsgBase.setOnClickListener(this);
        // Both message entries lead to onMsgClick.
        linearIndexHomeMsgBase2.setOnClickListener(this);

        // Starts in the closed state: the button shows the open icon and categoryPopState is 0,
        // which is what setCategoryPopVisible(false) would set.
        imgIndexHomeDeploy.setImageResource(R.drawable.icon_index_home_category_btn);
        categoryPopState = 0;
        // Tapping either the close area or the pop's container closes the pop.
        viewIndexHomePopClose.setOnClickListener((View v) -> {
            setCategoryPopVisible(false);
        });
        linearIndexHomePopBase.setOnClickListener((View v) -> {
            setCategoryPopVisible(false);
        });


        /**==============================================================================分类展开事件*/
        imgIndexHomeDeploy.setOnClickListener((View v) -> {
            // From closed (0), loads the category list and opens the pop. From open (1), closes it
            // and makes the pager non-focusable. Any other state value does nothing.
            if (categoryPopState == 0) {
                initCategoryPop();//请求展开后的分类
                setCategoryPopVisible(true);
            } else if (categoryPopState == 1) {
                setCategoryPopVisible(false);

                indexHomeViewPager.setFocusable(false);
            }
        });
        /**==============================================================================分类展开*/


        indexHomeViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // All three callbacks of this listener are empty, so page changes trigger nothing in
            // this fragment.
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }
        });
        //签到gif
        gfIndexHomeSignPic.setGifResource(R.drawable.icon_index_home_sign_gif);

        /**
         * 首次加载
         */
        try {
            // Initial refresh. Exceptions here are dropped silently, unlike in onResume, where
            // they are logged.
            presenter.refresh();
            presenter.refreshSignState();

            refreshLoginTip();
        } catch (Exception e) {
        }
    }

    /**
     * 设置分类按钮是否展开
     *
     * @param isVisible : true=展开分类按钮   | false=折叠分类按钮
     */
    private void setCategoryPopVisible(boolean isVisible) {
        // The static flag records the requested state even when closing has nothing to do.
        // categoryPopState changes only when the pop actually opens, or closes while shown.
        isCategoryPopShown = isVisible;
        // Opening swaps the button icon, shows the container, plays the show animation on the grid
        // and shows the reminder row. It also hides the floating button and ad.
        if (isVisible) {
            imgIndexHomeDeploy.setImageResource(R.drawable.icon_index_home_category_close);
            linearIndexHomePopBase.setVisibility(View.VISIBLE);
            categoryPopAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            gridViewIndexHomePop.startAnimation(categoryPopAnim);
            linearIndexHomeCategoryPickRemind.setVisibility(View.VISIBLE);
            categoryPopState = 1;
            //设置是否展开
            relativeFloatBtn.setVisibility(View.INVISIBLE);
            linearFloatAdBase.setVisibility(View.GONE);
        } else {
            imgIndexHomeDeploy.setImageResource(R.drawable.icon_index_home_category_btn);
            // isShown() also requires every ancestor to be visible. When the pop is not on screen,
            // closing changes only the icon and the static flag.
            if (linearIndexHomePopBase.isShown()) {
                linearFloatAdBase.setVisibility(View.VISIBLE);
                categoryPopAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                gridViewIndexHomePop.startAnimation(categoryPopAnim);
                // The container is set GONE in onAnimationEnd rather than right away, so the
                // dismiss animation can play. The reminder row is hidden as the animation starts.
                categoryPopAnim.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                        linearIndexHomeCategoryPickRemind.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Re-enables clicks on the close area as the pop finishes hiding.
                        viewIndexHomePopClose.setClickable(true);
                        linearIndexHomePopBase.setVisibility(View.GONE);
                    }
                });
                categoryPopState = 0;
            }
        }


    }

    @Override
    protected void onVisible() {
        // Each time the page becomes visible it records a page view and refreshes data, sign state
        // and the login tip, then reports true to the visibility listener. Refresh failures are
        // swallowed, so the listener still runs.
        super.onVisible();
        //用于统计当前页面
        ClickStatUtil.recordPage(activity.getApplicationContext(), "");
        try {
            presenter.refresh();
            presenter.refreshSignState();
            refreshLoginTip();
        } catch (Exception e) {

        }
        if (this.visibilityListener != null) {
            this.visibilityListener.onVisibilityChanged(true);
        }

    }


    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The listener hears false before presenter.onPageHidden runs, and an exception from the
        // presenter is ignored.
        if (this.visibilityListener != null) {
            this.visibilityListener.onVisibilityChanged(false);
        }
        try {
            presenter.onPageHidden();
        } catch (Exception ex) {

        }
    }

    public void setVisibilityListener(IndexHomeNewFragment.VisibilityListener visibilityListener) {
        this.visibilityListener = visibilityListener;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onRetry() {
    }


    /**
     * Acts only when the intent carries both an INTENT_FROM_TYPE string and a serializable
     * intentBean. A TYPE_WEB bean closes the category pop and has the presenter open its URL. A
     * TYPE_HOME bean jumps to page 0 without animation and hands the same intent to that page's
     * fragment. Other types are ignored.
     */
    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.debug("IndexHomeNewFragment---onNewIntent--push--intent-->" + intent);
        String pushIntentFromType = intent.getStringExtra("INTENT_FROM_TYPE");
        // The cast throws ClassCastException if "intentBean" holds some other Serializable type.
        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.debug("IndexHomeNewFragment--onNewIntent-push-intent_from_type-->" + pushIntentFromType);

        if (pushIntentFromType != null && intentBean != null) {
            int type = intentBean.getType();
            if (type == JumpRouter.TYPE_WEB) {
                //活动
                String url = intentBean.getUrl();
                setCategoryPopVisible(false);
                presenter.openUrl(url);
            } else if (type == JumpRouter.TYPE_HOME) {
                //首页
                indexHomeViewPager.setCurrentItem(0, false);
                presenter.getPageFragment(0).onNewIntent(intent);
            }

        }

    }

    /**
     * 登录成功后回调此方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginPoster loginPoster) {
        // EventBus delivers this on the main thread, so views can be touched here. It runs only
        // while the fragment is registered, between onCreateView and onDestroyView.
        refreshLoginTip();
    }

    /**
     * 刷新登录信息
     */
    private void refreshLoginTip() {
        // The tip is updated only when the feature flag is on or the tip mode is 1; otherwise the
        // view keeps whatever state the layout gave it. The tip is visible only to logged-out
        // users, and its login button opens LoginActivity.
        if (AppUtils.isLoginTipEnabled(getActivity()) || (AppUtils.getLoginTipMode(getActivity()) == 1)) {
            homeLoginTipView.setVisibility(UserSession.getInstance().isLogin(getActivity()) ? View.GONE : View.VISIBLE);
            homeLoginTipView.setOnLoginClickListener(v -> startActivity(LoginActivity.getStartIntent(getActivity())));
        }
    }

    @Override
    public void onDestroyView() {
        // super runs before unbind. After ButterKnife.unbind the @Bind fields are null, while the
        // views found by hand keep their references.
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Resets the push tag to "-1".
        PushTagManager.setTag("-1");
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        isFragmentActive = false;
    }

    @Override
    protected void onLazyLoadEnd() {
    }

    public interface VisibilityListener {

        void onVisibilityChanged(boolean visibility);

    }


    /**
     * 选择指定的分类
     */
    private void selectCategoryPage(int position) {
        // Grid positions map one-to-one onto pager pages. For example, tapping the third grid item
        // (position 2) closes the pop and smooth-scrolls the pager to page 2.
        setCategoryPopVisible(false);
        indexHomeViewPager.setCurrentItem(position, true);
    }


    /**
     * 初始化分类弹窗
     */
    private void initCategoryPop() {
        // Runs on every open. It asks the presenter to load the categories again and sets a fresh
        // item listener that replaces the previous one.
        presenter.loadCategoryPop();
        gridViewIndexHomePop.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectCategoryPage(position);
                // After the page switch the floating button stays hidden, as it was while the pop
                // was open.
                relativeFloatBtn.setVisibility(View.INVISIBLE);
            }
        });
    }


    @Override
    public void onClick(View v) {
        // The sign-base case has an empty block and no break, so it falls through to onSignClick
        // together with the second not-signed button. Ids with no case do nothing.
        switch (v.getId()) {
            case R.id.relative_index_home_sign_base: {
            }
            case R.id.img_index_home_not_sign_pic2:
                onSignClick();
                break;
            case R.id.linear_index_home_msg_base2:
            case R.id.linear_index_home_msg_base:
                onMsgClick();
                break;
            case R.id.linear_index_home_search_base:
                onSearchClick();
                break;

        }
    }

/**=================================================================================================================*/

    /**
     * 进入搜索页
     */
    private void onSearchClick() {
        setCategoryPopVisible(false);
        presenter.toSearch();
    }

    /**
     * 进入消息页面
     */
    private void onMsgClick() {
        // Closes the pop and records a click event (type click, style normal, empty name and page)
        // before navigating. Logged-in users get MessageActivity with an IntentDataBean carrying
        // the built route under "intentBean"; everyone else is sent to LoginActivity.
        setCategoryPopVisible(false);
        //记录点击事件
        StatEventBuilder statEventBuilder = new StatEventBuilder();
        statEventBuilder.setType("click");
        statEventBuilder.setName("");
        statEventBuilder.setPage("");
        statEventBuilder.setStyle("normal");
        //请求记录
        StatHelper.record(getActivity().getApplicationContext(), statEventBuilder.getType(), statEventBuilder.getName(), statEventBuilder.getPage(), statEventBuilder.getStyle(), statEventBuilder.getExtra());
        //记录到活动埋点
        String exportRoute = StatHelper.buildRoute(false, statEventBuilder.getPage(), statEventBuilder.getName());

        if (UserSession.getInstance().isLogin(getActivity().getApplicationContext())) {
            Intent intent = new Intent(getContext(), MessageActivity.class);
            IntentDataBean intentBean = new IntentDataBean();
            intentBean.setEventRoute(exportRoute);
            Bundle bundle = new Bundle();
            bundle.putSerializable("intentBean", intentBean);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else {
            activity.startActivity(LoginActivity.getStartIntent(activity));
        }
    }

    /**
     * 签到页面
     */
    private void onSignClick() {
        // Records the same click event as onMsgClick, then opens SignInNewActivity for a logged-in
        // user and LoginActivity otherwise.
        setCategoryPopVisible(false);
        //记录点击事件
        StatEventBuilder statEventBuilder = new StatEventBuilder();
        statEventBuilder.setType("click");
        statEventBuilder.setName("");
        statEventBuilder.setPage("");
        statEventBuilder.setStyle("normal");
        //请求记录
        StatHelper.record(getActivity().getApplicationContext(), statEventBuilder.getType(), statEventBuilder.getName(), statEventBuilder.getPage(), statEventBuilder.getStyle(), statEventBuilder.getExtra());
        //记录到活动埋点
        String exportRoute = StatHelper.buildRoute(false, statEventBuilder.getPage(), statEventBuilder.getName());
        if (UserSession.getInstance().isLogin(getActivity().getApplicationContext())) {
            activity.startActivity(SignInNewActivity.getStartIntent(activity));
        } else {
            activity.startActivity(LoginActivity.getStartIntent(activity));
        }
    }

/**=================================================================================================================*/


    @Override
    public Activity getHostActivity() {
        return activity;
    }

    /**
     * This and the getters below implement IndexHomeView and hand the presenter the fragment's
     * views. The ButterKnife-backed ones return null after onDestroyView.
     */
    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public LinearLayout getSearchBar() {
        // getSearchBar and getTopBase return the same view, indexHomeNewTopBase.
        return indexHomeNewTopBase;
    }

    @Override
    public HackyViewPager getViewPager() {
        return indexHomeViewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return categoryTabLayout;
    }

    @Override
    public MyGridView getCategoryGrid() {
        return gridViewIndexHomePop;
    }

    @Override
    public LinearLayout getFloatBase() {
        // Returns the block found in onCreateView, whose right margin was set to 10dp there.
        return linearFloatBase;
    }

    @Override
    public LinearLayout getFloatClose() {
        return linearFloatClose;
    }

    @Override
    public SuperDraweeView getFloatContent() {
        return imageFloatContent;
    }

    @Override
    public LoadStatusView getLoadStatusView() {
        return loadStatusView;
    }

    @Override
    public TextView getSearchRecommendText() {
        return tvIndexHomeSearchRecommend;
    }

    @Override
    public RelativeLayout getSignBase() {
        return relativeIndexHomeSignBase;
    }

    @Override
    public LinearLayout getNotSignBase() {
        return linearIndexHomeNotSignBase;
    }

    @Override
    public LinearLayout getSignLinear() {
        return linearIndexHomeSignBase;
    }

    @Override
    public View getTitleStyle4Base() {
        return layoutTitleStyle4Base;
    }

    @Override
    public View getNotSignButton2() {
        return imgIndexHomeNotSignPic2;
    }

    @Override
    public LinearLayout getTopBase() {
        return indexHomeNewTopBase;
    }

    @Override
    public LinearLayout getSubBase() {
        return indexHomeNewSubBase;
    }

    @Override
    public RelativeLayout getCategoryRoot() {
        return indexHomeCategoryRoot;
    }

    @Override
    public LinearLayout getSearchBorderLayout() {
        return searchEditBorderLayout;
    }

    @Override
    public LinearLayout getMsgBase() {
        return linearIndexHomeMsgBase;
    }

    @Override
    public View getMsgPoint() {
        return vIndexHomeMsgPoint;
    }

    @Override
    public LinearLayout getStrategyBaseView() {
        // Returns the strategyBase view found by hand, the same field getStrategyBase returns
        // typed as View. getStrategyBtn, by contrast, returns a ButterKnife field.
        return strategyBase;
    }

    @Override
    public LinearLayout getStrategyBtn() {
        return linearIndexHomeStrategyBtn;
    }


}
