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
 * Personal center tab page. The presenter fills every section through the view getters below, so
 * each getter must return the bound widget and may return null once the views have been unbound.
 */
public class IndexPersonalCenterFragment extends BaseChildFragment implements View.OnClickListener,
        PersonalCenterView {

    @Bind(R.id.linear_personal_title_base)
    LinearLayout linear_personal_title_base;
    @Bind(R.id.linear_personal_to_setting)
    LinearLayout linear_personal_to_setting;
    @Bind(R.id.scroll_personal)
    NotifyingScrollView scrollPersonal;
    @Bind(R.id.img_personal_user_logo)
    ImageView img_personal_user_logo;
    @Bind(R.id.tv_personal_login_register)
    TextView tv_personal_login_register;
    @Bind(R.id.relative_sign_base)
    RelativeLayout relative_sign_base;
    @Bind(R.id.linear_personal_sign_in)
    LinearLayout linear_personal_sign_in;
    @Bind(R.id.tv_sign_remind)
    TextView tv_sign_remind;
    @Bind(R.id.linear_not_sign_remind)
    LinearLayout linear_not_sign_remind;
    @Bind(R.id.tv_not_sign_remind)
    TextView tv_not_sign_remind;
    @Bind(R.id.linear_personal_point_info)
    LinearLayout linear_personal_point_info;
    @Bind(R.id.linear_personal_module_point_info_rules)
    LinearLayout linear_personal_module_point_info_rules;
    @Bind(R.id.tv_personal_module_point_info_num)
    TextView tv_personal_module_point_info_num;
    @Bind(R.id.linear_personal_module_point_info_withdraw)
    LinearLayout linear_personal_module_point_info_withdraw;
    @Bind(R.id.linear_personal_module_point_info_store)
    LinearLayout linear_personal_module_point_info_store;
    @Bind(R.id.tv_personal_module_point_info_estimate_this_month)
    TextView tv_personal_module_point_info_estimate_this_month;
    @Bind(R.id.tv_personal_module_point_info_estimate_last_month)
    TextView tv_personal_module_point_info_estimate_last_month;
    @Bind(R.id.linear_personal_goods_status)
    LinearLayout linear_personal_goods_status;
    @Bind(R.id.linear_to_my_order)
    LinearLayout linear_to_my_order;
    @Bind(R.id.linear_to_collect)
    LinearLayout linear_to_collect;
    @Bind(R.id.linear_to_footprint)
    LinearLayout linear_to_footprint;
    @Bind(R.id.linear_personal_center_config_act_base)
    LinearLayout linear_personal_center_config_act_base;
    @Bind(R.id.img_personal_center_config_act)
    SuperDraweeView img_personal_center_config_act;
    @Bind(R.id.skeleton_root)
    LinearLayout skeleton_root;
    @Bind(R.id.linear_personal_center_tk_tools_base)
    LinearLayout linear_personal_center_tk_tools_base;
    @Bind(R.id.grid_personal_center_tk_tools)
    MyGridView grid_personal_center_tk_tools;
    @Bind(R.id.linear_personal_center_activity_base)
    LinearLayout linear_personal_center_activity_base;
    @Bind(R.id.grid_personal_center_activity)
    MyGridView grid_personal_center_activity;
    @Bind(R.id.linear_personal_center_tools_base)
    LinearLayout linear_personal_center_tools_base;
    @Bind(R.id.grid_personal_center_tools)
    MyGridView grid_personal_center_tools;

    View topBase, topBaseExtra;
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
     * Returns false only for the back key, so back presses are left for the host to handle and
     * every other key counts as consumed here.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;

    }

    /**
     * Inflates the layout without attaching it to the container, then stretches both top
     * background views to the full screen height.
     */
    @Override
    protected void initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_personal_center, container, false);
        // The height comes from the screen, not the container, because the container has not been
        // measured yet when this runs.
        int screenHeight = ScreenUtil.getScreenHeight();

        topBase = rootView.findViewById(R.id.index_personal_top_base);
        topBaseExtra = rootView.findViewById(R.id.index_personal_top_base1);
        applyTopBaseHeight(screenHeight);
    }

    /**
     * Both views share one params object, so a later change to it affects both. Width is always
     * MATCH_PARENT and height is the given pixel count; for example, 1920 on a 1080x1920 screen.
     */
    private void applyTopBaseHeight(int screenHeight) {
        // The views are given RelativeLayout params, so their parent in the layout must be a
        // RelativeLayout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .MATCH_PARENT);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = screenHeight;
        topBase.setLayoutParams(params);
        topBaseExtra.setLayoutParams(params);
    }


    /**
     * Order matters: the click listener and scroll listener need the bound views, the presenter
     * must already exist, and prepared must be true before lazyLoad checks it.
     */
    @Override
    protected void initView() {
        linear_personal_to_setting.setOnClickListener(this);

        presenter.load();
        initScrollListener();

        prepared = true;
        lazyLoad();
    }


    private void initScrollListener() {
        scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                // The top background and the title bar get the same scroll offsets, t and oldt, so
                // they animate together.
                ScrollAnimUtils
                        .animateOnScroll(getContext(), t, oldt, topBase);
                ScrollAnimUtils
                        .animateOnScroll(getContext(), t, oldt, linear_personal_title_base);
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

    @Override
    public void handleIntent(final Intent intent) {
    }

    /**
     * Reloads data each time the page becomes visible, so the data stays current when switching
     * back to this tab.
     */
    @Override
    protected void onVisible() {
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

    /**
     * Runs only when the fragment is both visible and prepared; the body currently just sets
     * visible to true again.
     */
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
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Unbinding sets every bound field to null, so no view field may be used after this, including
     * from pending presenter callbacks.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Only the settings entry has this fragment as its click listener; any other id does nothing.
     */
    @Override
    public void onClick(View v) {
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
        return activity;
    }

    @Override
    public Fragment asFragment() {
        return this;
    }

    @Override
    public NotifyingScrollView getScrollView() {
        return scrollPersonal;
    }

    @Override
    public ImageView getUserLogoView() {
        return img_personal_user_logo;
    }

    @Override
    public TextView getLoginRegisterView() {
        return tv_personal_login_register;
    }

    @Override
    public RelativeLayout getSignBaseView() {
        return relative_sign_base;
    }

    @Override
    public TextView getSignRemindView() {
        return tv_sign_remind;
    }

    @Override
    public LinearLayout getSignInLayout() {
        return linear_personal_sign_in;
    }

    @Override
    public LinearLayout getNotSignRemindLayout() {
        return linear_not_sign_remind;
    }

    @Override
    public TextView getNotSignRemindView() {
        return tv_not_sign_remind;
    }

    @Override
    public LinearLayout getPointInfoLayout() {
        return linear_personal_point_info;
    }

    @Override
    public LinearLayout getPointRulesLayout() {
        return linear_personal_module_point_info_rules;
    }

    @Override
    public TextView getPointNumView() {
        return tv_personal_module_point_info_num;
    }

    @Override
    public LinearLayout getPointWithdrawLayout() {
        return linear_personal_module_point_info_withdraw;
    }

    @Override
    public LinearLayout getPointStoreLayout() {
        return linear_personal_module_point_info_store;
    }

    @Override
    public TextView getEstimateLastMonthView() {
        return tv_personal_module_point_info_estimate_last_month;
    }

    @Override
    public TextView getEstimateThisMonthView() {
        return tv_personal_module_point_info_estimate_this_month;
    }

    @Override
    public LinearLayout getGoodsStatusLayout() {
        return linear_personal_goods_status;
    }

    @Override
    public LinearLayout getMyOrderLayout() {
        return linear_to_my_order;
    }

    @Override
    public LinearLayout getCollectLayout() {
        return linear_to_collect;
    }

    @Override
    public LinearLayout getFootprintLayout() {
        return linear_to_footprint;
    }

    @Override
    public LinearLayout getConfigActLayout() {
        return linear_personal_center_config_act_base;
    }

    @Override
    public SuperDraweeView getConfigActImage() {
        return img_personal_center_config_act;
    }

    @Override
    public LinearLayout getSkeletonRootLayout() {
        return skeleton_root;
    }

    @Override
    public LinearLayout getTkToolsLayout() {
        return linear_personal_center_tk_tools_base;
    }

    @Override
    public MyGridView getTkToolsGrid() {
        return grid_personal_center_tk_tools;
    }

    @Override
    public LinearLayout getActivityLayout() {
        return linear_personal_center_activity_base;
    }

    @Override
    public MyGridView getActivityGrid() {
        return grid_personal_center_activity;
    }

    @Override
    public LinearLayout getToolsLayout() {
        return linear_personal_center_tools_base;
    }

    @Override
    public MyGridView getToolsGrid() {
        return grid_personal_center_tools;
    }
}
