/*
 * Callbacks the Taobao detail page receives as its extra data loads: comment intro, shop, detail
 * pictures, hot recommendations and others-buy entries, each through its own setter, with errors
 * going to DetailView's onError.
 */
package com.galnetia.shoppingguide.page.detail0715.contract;

import com.dtk.lib_base.entity.CommentIntroResponse;
import com.dtk.lib_base.entity.DetailOthersBuyBean;
import com.dtk.lib_base.entity.ShopInfoResponse;
import com.galnetia.shoppingguide.page.detail.bean.DetailPicBean;
import com.galnetia.shoppingguide.page.detail.bean.RecommendHotBean;

import java.util.List;

/**
 * The Taobao goods detail page: what it loads around the goods detail.
 */
public interface GoodsDetailContract {

    /**
     * The interface fixes no order among these calls.
     */
    interface GoodsDetailView extends DetailContract.DetailView {
        void setCommentIntro(CommentIntroResponse commentIntroResponse);

        void setShopInfo(ShopInfoResponse.Shop shopInfo);

        void setDetailPics(List<DetailPicBean> detailPics);

        void setRecommendHot(RecommendHotBean bean);

        void setOthersBuy(List<DetailOthersBuyBean> resp);
    }
}
