/*
 * Fills the shared goods detail rows for a Pinduoduo goods. The base adapter begins with a fresh
 * PriceInfo; setPddGoodsDetail then builds the gallery, title and price rows from the Pinduoduo
 * bean, with Pinduoduo's price type string. Its own three listener interfaces forward to the base
 * adapter's comments, back-to-top and privilege listeners through method references.
 */
package com.galnetia.shoppingguide.page.detail0715.adapter.pddadapter;

import android.content.Context;

import com.dataoke.shoppingguide.app626447.R;
import com.dtk.lib_base.entity.CommentIntroResponse;
import com.dtk.lib_base.entity.PddGoodsDetailBean;
import com.galnetia.shoppingguide.page.detail0715.adapter.RecGoodDetailNewAdapter;
import com.galnetia.shoppingguide.page.detail0715.model.BannerInfo;
import com.galnetia.shoppingguide.page.detail0715.model.FooterModel;
import com.galnetia.shoppingguide.page.detail0715.model.GoodsInfo;
import com.galnetia.shoppingguide.page.detail0715.model.LabelInfo;
import com.galnetia.shoppingguide.page.detail0715.model.PicListModel;
import com.galnetia.shoppingguide.page.detail0715.model.PriceInfo;

/**
 * The goods detail rows of a Pinduoduo goods, filled from its PddGoodsDetailBean.
 */
public class GoodDetailPddAdapter extends RecGoodDetailNewAdapter {

    public interface OnCommentsRequestListener {
        void onCommentsRequest();
    }

    public interface OnBackToTopListener {
        void onBackToTop();
    }

    public interface OnRightsClickListener {
        void onRightsClick();
    }

    /**
     * No price comes in here; the price row shows what a fresh PriceInfo holds until
     * setPddGoodsDetail is called.
     */
    public GoodDetailPddAdapter(Context context, GoodsInfo goodsInfo, LabelInfo labelInfo, BannerInfo shopInfo,
                                CommentIntroResponse commentIntro, PicListModel detailPics, FooterModel footer) {
        super(context, goodsInfo, labelInfo, new PriceInfo(), shopInfo, commentIntro, detailPics, footer);
    }

    /**
     * The bean's picture list is iterated by setPlatformGoods, so it must not be null; the gallery
     * is rebuilt on each call.
     */
    public void setPddGoodsDetail(PddGoodsDetailBean bean) {
        setPlatformGoods(bean.getTitle(), bean.getPic_list(), bean.getPrice(), bean.getOriginal_price(),
                bean.getQuan_price(), bean.getSell_num(), R.string.goods_detail_price_type_pdd);
    }

    /**
     * The listener object is captured when this runs; a later call replaces it in the base
     * adapter.
     */
    public void setOnCommentsRequestListener(OnCommentsRequestListener listener) {
        setOnCommentsClickListener(listener::onCommentsRequest);
    }

    public void setOnBackToTopListener(OnBackToTopListener listener) {
        setBackToTopListener(listener::onBackToTop);
    }

    public void setOnRightsClickListener(OnRightsClickListener listener) {
        setOnPrivilegeClickListener(listener::onRightsClick);
    }
}
