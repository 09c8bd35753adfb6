package com.galnetia.shoppingguide.page.index.things;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.GoodsThingsBean;
import com.dtk.lib_base.entity.ThingsCategoryBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;

/**
 * The good-things tab's calls: its categories and a child category's items (cid, page, page_size).
 */
public interface ThingsApi {

    /**
     * Both calls carry the same urlname header. The route is set in the r query value.
     */
    @Headers({"urlname:base"})
    @GET("/?r=things/categories")
    Observable<BaseResult<ThingsCategoryBean>> getCategories();

    /**
     * Each map entry (cid, page, page_size) becomes a query parameter after r.
     */
    @Headers({"urlname:base"})
    @GET("/?r=things/goods")
    Observable<BaseResult<GoodsThingsBean>> getGoods(@QueryMap Map<String, String> params);
}
