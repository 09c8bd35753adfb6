/*
 * Connects each view field of IndexPersonalCenterFragment to its view in an inflated layout, then
 * later clears those fields. bind looks up thirty resource IDs in source through the Finder. It
 * casts each match to the type of the field it is assigned to and stores it on target. unbind sets
 * the same thirty fields back to null. Both methods must list the same fields as the @Bind
 * annotations in the fragment. A field left out of bind stays null, and one left out of unbind
 * keeps its view after teardown.
 */
package com.galnetia.shoppingguide.page.index.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app626447.R;
import com.galnetia.shoppingguide.widget.MyGridView;
import com.galnetia.shoppingguide.widget.NotifyingScrollView;
import com.dtk.lib_view.imageview.SuperDraweeView;

/**
 * The type bound lets this binder fill the fields of IndexPersonalCenterFragment or of any
 * subclass, because it only touches fields declared on that class. Those fields are
 * package-private, which is what lets this class in the same package assign them directly.
 */
public class IndexPersonalCenterFragment$$ViewBinder<T extends IndexPersonalCenterFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. It only holds the most recently found view between
        // its findRequiredView call and the matching castView call.
        View view;
        // findRequiredView fails with an exception carrying the description string when source has
        // no view with that ID. A layout missing any of these IDs therefore stops binding partway,
        // and fields assigned before that point stay set.
        view = finder.findRequiredView(source, R.id.linear_personal_title_base, "field 'linearPersonalTitleBase'");
        // castView converts the found view to the type of the field being assigned. If the ID
        // points at a view of another class, for example a TextView where a LinearLayout field is
        // expected, binding fails with the same field description.
        target.linearPersonalTitleBase = finder.castView(view, R.id.linear_personal_title_base, "field 'linearPersonalTitleBase'");
        view = finder.findRequiredView(source, R.id.linear_personal_to_setting, "field 'linearPersonalToSetting'");
        target.linearPersonalToSetting = finder.castView(view, R.id.linear_personal_to_setting, "field 'linearPersonalToSetting'");
        // The cast target here is NotifyingScrollView. The layout must declare this ID with that
        // widget, not a plain ScrollView, because the fragment attaches its scroll listener
        // through NotifyingScrollView.
        view = finder.findRequiredView(source, R.id.scroll_personal, "field 'scrollPersonal'");
        target.scrollPersonal = finder.castView(view, R.id.scroll_personal, "field 'scrollPersonal'");
        view = finder.findRequiredView(source, R.id.img_personal_user_logo, "field 'imgPersonalUserLogo'");
        target.imgPersonalUserLogo = finder.castView(view, R.id.img_personal_user_logo, "field 'imgPersonalUserLogo'");
        view = finder.findRequiredView(source, R.id.tv_personal_login_register, "field 'tvPersonalLoginRegister'");
        target.tvPersonalLoginRegister = finder.castView(view, R.id.tv_personal_login_register, "field 'tvPersonalLoginRegister'");
        view = finder.findRequiredView(source, R.id.relative_sign_base, "field 'relativeSignBase'");
        target.relativeSignBase = finder.castView(view, R.id.relative_sign_base, "field 'relativeSignBase'");
        view = finder.findRequiredView(source, R.id.linear_personal_sign_in, "field 'linearPersonalSignIn'");
        target.linearPersonalSignIn = finder.castView(view, R.id.linear_personal_sign_in, "field 'linearPersonalSignIn'");
        view = finder.findRequiredView(source, R.id.tv_sign_remind, "field 'tvSignRemind'");
        target.tvSignRemind = finder.castView(view, R.id.tv_sign_remind, "field 'tvSignRemind'");
        view = finder.findRequiredView(source, R.id.linear_not_sign_remind, "field 'linearNotSignRemind'");
        target.linearNotSignRemind = finder.castView(view, R.id.linear_not_sign_remind, "field 'linearNotSignRemind'");
        view = finder.findRequiredView(source, R.id.tv_not_sign_remind, "field 'tvNotSignRemind'");
        target.tvNotSignRemind = finder.castView(view, R.id.tv_not_sign_remind, "field 'tvNotSignRemind'");
        view = finder.findRequiredView(source, R.id.linear_personal_point_info, "field 'linearPersonalPointInfo'");
        target.linearPersonalPointInfo = finder.castView(view, R.id.linear_personal_point_info, "field 'linearPersonalPointInfo'");
        view = finder.findRequiredView(source, R.id.linear_personal_module_point_info_rules, "field 'linearPersonalModulePointInfoRules'");
        target.linearPersonalModulePointInfoRules = finder.castView(view, R.id.linear_personal_module_point_info_rules, "field 'linearPersonalModulePointInfoRules'");
        view = finder.findRequiredView(source, R.id.tv_personal_module_point_info_num, "field 'tvPersonalModulePointInfoNum'");
        target.tvPersonalModulePointInfoNum = finder.castView(view, R.id.tv_personal_module_point_info_num, "field 'tvPersonalModulePointInfoNum'");
        view = finder.findRequiredView(source, R.id.linear_personal_module_point_info_withdraw, "field 'linearPersonalModulePointInfoWithdraw'");
        target.linearPersonalModulePointInfoWithdraw = finder.castView(view, R.id.linear_personal_module_point_info_withdraw, "field 'linearPersonalModulePointInfoWithdraw'");
        view = finder.findRequiredView(source, R.id.linear_personal_module_point_info_store, "field 'linearPersonalModulePointInfoStore'");
        target.linearPersonalModulePointInfoStore = finder.castView(view, R.id.linear_personal_module_point_info_store, "field 'linearPersonalModulePointInfoStore'");
        // The two estimate text views are looked up this month first, then last month. The order
        // has no effect, since each lookup is independent.
        view = finder.findRequiredView(source, R.id.tv_personal_module_point_info_estimate_this_month, "field 'tvPersonalModulePointInfoEstimateThisMonth'");
        target.tvPersonalModulePointInfoEstimateThisMonth = finder.castView(view, R.id.tv_personal_module_point_info_estimate_this_month, "field 'tvPersonalModulePointInfoEstimateThisMonth'");
        view = finder.findRequiredView(source, R.id.tv_personal_module_point_info_estimate_last_month, "field 'tvPersonalModulePointInfoEstimateLastMonth'");
        target.tvPersonalModulePointInfoEstimateLastMonth = finder.castView(view, R.id.tv_personal_module_point_info_estimate_last_month, "field 'tvPersonalModulePointInfoEstimateLastMonth'");
        view = finder.findRequiredView(source, R.id.linear_personal_goods_status, "field 'linearPersonalGoodsStatus'");
        target.linearPersonalGoodsStatus = finder.castView(view, R.id.linear_personal_goods_status, "field 'linearPersonalGoodsStatus'");
        view = finder.findRequiredView(source, R.id.linear_to_my_order, "field 'linearToMyOrder'");
        target.linearToMyOrder = finder.castView(view, R.id.linear_to_my_order, "field 'linearToMyOrder'");
        view = finder.findRequiredView(source, R.id.linear_to_collect, "field 'linearToCollect'");
        target.linearToCollect = finder.castView(view, R.id.linear_to_collect, "field 'linearToCollect'");
        view = finder.findRequiredView(source, R.id.linear_to_footprint, "field 'linearToFootprint'");
        target.linearToFootprint = finder.castView(view, R.id.linear_to_footprint, "field 'linearToFootprint'");
        view = finder.findRequiredView(source, R.id.linear_personal_center_config_act_base, "field 'linearPersonalCenterConfigActBase'");
        target.linearPersonalCenterConfigActBase = finder.castView(view, R.id.linear_personal_center_config_act_base, "field 'linearPersonalCenterConfigActBase'");
        // This view is cast to SuperDraweeView, so the layout entry for this ID must use that
        // image view class rather than a plain ImageView.
        view = finder.findRequiredView(source, R.id.img_personal_center_config_act, "field 'imgPersonalCenterConfigAct'");
        target.imgPersonalCenterConfigAct = finder.castView(view, R.id.img_personal_center_config_act, "field 'imgPersonalCenterConfigAct'");
        // skeletonRoot is bound like every other field. It has no special handling here, even
        // though the presenter reaches it through getSkeletonRootLayout.
        view = finder.findRequiredView(source, R.id.skeleton_root, "field 'skeletonRoot'");
        target.skeletonRoot = finder.castView(view, R.id.skeleton_root, "field 'skeletonRoot'");
        view = finder.findRequiredView(source, R.id.linear_personal_center_tk_tools_base, "field 'linearPersonalCenterTkToolsBase'");
        target.linearPersonalCenterTkToolsBase = finder.castView(view, R.id.linear_personal_center_tk_tools_base, "field 'linearPersonalCenterTkToolsBase'");
        // The three tool and activity grids are bound as MyGridView. Each grid is paired with a
        // LinearLayout base bound just before it, and the presenter gets each pair through
        // separate getters.
        view = finder.findRequiredView(source, R.id.grid_personal_center_tk_tools, "field 'gridPersonalCenterTkTools'");
        target.gridPersonalCenterTkTools = finder.castView(view, R.id.grid_personal_center_tk_tools, "field 'gridPersonalCenterTkTools'");
        view = finder.findRequiredView(source, R.id.linear_personal_center_activity_base, "field 'linearPersonalCenterActivityBase'");
        target.linearPersonalCenterActivityBase = finder.castView(view, R.id.linear_personal_center_activity_base, "field 'linearPersonalCenterActivityBase'");
        view = finder.findRequiredView(source, R.id.grid_personal_center_activity, "field 'gridPersonalCenterActivity'");
        target.gridPersonalCenterActivity = finder.castView(view, R.id.grid_personal_center_activity, "field 'gridPersonalCenterActivity'");
        view = finder.findRequiredView(source, R.id.linear_personal_center_tools_base, "field 'linearPersonalCenterToolsBase'");
        target.linearPersonalCenterToolsBase = finder.castView(view, R.id.linear_personal_center_tools_base, "field 'linearPersonalCenterToolsBase'");
        view = finder.findRequiredView(source, R.id.grid_personal_center_tools, "field 'gridPersonalCenterTools'");
        target.gridPersonalCenterTools = finder.castView(view, R.id.grid_personal_center_tools, "field 'gridPersonalCenterTools'");
    }

    /**
     * Clears the thirty view references in the same order they were bound. It does not remove
     * listeners or touch the views themselves. After this runs, every getter in the fragment that
     * returns one of these fields returns null until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.linearPersonalTitleBase = null;
        target.linearPersonalToSetting = null;
        target.scrollPersonal = null;
        target.imgPersonalUserLogo = null;
        target.tvPersonalLoginRegister = null;
        target.relativeSignBase = null;
        target.linearPersonalSignIn = null;
        target.tvSignRemind = null;
        target.linearNotSignRemind = null;
        target.tvNotSignRemind = null;
        target.linearPersonalPointInfo = null;
        target.linearPersonalModulePointInfoRules = null;
        target.tvPersonalModulePointInfoNum = null;
        target.linearPersonalModulePointInfoWithdraw = null;
        target.linearPersonalModulePointInfoStore = null;
        target.tvPersonalModulePointInfoEstimateThisMonth = null;
        target.tvPersonalModulePointInfoEstimateLastMonth = null;
        target.linearPersonalGoodsStatus = null;
        target.linearToMyOrder = null;
        target.linearToCollect = null;
        target.linearToFootprint = null;
        target.linearPersonalCenterConfigActBase = null;
        target.imgPersonalCenterConfigAct = null;
        target.skeletonRoot = null;
        target.linearPersonalCenterTkToolsBase = null;
        target.gridPersonalCenterTkTools = null;
        target.linearPersonalCenterActivityBase = null;
        target.gridPersonalCenterActivity = null;
        target.linearPersonalCenterToolsBase = null;
        target.gridPersonalCenterTools = null;
    }
}
