/*
 * Connects each view field of PosterOneFragment to its view in the inflated layout and releases
 * them again. bind looks up every id in the given source, casts it to the field's declared type
 * and assigns it. unbind sets the same twelve fields back to null, so the fragment's null checks
 * on imgQrShare only find a view between the two calls.
 */
package com.galnetia.shoppingguide.page.detail.fragment;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app626447.R;

public class PosterOneFragment$$ViewBinder<T extends PosterOneFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws with the quoted field description when the id is absent, and
        // castView throws when the view is not the field's type, so any mismatch between this list
        // and the layout fails at bind time rather than later.
        target.posterPic1 = finder.castView(finder.findRequiredView(source, R.id.poster_pic_1, "field 'posterPic1'"), R.id.poster_pic_1, "field 'posterPic1'");
        target.tvPricePre = finder.castView(finder.findRequiredView(source, R.id.tv_price_pre, "field 'tvPricePre'"), R.id.tv_price_pre, "field 'tvPricePre'");
        target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
        target.tvPriceOrigin = finder.castView(finder.findRequiredView(source, R.id.tv_price_origin, "field 'tvPriceOrigin'"), R.id.tv_price_origin, "field 'tvPriceOrigin'");
        target.tvCoupon = finder.castView(finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'"), R.id.tv_coupon, "field 'tvCoupon'");
        target.layoutCoupon = finder.castView(finder.findRequiredView(source, R.id.layout_coupon, "field 'layoutCoupon'"), R.id.layout_coupon, "field 'layoutCoupon'");
        target.imgGoodsChannel = finder.castView(finder.findRequiredView(source, R.id.img_goods_channel, "field 'imgGoodsChannel'"), R.id.img_goods_channel, "field 'imgGoodsChannel'");
        target.tvGoodsName = finder.castView(finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'"), R.id.tv_goods_name, "field 'tvGoodsName'");
        target.tvLimitDate = finder.castView(finder.findRequiredView(source, R.id.tv_limit_date, "field 'tvLimitDate'"), R.id.tv_limit_date, "field 'tvLimitDate'");
        target.layoutGoodsInfo = finder.castView(finder.findRequiredView(source, R.id.layout_goods_info, "field 'layoutGoodsInfo'"), R.id.layout_goods_info, "field 'layoutGoodsInfo'");
        // The field name and the id differ here: imgQrShare is found under img_qr_share1.
        target.imgQrShare = finder.castView(finder.findRequiredView(source, R.id.img_qr_share1, "field 'imgQrShare'"), R.id.img_qr_share1, "field 'imgQrShare'");
        target.tvTip1 = finder.castView(finder.findRequiredView(source, R.id.tv_tip1, "field 'tvTip1'"), R.id.tv_tip1, "field 'tvTip1'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the fragment's references to the old view tree; any later use
        // of a field without a null check would then throw.
        target.posterPic1 = null;
        target.tvPricePre = null;
        target.tvPrice = null;
        target.tvPriceOrigin = null;
        target.tvCoupon = null;
        target.layoutCoupon = null;
        target.imgGoodsChannel = null;
        target.tvGoodsName = null;
        target.tvLimitDate = null;
        target.layoutGoodsInfo = null;
        target.imgQrShare = null;
        target.tvTip1 = null;
    }

}
