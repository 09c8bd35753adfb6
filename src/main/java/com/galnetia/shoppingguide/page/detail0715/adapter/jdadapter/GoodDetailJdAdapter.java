/*
 * Fills the shared goods detail rows for a JD goods. It starts the base adapter with a fresh
 * PriceInfo, and setJdGoodsDetail later turns the JD bean into the gallery, title and price rows,
 * using JD's price type string. Its three listener interfaces are adapted onto the base adapter's
 * listeners through method references, so the page can use JD-named callbacks.
 */
package com.galnetia.shoppingguide.page.detail0715.adapter.jdadapter;

import android.content.Context;

import com.dataoke.shoppingguide.app626447.R;
import com.dtk.lib_base.entity.CommentIntroResponse;
import com.dtk.lib_base.entity.JdGoodsDetailBean;
import com.galnetia.shoppingguide.page.detail0715.adapter.RecGoodDetailNewAdapter;
import com.galnetia.shoppingguide.page.detail0715.model.BannerInfo;
import com.galnetia.shoppingguide.page.detail0715.model.FooterModel;
import com.galnetia.shoppingguide.page.detail0715.model.GoodsInfo;
import com.galnetia.shoppingguide.page.detail0715.model.LabelInfo;
import com.galnetia.shoppingguide.page.detail0715.model.PicListModel;
import com.galnetia.shoppingguide.page.detail0715.model.PriceInfo;

/**
 * The goods detail rows of a JD goods, filled from its JdGoodsDetailBean.
 */
public class GoodDetailJdAdapter extends RecGoodDetailNewAdapter {

    public interface CommentsRequestListener {
        void onCommentsRequest();
    }

    public interface OnBackToTopListener {
        void onBackToTop();
    }

    public interface RightsClickListener {
        void onRightsClick();
    }

    /**
     * Price is not a constructor argument; the price row stays as a fresh PriceInfo leaves it
     * until setJdGoodsDetail runs.
     */
    public GoodDetailJdAdapter(Context context, GoodsInfo goodsInfo, LabelInfo labelInfo, BannerInfo shopInfo,
                               CommentIntroResponse commentIntro, PicListModel detailPics, FooterModel footer) {
        super(context, goodsInfo, labelInfo, new PriceInfo(), shopInfo, commentIntro, detailPics, footer);
    }

    /**
     * Replaces the goods and price info, and each setter refreshes its own row. The bean's picture
     * list must not be null, because setPlatformGoods iterates it.
     */
    public void setJdGoodsDetail(JdGoodsDetailBean bean) {
        setPlatformGoods(bean.getTitle(), bean.getPic_list(), bean.getPrice(), bean.getOriginal_price(),
                bean.getQuan_price(), bean.getSell_num(), R.string.goods_detail_price_type_jd);
    }

    /**
     * The method reference captures this listener object now; calling again replaces it in the
     * base adapter.
     */
    public void setCommentsRequestListener(CommentsRequestListener listener) {
        setOnCommentsClickListener(listener::onCommentsRequest);
    }

    public void setOnBackToTopListener(OnBackToTopListener listener) {
        setBackToTopListener(listener::onBackToTop);
    }

    public void setRightsClickListener(RightsClickListener listener) {
        setOnPrivilegeClickListener(listener::onRightsClick);
    }
}
