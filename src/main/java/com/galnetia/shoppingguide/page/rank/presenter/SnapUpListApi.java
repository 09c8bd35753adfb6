/*
 * Retrofit endpoint for a category's snap-up list: a GET whose query parameters come from the
 * caller, emitted as an RxJava Observable of the wrapped result.
 */
package com.galnetia.shoppingguide.page.rank.presenter;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.SnapUpListItemEntityPhp;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;

/**
 * 疯抢榜: a category's snap-up list (cid).
 */
public interface SnapUpListApi {

    @Headers({"urlname:base"})
    @GET("/?r=goods/snap-up-list")
    Observable<BaseResult<SnapUpListItemEntityPhp>> getSnapUpList(@QueryMap Map<String, String> params);
}
