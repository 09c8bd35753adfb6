/*
 * Holds one SearchExApi proxy built from NetClient's Retrofit and exposes six of its endpoints
 * under shorter names. Each method passes the caller's map straight through and returns the
 * Observable unchanged, leaving subscription and threading to the caller. As an enum with a single
 * INSTANCE, it creates the proxy once, when the class is first used.
 */
package com.galnetia.shoppingguide.page.search0724.net;

import com.galnetia.shoppingguide.model.db.Goods_Search_Hot_New;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.SearchBannerBean;
import com.dtk.lib_base.entity.SearchRankBean;
import com.dtk.lib_base.entity.SearchResultData;
import com.dtk.lib_base.entity.SearchResultSubFilterWords;
import com.dtk.lib_base.entity.SearchWordRelativeBean;
import com.dtk.lib_net.NetClient;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public enum SearchExRepository {
    INSTANCE;

    /**
     * Built during enum initialization, so NetClient must be ready before INSTANCE is first
     * touched; a failure here surfaces as an initialization error of the enum.
     */
    private SearchExApi api = NetClient.getInstance().getRetrofit().create(SearchExApi.class);

    public Observable<BaseResult<List<Goods_Search_Hot_New>>> fetchHotSearch(Map<String, String> requestParams) {

        return api.getHotSearchList(requestParams);

    }

    public Observable<BaseResult<List<SearchBannerBean>>> fetchSearchBanner(Map<String, String> requestParams) {

        return api.getSearchBannerList(requestParams);

    }

    public Observable<BaseResult<List<SearchRankBean>>> fetchSearchRank(Map<String, String> requestParams) {

        return api.getSearchRankList(requestParams);

    }

    public Observable<BaseResult<SearchResultData>> searchTb(Map<String, String> requestParams) {

        return api.searchTbPhp(requestParams);

    }

    public Observable<BaseResult<List<SearchWordRelativeBean>>> fetchCompleteSearchWords(Map<String, String> requestParams) {

        return api.getCompleteSearchWordsList(requestParams);

    }

    public Observable<BaseResult<SearchResultSubFilterWords>> fetchSubFilter(Map<String, String> requestParams) {

        return api.getSubFilterList(requestParams);

    }

}
