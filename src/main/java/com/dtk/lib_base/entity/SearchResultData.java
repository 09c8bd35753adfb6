package com.dtk.lib_base.entity;

import com.dtk.lib_base.entity.goods.NormGoodsBean;

import java.util.List;

/**
 * One page of search results and the number of all matches.
 */
public class SearchResultData {
    private List<NormGoodsBean> list;
    /**
     * Counts all matches, while list holds only this page.
     */
    private int total;

    public List<NormGoodsBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
