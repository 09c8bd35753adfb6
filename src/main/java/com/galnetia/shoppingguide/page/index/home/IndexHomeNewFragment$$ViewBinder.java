/*
 * Connects the home fragment's layout views to its fields through ButterKnife's generated-binder
 * contract. bind runs from ButterKnife.bind(this, view) in the fragment's onCreateView. It looks
 * up thirty views in the given source by resource id and casts each one to its field's declared
 * type. unbind runs from ButterKnife.unbind(this) in onDestroyView and clears the same thirty
 * fields. The two methods must stay in step with each other and with the fragment's @Bind
 * annotations: a field added to one needs a matching line in the others.
 */
package com.galnetia.shoppingguide.page.index.home;

import androidx.appcompat.widget.AppCompatButton;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.dataoke.shoppingguide.app626447.R;
import com.galnetia.shoppingguide.widget.HackyViewPager;
import com.galnetia.shoppingguide.widget.HomeLoginTipView;
import com.galnetia.shoppingguide.widget.MyGridView;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

/**
 * ButterKnife finds this class by appending $$ViewBinder to the target's class name, so its name
 * and package must follow the fragment's. The bound fields in the fragment are package-private,
 * which is what lets this same-package class assign them directly. T may be the fragment itself or
 * a subclass of it.
 */
public class IndexHomeNewFragment$$ViewBinder<T extends IndexHomeNewFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * Each lookup goes through findRequiredView, which throws an exception carrying the quoted
     * "field '...'" text when the id is absent from source. A layout that drops any of these ids
     * therefore fails at bind time instead of leaving a null field. castView then casts to the
     * field's type and reports a mismatch with the same text. The order of the assignments has no
     * meaning, and a failure partway leaves the earlier fields already set.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The id and the description are each passed twice, once to the lookup and once to the
        // cast, so both error paths can name the field. When a field is renamed, update both
        // description strings as well as the assignment.
        target.loadStatusView = finder.castView(finder.<View>findRequiredView(source,
                R.id.load_status_view, "field 'loadStatusView'"), R.id.load_status_view, "field 'loadStatusView'");
        target.linearIndexHomeSearchBase = finder.castView(finder.<View>findRequiredView(source,
                R.id.linear_index_home_search_base, "field 'linearIndexHomeSearchBase'"),
                R.id.linear_index_home_search_base, "field 'linearIndexHomeSearchBase'");
        target.tvIndexHomeSearchRecommend = finder.castView(finder.<View>findRequiredView(source,
                R.id.tv_index_home_search_recommend, "field 'tvIndexHomeSearchRecommend'"),
                R.id.tv_index_home_search_recommend, "field 'tvIndexHomeSearchRecommend'");
        target.relativeIndexHomeSignBase = finder.castView(finder.<View>findRequiredView(source,
                R.id.relative_index_home_sign_base, "field 'relativeIndexHomeSignBase'"),
                R.id.relative_index_home_sign_base, "field 'relativeIndexHomeSignBase'");
        target.linearIndexHomeNotSignBase = finder.castView(finder.<View>findRequiredView(source,
                R.id.linear_index_home_not_sign_base, "field 'linearIndexHomeNotSignBase'"),
                R.id.linear_index_home_not_sign_base, "field 'linearIndexHomeNotSignBase'");
        target.imgIndexHomeNotSignPic = finder.castView(finder.<View>findRequiredView(source,
                R.id.img_index_home_not_sign_pic, "field 'imgIndexHomeNotSignPic'"),
                R.id.img_index_home_not_sign_pic, "field 'imgIndexHomeNotSignPic'");
        target.imgIndexHomeNotSignPic2 = finder.castView(finder.<View>findRequiredView(source,
                R.id.img_index_home_not_sign_pic2, "field 'imgIndexHomeNotSignPic2'"),
                R.id.img_index_home_not_sign_pic2, "field 'imgIndexHomeNotSignPic2'");
        target.tvIndexHomeNotSignRemind = finder.castView(finder.<View>findRequiredView(source,
                R.id.tv_index_home_not_sign_remind, "field 'tvIndexHomeNotSignRemind'"),
                R.id.tv_index_home_not_sign_remind, "field 'tvIndexHomeNotSignRemind'");
        target.linearIndexHomeSignBase = finder.castView(finder.<View>findRequiredView(source,
                R.id.linear_index_home_sign_base, "field 'linearIndexHomeSignBase'"),
                R.id.linear_index_home_sign_base, "field 'linearIndexHomeSignBase'");
        target.gfIndexHomeSignPic = finder.castView(finder.<View>findRequiredView(source,
                R.id.gf_index_home_sign_pic, "field 'gfIndexHomeSignPic'"),
                R.id.gf_index_home_sign_pic, "field 'gfIndexHomeSignPic'");
        // Fields declared as plain View skip castView because findRequiredView already returns a
        // View. The same holds for vIndexHomeMsgPoint and viewIndexHomePopClose.
        target.layoutTitleStyle4Base = finder.findRequiredView(source,
                R.id.layout_title_style4_base, "field 'layoutTitleStyle4Base'");
        target.searchEditBorderLayout = finder.castView(finder.<View>findRequiredView(source,
                R.id.search_edit_border_layout, "field 'searchEditBorderLayout'"),
                R.id.search_edit_border_layout, "field 'searchEditBorderLayout'");
        target.linearIndexHomeMsgBase = finder.castView(finder.<View>findRequiredView(source,
                R.id.linear_index_home_msg_base, "field 'linearIndexHomeMsgBase'"),
                R.id.linear_index_home_msg_base, "field 'linearIndexHomeMsgBase'");
        target.vIndexHomeMsgPoint = finder.findRequiredView(source,
                R.id.v_index_home_msg_point, "field 'vIndexHomeMsgPoint'");
        target.linearIndexHomeMsgBase2 = finder.castView(finder.<View>findRequiredView(source,
                R.id.linear_index_home_msg_base2, "field 'linearIndexHomeMsgBase2'"),
                R.id.linear_index_home_msg_base2, "field 'linearIndexHomeMsgBase2'");
        target.indexHomeStrategyBase = finder.castView(finder.<View>findRequiredView(source,
                R.id.index_home_strategy_base, "field 'indexHomeStrategyBase'"),
                R.id.index_home_strategy_base, "field 'indexHomeStrategyBase'");
        target.linearIndexHomeStrategyBtn = finder.castView(finder.<View>findRequiredView(source,
                R.id.linear_index_home_strategy_btn, "field 'linearIndexHomeStrategyBtn'"),
                R.id.linear_index_home_strategy_btn, "field 'linearIndexHomeStrategyBtn'");
        target.indexHomeCategoryRoot = finder.castView(finder.<View>findRequiredView(source,
                R.id.index_home_category_root, "field 'indexHomeCategoryRoot'"),
                R.id.index_home_category_root, "field 'indexHomeCategoryRoot'");
        target.frameIndexHomeTabBase = finder.castView(finder.<View>findRequiredView(source,
                R.id.frame_index_home_tab_base, "field 'frameIndexHomeTabBase'"),
                R.id.frame_index_home_tab_base, "field 'frameIndexHomeTabBase'");
        // The field name does not follow the id here: indexHomeNewTopBase is bound to
        // index_home_search_base. The fragment returns it from both getSearchBar and getTopBase.
        target.indexHomeNewTopBase = finder.castView(finder.<View>findRequiredView(source,
                R.id.index_home_search_base, "field 'indexHomeNewTopBase'"),
                R.id.index_home_search_base, "field 'indexHomeNewTopBase'");
        target.indexHomeNewSubBase = finder.castView(finder.<View>findRequiredView(source,
                R.id.index_home_new_sub_base, "field 'indexHomeNewSubBase'"),
                R.id.index_home_new_sub_base, "field 'indexHomeNewSubBase'");
        target.indexHomeViewPager = finder.castView(finder.<View>findRequiredView(source,
                R.id.index_home_view_pager, "field 'indexHomeViewPager'"),
                R.id.index_home_view_pager, "field 'indexHomeViewPager'");
        target.linearFloatClose = finder.castView(finder.<View>findRequiredView(source,
                R.id.linear_float_close, "field 'linearFloatClose'"),
                R.id.linear_float_close, "field 'linearFloatClose'");
        // Another field whose name differs from its id: the floating ad image is bound to
        // image_float_index_ad.
        target.imageFloatContent = finder.castView(finder.<View>findRequiredView(source,
                R.id.image_float_index_ad, "field 'imageFloatContent'"),
                R.id.image_float_index_ad, "field 'imageFloatContent'");
        target.homeLoginTipView = finder.castView(finder.<View>findRequiredView(source,
                R.id.login_tip_view, "field 'homeLoginTipView'"),
                R.id.login_tip_view, "field 'homeLoginTipView'");
        target.linearIndexHomeCategoryPickRemind = finder.castView(finder.<View>findRequiredView(source,
                R.id.linear_index_home_category_pick_remind, "field 'linearIndexHomeCategoryPickRemind'"),
                R.id.linear_index_home_category_pick_remind, "field 'linearIndexHomeCategoryPickRemind'");
        // imgIndexHomeDeploy is the view whose clicks open and close the category pop in the
        // fragment. It is bound by the category-pick picture id.
        target.imgIndexHomeDeploy = finder.castView(finder.<View>findRequiredView(source,
                R.id.img_index_home_category_pick_pic, "field 'imgIndexHomeDeploy'"),
                R.id.img_index_home_category_pick_pic, "field 'imgIndexHomeDeploy'");
        // The category pop container and the grid inside it are bound by ids that differ from
        // their field names. The fragment shows and hides this container and animates the grid.
        target.linearIndexHomePopBase = finder.castView(finder.<View>findRequiredView(source,
                R.id.index_home_category_pop_base, "field 'linearIndexHomePopBase'"),
                R.id.index_home_category_pop_base, "field 'linearIndexHomePopBase'");
        target.gridViewIndexHomePop = finder.castView(finder.<View>findRequiredView(source,
                R.id.index_home_grid_pop_category, "field 'gridViewIndexHomePop'"),
                R.id.index_home_grid_pop_category, "field 'gridViewIndexHomePop'");
        // This is the last required view: the tap area that closes the category pop in the
        // fragment.
        target.viewIndexHomePopClose = finder.findRequiredView(source,
                R.id.index_home_v_pop_close, "field 'viewIndexHomePopClose'");
    }

    /**
     * Sets all thirty fields back to null so the fragment holds no references into the destroyed
     * view hierarchy. After this, fragment code that touches these fields meets null until bind
     * runs again.
     */
    @Override
    public void unbind(T target) {
        target.loadStatusView = null;
        target.linearIndexHomeSearchBase = null;
        target.tvIndexHomeSearchRecommend = null;
        target.relativeIndexHomeSignBase = null;
        target.linearIndexHomeNotSignBase = null;
        target.imgIndexHomeNotSignPic = null;
        target.imgIndexHomeNotSignPic2 = null;
        target.tvIndexHomeNotSignRemind = null;
        target.linearIndexHomeSignBase = null;
        target.gfIndexHomeSignPic = null;
        target.layoutTitleStyle4Base = null;
        target.searchEditBorderLayout = null;
        target.linearIndexHomeMsgBase = null;
        target.vIndexHomeMsgPoint = null;
        target.linearIndexHomeMsgBase2 = null;
        target.indexHomeStrategyBase = null;
        target.linearIndexHomeStrategyBtn = null;
        target.indexHomeCategoryRoot = null;
        target.frameIndexHomeTabBase = null;
        target.indexHomeNewTopBase = null;
        target.indexHomeNewSubBase = null;
        target.indexHomeViewPager = null;
        target.linearFloatClose = null;
        target.imageFloatContent = null;
        target.homeLoginTipView = null;
        target.linearIndexHomeCategoryPickRemind = null;
        target.imgIndexHomeDeploy = null;
        target.linearIndexHomePopBase = null;
        target.gridViewIndexHomePop = null;
        target.viewIndexHomePopClose = null;
    }
}
