/*
 * Connects the detail fragment's fields to the views of its inflated layout and later releases
 * them. bind looks up each view by resource id in the source with findRequiredView, which fails
 * with the given field description if the id is absent, then uses castView to convert it to the
 * type of the target field; fields declared as plain View take the result directly. unbind sets
 * the same fields back to null, so bind must run after the layout exists and before any field is
 * read, and unbind after the fragment stops using its views.
 */
package com.galnetia.shoppingguide.page.detail0715.detailpdd;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app626447.R;
import com.galnetia.shoppingguide.widget.recycler.BetterRecyclerView;

/**
 * The bound on T lets the binder serve the fragment or any subclass of it; because it writes the
 * fields directly, those fields must stay non-private and the binder must stay in the fragment's
 * package.
 */
public class GoodsDetailsPddFragment$$ViewBinder<T extends com.galnetia.shoppingguide
        .page.detail0715.detailpdd.GoodsDetailsPddFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is independent, so the order of the pairs below has no effect on the result; the
     * quoted string only labels the field in the error raised for a missing or wrongly typed view.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Scratch holder reused for every lookup before its result is cast and stored.
        View view;
        // Fields declared as View skip castView, since any view can be stored in them.
        view = finder.findRequiredView(source, R.id.view_title_bar_fix,
                "field 'viewTitleBarFix'");
        target.viewTitleBarFix = view;
        view = finder.findRequiredView(source, R.id.relative_goods_detail_top_base,
                "field 'relativeGoodsDetailTopBase'");
        // castView infers the target type from the field, here RelativeLayout; the element in the
        // layout must be that type or a subclass of it.
        target.relativeGoodsDetailTopBase = finder.castView(view, R.id
                .relative_goods_detail_top_base, "field 'relativeGoodsDetailTopBase'");
        view = finder.findRequiredView(source, R.id.linear_title_bac, "field 'linearTitleBac'");
        target.linearTitleBac = finder.castView(view, R.id.linear_title_bac, "field " +
                "'linearTitleBac'");
        view = finder.findRequiredView(source, R.id.view_title_cut_line,
                "field 'viewTitleCutLine'");
        target.viewTitleCutLine = view;
        view = finder.findRequiredView(source, R.id.linear_detail_indicator1,
                "field 'linearDetailIndicator1'");
        target.linearDetailIndicator1 = finder.castView(view, R.id.linear_detail_indicator1,
                "field" +
                        " 'linearDetailIndicator1'");
        view = finder.findRequiredView(source, R.id.tv_detail_indicator1,
                "field 'tvDetailIndicator1'");
        target.tvDetailIndicator1 = finder.castView(view, R.id.tv_detail_indicator1, "field" +
                " 'tvDetailIndicator1'");
        view = finder.findRequiredView(source, R.id.view_detail_indicator1,
                "field 'viewDetailIndicator1'");
        target.viewDetailIndicator1 = view;
        view = finder.findRequiredView(source, R.id.linear_detail_indicator2,
                "field 'linearDetailIndicator2'");
        target.linearDetailIndicator2 = finder.castView(view, R.id.linear_detail_indicator2,
                "field" +
                        " 'linearDetailIndicator2'");
        view = finder.findRequiredView(source, R.id.tv_detail_indicator2,
                "field 'tvDetailIndicator2'");
        target.tvDetailIndicator2 = finder.castView(view, R.id.tv_detail_indicator2, "field" +
                " 'tvDetailIndicator2'");
        view = finder.findRequiredView(source, R.id.view_detail_indicator2,
                "field 'viewDetailIndicator2'");
        target.viewDetailIndicator2 = view;
        view = finder.findRequiredView(source, R.id.linear_detail_indicator3,
                "field 'linearDetailIndicator3'");
        target.linearDetailIndicator3 = finder.castView(view, R.id.linear_detail_indicator3,
                "field" +
                        " 'linearDetailIndicator3'");
        view = finder.findRequiredView(source, R.id.tv_detail_indicator3,
                "field 'tvDetailIndicator3'");
        target.tvDetailIndicator3 = finder.castView(view, R.id.tv_detail_indicator3, "field" +
                " 'tvDetailIndicator3'");
        view = finder.findRequiredView(source, R.id.view_detail_indicator3,
                "field 'viewDetailIndicator3'");
        target.viewDetailIndicator3 = view;
        view = finder.findRequiredView(source, R.id.v_detail_indicator3_cut,
                "field 'vDetailIndicator3Cut'");
        target.vDetailIndicator3Cut = view;
        view = finder.findRequiredView(source, R.id.linear_detail_indicator4,
                "field 'linearDetailIndicator4'");
        target.linearDetailIndicator4 = finder.castView(view, R.id.linear_detail_indicator4,
                "field" +
                        " 'linearDetailIndicator4'");
        view = finder.findRequiredView(source, R.id.tv_detail_indicator4,
                "field 'tvDetailIndicator4'");
        target.tvDetailIndicator4 = finder.castView(view, R.id.tv_detail_indicator4, "field" +
                " 'tvDetailIndicator4'");
        view = finder.findRequiredView(source, R.id.view_detail_indicator4,
                "field 'viewDetailIndicator4'");
        target.viewDetailIndicator4 = view;
        view = finder.findRequiredView(source, R.id.relative_title_back,
                "field 'relativeTitleBack'");
        target.relativeTitleBack = finder.castView(view, R.id.relative_title_back, "field" +
                " 'relativeTitleBack'");
        view = finder.findRequiredView(source, R.id.view_title_left_bac,
                "field 'viewTitleLeftBac'");
        target.viewTitleLeftBac = view;
        view = finder.findRequiredView(source, R.id.image_title_left,
                "field 'imageTitleLeft'");
        target.imageTitleLeft = finder.castView(view, R.id.image_title_left, "field " +
                "'imageTitleLeft'");
        view = finder.findRequiredView(source, R.id.relative_title_more,
                "field 'relativeTitleMore'");
        target.relativeTitleMore = finder.castView(view, R.id.relative_title_more, "field" +
                " 'relativeTitleMore'");
        view = finder.findRequiredView(source, R.id.view_title_right_bac,
                "field 'viewTitleRightBac'");
        target.viewTitleRightBac = view;
        view = finder.findRequiredView(source, R.id.image_title_right,
                "field 'imageTitleRight'");
        target.imageTitleRight = finder.castView(view, R.id.image_title_right, "field " +
                "'imageTitleRight'");
        // The layout must declare the BetterRecyclerView widget itself under this id, since a
        // plain RecyclerView would not pass the cast to the field type.
        view = finder.findRequiredView(source, R.id.recycler_goods_detail,
                "field 'recyclerGoodsDetail'");
        target.recyclerGoodsDetail = finder.castView(view, R.id.recycler_goods_detail, "field" +
                " 'recyclerGoodsDetail'");
        // The resource id and the field name differ here; the description uses the field name, so
        // an error message points at the Java field rather than the id.
        view = finder.findRequiredView(source, R.id.linear_float_to_top,
                "field 'linearFloatBtnToTop'");
        target.linearFloatBtnToTop = finder.castView(view, R.id.linear_float_to_top, "field " +
                "'linearFloatBtnToTop'");
        view = finder.findRequiredView(source, R.id.v_detail_indicator3_cut2,
                "field 'vDetailIndicator3Cut2'");
        target.vDetailIndicator3Cut2 = view;
        // Container for the comments child fragment; like every other lookup it is required, so
        // the layout must contain it even though it starts hidden.
        view = finder.findRequiredView(source, R.id.detail_fg_content, "field 'detailFgContent'");
        target.detailFgContent = finder.castView(view, R.id.detail_fg_content, "field " +
                "'detailFgContent'");
    }

    /**
     * Clears every field that bind sets, one for one; a field added to bind needs a matching line
     * here, or the fragment keeps a reference to that view after its layout is discarded.
     */
    @Override
    public void unbind(T target) {
        target.viewTitleBarFix = null;
        target.relativeGoodsDetailTopBase = null;
        target.linearTitleBac = null;
        target.viewTitleCutLine = null;
        target.linearDetailIndicator1 = null;
        target.tvDetailIndicator1 = null;
        target.viewDetailIndicator1 = null;
        target.linearDetailIndicator2 = null;
        target.tvDetailIndicator2 = null;
        target.viewDetailIndicator2 = null;
        target.linearDetailIndicator3 = null;
        target.tvDetailIndicator3 = null;
        target.viewDetailIndicator3 = null;
        target.vDetailIndicator3Cut = null;
        target.linearDetailIndicator4 = null;
        target.tvDetailIndicator4 = null;
        target.viewDetailIndicator4 = null;
        target.relativeTitleBack = null;
        target.viewTitleLeftBac = null;
        target.imageTitleLeft = null;
        target.relativeTitleMore = null;
        target.viewTitleRightBac = null;
        target.imageTitleRight = null;
        // Nulling the field drops only the fragment's reference; the adapter and scroll listener
        // stay attached to the list view itself.
        target.recyclerGoodsDetail = null;
        target.linearFloatBtnToTop = null;
        target.vDetailIndicator3Cut2 = null;
        target.detailFgContent = null;
    }
}
