package com.galnetia.shoppingguide.page.index.nine.presenter;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.SearchResultData;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;

/**
 * The 9.9 page's calls: its categories and the goods of a category in pages.
 */
public interface NineApi {

    @Headers({"urlname:base"})
    @GET("/?r=nine/categories")
    Observable<BaseResult<Categories>> getCategories();

    @Headers({"urlname:base"})
    @GET("/?r=nine/goods")
    Observable<BaseResult<SearchResultData>> getGoods(@QueryMap Map<String, String> params);

    /** The tabs, and the top navigation's entries, each opening its gather list. */
    class Categories {
        public List<Category> tabs;
        public List<Category> navigation;
    }

    class Category {
        /**
         * Sent as cid to getGoods and compared with a pushed link's cid.
         */
        public String id;
        public String name;
    }
}
