/*
 * Shows the personal-center page by inflating its layout and stretching two header backgrounds to
 * the full screen height. It binds the page's views with ButterKnife and hands them to a
 * PersonalCenterPresenterImpl through the PersonalCenterView getters. initContentView inflates and
 * sizes the layout, and onCreateView binds the views onto the view returned by the superclass.
 * initView then registers the settings click, calls presenter.load and starts the scroll listener,
 * and onVisible and onResume later ask the presenter to refresh. Scrolling feeds the new and old
 * vertical offsets to ScrollAnimUtils for the header background and the title bar. The settings
 * row is the only click handled here, and it opens UserSettingNewActivity.
 */
package com.galnetia.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app626447.R;
import com.galnetia.shoppingguide.page.index.personal.presenter.PersonalCenterPresenter;
import com.galnetia.shoppingguide.page.index.personal.presenter.PersonalCenterPresenterImpl;
import com.galnetia.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.galnetia.shoppingguide.util.screen.ScreenUtil;
import com.galnetia.shoppingguide.util.ScrollAnimUtils;
import com.galnetia.shoppingguide.widget.MyGridView;
import com.galnetia.shoppingguide.widget.NotifyingScrollView;
import com.dtk.lib_base.mvp.BaseChildFragment;
import com.dtk.lib_view.imageview.SuperDraweeView;

/**
 * Acts as both the click listener for its settings row and the PersonalCenterView the presenter
 * reads views from. It shares the base-class fields rootView, prepared, visible and activity with
 * BaseChildFragment.
 */
public class IndexPersonalCenterFragment extends BaseChildFragment implements View.OnClickListener,
        PersonalCenterView {

    @Bind(R.id.linear_personal_title_base)
    LinearLayout linearPersonalTitleBase;
    @Bind(R.id.linear_personal_to_setting)
    LinearLayout linearPersonalToSetting;
    @Bind(R.id.scroll_personal)
    NotifyingScrollView scrollPersonal;
    @Bind(R.id.img_personal_user_logo)
    ImageView imgPersonalUserLogo;
    @Bind(R.id.tv_personal_login_register)
    TextView tvPersonalLoginRegister;
    @Bind(R.id.relative_sign_base)
    RelativeLayout relativeSignBase;
    @Bind(R.id.linear_personal_sign_in)
    LinearLayout linearPersonalSignIn;
    @Bind(R.id.tv_sign_remind)
    TextView tvSignRemind;
    @Bind(R.id.linear_not_sign_remind)
    LinearLayout linearNotSignRemind;
    @Bind(R.id.tv_not_sign_remind)
    TextView tvNotSignRemind;
    @Bind(R.id.linear_personal_point_info)
    LinearLayout linearPersonalPointInfo;
    @Bind(R.id.linear_personal_module_point_info_rules)
    LinearLayout linearPersonalModulePointInfoRules;
    @Bind(R.id.tv_personal_module_point_info_num)
    TextView tvPersonalModulePointInfoNum;
    @Bind(R.id.linear_personal_module_point_info_withdraw)
    LinearLayout linearPersonalModulePointInfoWithdraw;
    @Bind(R.id.linear_personal_module_point_info_store)
    LinearLayout linearPersonalModulePointInfoStore;
    @Bind(R.id.tv_personal_module_point_info_estimate_this_month)
    TextView tvPersonalModulePointInfoEstimateThisMonth;
    @Bind(R.id.tv_personal_module_point_info_estimate_last_month)
    TextView tvPersonalModulePointInfoEstimateLastMonth;
    @Bind(R.id.linear_personal_goods_status)
    LinearLayout linearPersonalGoodsStatus;
    @Bind(R.id.linear_to_my_order)
    LinearLayout linearToMyOrder;
    @Bind(R.id.linear_to_collect)
    LinearLayout linearToCollect;
    @Bind(R.id.linear_to_footprint)
    LinearLayout linearToFootprint;
    @Bind(R.id.linear_personal_center_config_act_base)
    LinearLayout linearPersonalCenterConfigActBase;
    @Bind(R.id.img_personal_center_config_act)
    SuperDraweeView imgPersonalCenterConfigAct;
    @Bind(R.id.skeleton_root)
    LinearLayout skeletonRoot;
    @Bind(R.id.linear_personal_center_tk_tools_base)
    LinearLayout linearPersonalCenterTkToolsBase;
    @Bind(R.id.grid_personal_center_tk_tools)
    MyGridView gridPersonalCenterTkTools;
    @Bind(R.id.linear_personal_center_activity_base)
    LinearLayout linearPersonalCenterActivityBase;
    @Bind(R.id.grid_personal_center_activity)
    MyGridView gridPersonalCenterActivity;
    @Bind(R.id.linear_personal_center_tools_base)
    LinearLayout linearPersonalCenterToolsBase;
    @Bind(R.id.grid_personal_center_tools)
    MyGridView gridPersonalCenterTools;

    /**
     * These two header backgrounds are found with findViewById in initContentView instead of being
     * bound. ButterKnife.unbind therefore never clears them, and they keep pointing at the last
     * inflated layout.
     */
    View topBase, topBaseExtra;
    /**
     * Null until createPresenter runs. initView dereferences it with no check, while onVisible and
     * onResume guard against null.
     */
    private PersonalCenterPresenter presenter;

    /**
     * Builds the fragment with its tag stored under the key "tag" in the arguments bundle; the
     * bundle is handed over through setArguments(bundle) before the fragment is returned.
     */
    public static IndexPersonalCenterFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexPersonalCenterFragment fragment = new IndexPersonalCenterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns false only for the back key and true for every other key code; event is not read.
     * For example, KEYCODE_BACK gives false and KEYCODE_MENU gives true.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;

    }

    @Override
    protected void initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot means container only supplies layout parameters. The
        // inflated tree is stored in the base-class field rootView.
        rootView = inflater.inflate(R.layout.fragment_index_personal_center, container, false);
        int screenHeight = ScreenUtil.getScreenHeight();

        topBase = rootView.findViewById(R.id.index_personal_top_base);
        topBaseExtra = rootView.findViewById(R.id.index_personal_top_base1);
        // Must come after both findViewById calls, because applyTopBaseHeight dereferences topBase
        // and topBaseExtra.
        applyTopBaseHeight(screenHeight);
    }

    private void applyTopBaseHeight(int screenHeight) {
        // One params object is shared by both views. It replaces whatever layout params the XML
        // gave them, so any margins or relative rules from the layout are dropped. With a screen
        // height of 2340 px, both backgrounds become 2340 px tall and as wide as their parent.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .MATCH_PARENT);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = screenHeight;
        topBase.setLayoutParams(params);
        topBaseExtra.setLayoutParams(params);
    }


    @Override
    protected void initView() {
        // Only the settings row gets this fragment as its click listener, so onClick only ever
        // sees that ID from views wired here.
        linearPersonalToSetting.setOnClickListener(this);

        // load runs before the scroll listener is attached and before prepared is set. Scroll
        // events can only reach ScrollAnimUtils after the presenter has started loading.
        presenter.load();
        initScrollListener();

        // prepared is set before calling lazyLoad, because lazyLoad only acts when both visible
        // and prepared are true.
        prepared = true;
        lazyLoad();
    }


    private void initScrollListener() {
        scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                ScrollAnimUtils
                        .animateOnScroll(getContext(), t, oldt, topBase);
                ScrollAnimUtils
                        .animateOnScroll(getContext(), t, oldt, linearPersonalTitleBase);
            }
        });
    }

    /**
     * The presenter is created here, and the null checks in onVisible and onResume cover calls that can
     * arrive before this runs.
     */
    @Override
    public void createPresenter() {
        presenter = new PersonalCenterPresenterImpl(this);
    }

    /**
     * Incoming intents are accepted and ignored.
     */
    @Override
    public void handleIntent(final Intent intent) {
    }

    @Override
    protected void onVisible() {
        // Refreshing on visibility and also in onResume means a fragment that becomes visible
        // while resuming can ask the presenter to refresh from both paths.
        super.onVisible();
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void onDataRefreshed() {
    }

    @Override
    protected void lazyLoad() {
        if (visible && prepared) {
            try {
                visible = true;
            } catch (Exception e) {

            }
        }
    }


    /**
     * ButterKnife binding needs the view returned by the superclass, so it must run after super.onCreateView
     * and before any field is used.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here assigns the thirty @Bind fields through the ViewBinder. Every getter below
        // returns null until this line has run.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView and nulls the bound fields. Any presenter call to a
        // getter after this point receives null; topBase and topBaseExtra are not affected.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's ID. Any ID other than the settings row falls to the
        // default branch and does nothing.
        switch (v.getId()) {
            case R.id.linear_personal_to_setting:
                navigateToSetting();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the settings screen from the host activity returned by getActivity().
     */
    private void navigateToSetting() {
        Intent intent = new Intent(getActivity(), UserSettingNewActivity.class);
        getActivity().startActivity(intent);
    }

    @Override
    public Activity getHostActivity() {
        // Returns the base-class field activity, not getActivity(), so its value depends on when
        // BaseChildFragment sets that field.
        return activity;
    }

    @Override
    public Fragment asFragment() {
        return this;
    }

    /**
     * The getters from here down hand each bound view to the presenter through PersonalCenterView.
     * They return the live field, so the result is null before onCreateView binds and after
     * onDestroyView unbinds.
     */
    @Override
    public NotifyingScrollView getScrollView() {
        return scrollPersonal;
    }

    @Override
    public ImageView getUserLogoView() {
        return imgPersonalUserLogo;
    }

    @Override
    public TextView getLoginRegisterView() {
        return tvPersonalLoginRegister;
    }

    @Override
    public RelativeLayout getSignBaseView() {
        return relativeSignBase;
    }

    @Override
    public TextView getSignRemindView() {
        return tvSignRemind;
    }

    @Override
    public LinearLayout getSignInLayout() {
        return linearPersonalSignIn;
    }

    @Override
    public LinearLayout getNotSignRemindLayout() {
        return linearNotSignRemind;
    }

    @Override
    public TextView getNotSignRemindView() {
        return tvNotSignRemind;
    }

    @Override
    public LinearLayout getPointInfoLayout() {
        return linearPersonalPointInfo;
    }

    @Override
    public LinearLayout getPointRulesLayout() {
        return linearPersonalModulePointInfoRules;
    }

    @Override
    public TextView getPointNumView() {
        return tvPersonalModulePointInfoNum;
    }

    @Override
    public LinearLayout getPointWithdrawLayout() {
        return linearPersonalModulePointInfoWithdraw;
    }

    @Override
    public LinearLayout getPointStoreLayout() {
        return linearPersonalModulePointInfoStore;
    }

    @Override
    public TextView getEstimateLastMonthView() {
        return tvPersonalModulePointInfoEstimateLastMonth;
    }

    @Override
    public TextView getEstimateThisMonthView() {
        return tvPersonalModulePointInfoEstimateThisMonth;
    }

    @Override
    public LinearLayout getGoodsStatusLayout() {
        return linearPersonalGoodsStatus;
    }

    @Override
    public LinearLayout getMyOrderLayout() {
        return linearToMyOrder;
    }

    @Override
    public LinearLayout getCollectLayout() {
        return linearToCollect;
    }

    @Override
    public LinearLayout getFootprintLayout() {
        return linearToFootprint;
    }

    @Override
    public LinearLayout getConfigActLayout() {
        return linearPersonalCenterConfigActBase;
    }

    @Override
    public SuperDraweeView getConfigActImage() {
        return imgPersonalCenterConfigAct;
    }

    @Override
    public LinearLayout getSkeletonRootLayout() {
        return skeletonRoot;
    }

    @Override
    public LinearLayout getTkToolsLayout() {
        return linearPersonalCenterTkToolsBase;
    }

    @Override
    public MyGridView getTkToolsGrid() {
        return gridPersonalCenterTkTools;
    }

    @Override
    public LinearLayout getActivityLayout() {
        return linearPersonalCenterActivityBase;
    }

    @Override
    public MyGridView getActivityGrid() {
        return gridPersonalCenterActivity;
    }

    @Override
    public LinearLayout getToolsLayout() {
        return linearPersonalCenterToolsBase;
    }

    @Override
    public MyGridView getToolsGrid() {
        // Last of the three grid getters. Like the others, it returns the MyGridView bound by ID
        // rather than a copy.
        return gridPersonalCenterTools;
    }
}
