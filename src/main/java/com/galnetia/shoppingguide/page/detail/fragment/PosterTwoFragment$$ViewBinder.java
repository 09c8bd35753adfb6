/*
 * Copies the poster fragment's view references out of its layout and clears them again afterwards.
 * bind() looks up each of thirteen views in source by id, casts it to the field's declared type
 * and stores it on the target. unbind() sets the same thirteen fields back to null. bind has to
 * run before the fragment touches any of these fields. After unbind, any code that reads them has
 * to allow for null.
 */
package com.galnetia.shoppingguide.page.detail.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app626447.R;

public class PosterTwoFragment$$ViewBinder<T extends PosterTwoFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup and cast is one pair, using the id and a description of the field. ButterKnife's
     * findRequiredView throws if the id is absent from source, and the description names the field
     * in that error. A layout missing any of these ids therefore fails here, not later at the
     * point of use.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.poster_pic_1, "field 'posterPic1'");
        target.posterPic1 = finder.castView(view, R.id.poster_pic_1, "field 'posterPic1'");
        view = finder.findRequiredView(source, R.id.poster_pic_2, "field 'posterPic2'");
        target.posterPic2 = finder.castView(view, R.id.poster_pic_2, "field 'posterPic2'");
        view = finder.findRequiredView(source, R.id.tv_tip1, "field 'tvTip1'");
        target.tvTip1 = finder.castView(view, R.id.tv_tip1, "field 'tvTip1'");
        view = finder.findRequiredView(source, R.id.tv_price_pre, "field 'tvPricePre'");
        target.tvPricePre = finder.castView(view, R.id.tv_price_pre, "field 'tvPricePre'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tv_price_origin, "field 'tvPriceOrigin'");
        target.tvPriceOrigin = finder.castView(view, R.id.tv_price_origin, "field 'tvPriceOrigin'");
        view = finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'");
        target.tvCoupon = finder.castView(view, R.id.tv_coupon, "field 'tvCoupon'");
        view = finder.findRequiredView(source, R.id.layout_coupon, "field 'layoutCoupon'");
        target.layoutCoupon = finder.castView(view, R.id.layout_coupon, "field 'layoutCoupon'");
        view = finder.findRequiredView(source, R.id.img_goods_channel, "field 'imgGoodsChannel'");
        target.imgGoodsChannel = finder.castView(view, R.id.img_goods_channel, "field 'imgGoodsChannel'");
        view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
        target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
        view = finder.findRequiredView(source, R.id.tv_limit_date, "field 'tvLimitDate'");
        target.tvLimitDate = finder.castView(view, R.id.tv_limit_date, "field 'tvLimitDate'");
        view = finder.findRequiredView(source, R.id.layout_goods_info, "field 'layoutGoodsInfo'");
        target.layoutGoodsInfo = finder.castView(view, R.id.layout_goods_info, "field 'layoutGoodsInfo'");
        // The id here is img_qr_share1, but the field is imgQrShare, so the description string
        // names the field, not the id.
        view = finder.findRequiredView(source, R.id.img_qr_share1, "field 'imgQrShare'");
        target.imgQrShare = finder.castView(view, R.id.img_qr_share1, "field 'imgQrShare'");
    }

    /**
     * Clears every field that bind set, so the fragment keeps no view references after release.
     * This is why the QR methods in the fragment test imgQrShare for null.
     */
    @Override
    public void unbind(T target) {
        target.posterPic1 = null;
        target.posterPic2 = null;
        target.tvTip1 = null;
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
    }
}
