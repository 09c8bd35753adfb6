package com.galnetia.shoppingguide.page.detail0715.model;

import com.dtk.lib_base.entity.goods.NormGoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The last row of a goods detail: the hot goods it recommends.
 */
public class FooterModel {
    /**
     * Starts as an empty list rather than null; setSales stores the caller's list as given, not a
     * copy.
     */
    private List<NormGoodsBean> sales = new ArrayList<>();

    public List<NormGoodsBean> getSales() {
        return sales;
    }

    public void setSales(List<NormGoodsBean> sales) {
        this.sales = sales;
    }
}
