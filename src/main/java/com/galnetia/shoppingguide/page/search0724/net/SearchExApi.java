/*
 * Declares the Retrofit endpoints the search pages call: hot words, banners, a hot-search ranking,
 * keyword completion, sub-filter words, purchase history, and three searches whose replies parse
 * into SearchResultData, SearchResultJdData or SearchResultPddData. Each method takes its
 * parameters as a query map and returns an RxJava Observable of BaseResult around the parsed
 * reply. Every method sends a urlname header (base, cms_java or cms_go) with a content type.
 * SearchExRepository and SearchGoRepository each build their own proxy of this interface from
 * different Retrofit instances.
 */
package com.galnetia.shoppingguide.page.search0724.net;

import com.galnetia.shoppingguide.model.db.Goods_Search_Hot_New;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.DetailOthersBuyBean;
import com.dtk.lib_base.entity.SearchBannerBean;
import com.dtk.lib_base.entity.SearchRankBean;
import com.dtk.lib_base.entity.SearchResultData;
import com.dtk.lib_base.entity.SearchResultJdData;
import com.dtk.lib_base.entity.SearchResultPddData;
import com.dtk.lib_base.entity.SearchResultSubFilterWords;
import com.dtk.lib_base.entity.SearchWordRelativeBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;

public interface SearchExApi {

    /**
     * With path "/", each map entry becomes a query parameter on the root URL, so the methods
     * mapped to "/" differ only in the map the caller passes and the type the reply is parsed
     * into; Retrofit rejects a null key or value in the map with an IllegalArgumentException.
     */
    @Headers({"urlname:base", "Content-Type: application/x-www-form-urlencoded; charset=utf-8"})
    @GET("/")
    Observable<BaseResult<List<Goods_Search_Hot_New>>> getHotSearchList(@QueryMap Map<String, String> requestParams);

    @Headers({"urlname:base", "Content-Type: application/x-www-form-urlencoded; charset=utf-8"})
    @GET("/")
    Observable<BaseResult<List<SearchBannerBean>>> getSearchBannerList(@QueryMap Map<String, String> requestParams);

    @Headers({"urlname:cms_java", "Content-Type: application/x-www-form-urlencoded; charset=utf-8"})
    @GET("/api/category/get-host-search-list")
    Observable<BaseResult<List<SearchRankBean>>> getSearchRankList(@QueryMap Map<String, String> requestParams);

    @Headers({"urlname:base", "Content-Type: application/x-www-form-urlencoded; charset=utf-8"})
    @GET("/")
    Observable<BaseResult<SearchResultData>> searchTbPhp(@QueryMap Map<String, String> requestParams);

    @Headers({"urlname:base", "Content-Type: application/x-www-form-urlencoded; charset=utf-8"})
    @GET("/")
    Observable<BaseResult<List<SearchWordRelativeBean>>> getCompleteSearchWordsList(@QueryMap Map<String, String> requestParams);

    @Headers({"urlname:base", "Content-Type: application/x-www-form-urlencoded; charset=utf-8"})
    @GET("/")
    Observable<BaseResult<SearchResultSubFilterWords>> getSubFilterList(@QueryMap Map<String, String> requestParams);

    /**
     * The three cms_go methods use fixed paths and a JSON content type, but they are still GET
     * requests, so their parameters travel only in the query string.
     */
    @Headers({"urlname:cms_go", "Content-Type: application/json; charset=utf-8"})
    @GET("/dtk_go_app_api/cms/v1/jd/goods-list")
    Observable<BaseResult<SearchResultJdData>> searchJdGo(@QueryMap Map<String, String> requestParams);

    @Headers({"urlname:cms_go", "Content-Type: application/json; charset=utf-8"})
    @GET("/dtk_go_app_api/cms/v1/get-goods-buy-history")
    Observable<BaseResult<List<DetailOthersBuyBean>>> getOthersBuyData(@QueryMap Map<String, String> requestParams);

    @Headers({"urlname:cms_go", "Content-Type: application/json; charset=utf-8"})
    @GET("/dtk_go_app_api/cms/pdd/v1/get-pdd-ddk-goods-search")
    Observable<BaseResult<SearchResultPddData>> searchPddGo(@QueryMap Map<String, String> requestParams);
}
