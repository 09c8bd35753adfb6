package com.galnetia.shoppingguide.page.detail.bean;

import com.dtk.lib_base.entity.goods.NormGoodsBean;

import java.util.List;

/**
 * 热销推荐: the goods a detail page recommends under it.
 */
public class RecommendHotBean {
    /**
     * The recommended goods, in the order the server lists them.
     */
    private List<NormGoodsBean> sales;

    public List<NormGoodsBean> getSales() {
        return sales;
    }
}
