/*
 * Callbacks a pre-search page implements to receive its history, hot words, banners and rank words
 * from its presenter.
 */
package com.galnetia.shoppingguide.page.search0724.contract;

import com.dtk.lib_base.entity.SearchBannerBean;
import com.dtk.lib_base.entity.SearchRankBean;
import com.galnetia.shoppingguide.model.db.Goods_Search_History;
import com.galnetia.shoppingguide.model.db.Goods_Search_Hot_New;

import java.util.List;

/**
 * 预搜索: the pre-search pages of the search page and what their presenter hands them.
 */
public interface SearchPreContract {

    interface SearchPreView {

        /**
         * Does nothing by default, so a page shows failure messages only if it overrides this.
         */
        default void showMessage(String msg) {
        }

        void onHistoryLoaded(List<Goods_Search_History> list);

        void onHotSearchLoaded(List<Goods_Search_Hot_New> list);

        void onBannerLoaded(List<SearchBannerBean> list);

        void onRankLoaded(List<SearchRankBean> list);
    }
}
