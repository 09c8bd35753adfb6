/*
 * Two Retrofit GET calls on the same path, told apart by the r query value. Each returns an
 * Observable of GoodsDCommentsResponse wrapped in BaseResult.
 */
package com.galnetia.shoppingguide.page.comments.presenter;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.GoodsDCommentsResponse;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * A goods' comments and its questions, by goods_id.
 */
public interface CommentsApi {

    /**
     * Both calls carry the same urlname header and take goods_id as a string.
     */
    @Headers({"urlname:base"})
    @GET("/?r=goods/comment-list")
    Observable<BaseResult<GoodsDCommentsResponse>> getComments(@Query("goods_id") String goodsId);

    @Headers({"urlname:base"})
    @GET("/?r=goods/question-list")
    Observable<BaseResult<GoodsDCommentsResponse>> getQuestions(@Query("goods_id") String goodsId);
}
