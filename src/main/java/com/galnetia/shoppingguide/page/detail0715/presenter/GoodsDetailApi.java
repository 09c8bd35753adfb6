/*
 * Declares the Retrofit GET calls of the goods detail screen. Each call takes its query from a
 * string map that the caller builds, and returns an RxJava Observable of the server's BaseResult
 * wrapper around the payload. Every call carries a urlname header: base on five of them and cms_go
 * on the two detail calls under /dtk_go_app_api.
 */
package com.galnetia.shoppingguide.page.detail0715.presenter;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.CommentIntroResponse;
import com.dtk.lib_base.entity.JdGoodsDetailBean;
import com.dtk.lib_base.entity.PddGoodsDetailBean;
import com.dtk.lib_base.entity.ShopInfoResponse;
import com.galnetia.shoppingguide.page.detail.bean.DetailPicBean;
import com.galnetia.shoppingguide.page.detail.bean.GoodsDetailNewBean;
import com.galnetia.shoppingguide.page.detail.bean.RecommendHotBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;

/**
 * The goods detail calls: each platform's detail (by id), and the Taobao detail's shop, comment
 * intro and detail pictures (by goods_id) and hot recommendations (by id).
 */
public interface GoodsDetailApi {

    /**
     * The map's entries go into the query as they are, and Retrofit's QueryMap rejects a null
     * value in the map.
     */
    @Headers({"urlname:base"})
    @GET("/?r=goods/detail")
    Observable<BaseResult<GoodsDetailNewBean>> getGoodsDetail(@QueryMap Map<String, String> params);

    /**
     * This call takes the same query map form as getGoodsDetail but returns its own detail bean,
     * so a subscriber must handle each payload type.
     */
    @Headers({"urlname:cms_go"})
    @GET("/dtk_go_app_api/cms/v1/jd/goods-detail")
    Observable<BaseResult<JdGoodsDetailBean>> getJdGoodsDetail(@QueryMap Map<String, String> params);

    @Headers({"urlname:cms_go"})
    @GET("/dtk_go_app_api/cms/pdd/v1/goods-detail")
    Observable<BaseResult<PddGoodsDetailBean>> getPddGoodsDetail(@QueryMap Map<String, String> params);

    @Headers({"urlname:base"})
    @GET("/?r=goods/shop-info")
    Observable<BaseResult<ShopInfoResponse>> getShopInfo(@QueryMap Map<String, String> params);

    @Headers({"urlname:base"})
    @GET("/?r=goods/comment-intro")
    Observable<BaseResult<CommentIntroResponse>> getCommentIntro(@QueryMap Map<String, String> params);

    /**
     * The payload is a bare list, so the result's data is the list of pictures itself.
     */
    @Headers({"urlname:base"})
    @GET("/?r=goods/detail-pics")
    Observable<BaseResult<List<DetailPicBean>>> getDetailPics(@QueryMap Map<String, String> params);

    @Headers({"urlname:base"})
    @GET("/?r=goods/recommend-hot")
    Observable<BaseResult<RecommendHotBean>> getRecommendHot(@QueryMap Map<String, String> params);
}
