/*
 * Half-price calls: today's rounds, and one round's goods in pages.
 */
package com.galnetia.shoppingguide.page.mrbj.presenter;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.SearchResultData;
import com.galnetia.shoppingguide.model.RushBuyRoundBean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * The half-price page's calls: today's rounds, and a round's goods in pages.
 */
public interface HalfFareApi {

    /**
     * Takes no parameters and returns the rounds as a list.
     */
    @Headers({"urlname:base"})
    @GET("/?r=halffare/rounds")
    Observable<BaseResult<List<RushBuyRoundBean>>> getRounds();

    /**
     * page is 1-based in its caller; round is the round value taken from the round bean.
     */
    @Headers({"urlname:base"})
    @GET("/?r=halffare/goods")
    Observable<BaseResult<SearchResultData>> getGoods(@Query("round") String round, @Query("page") int page,
                                                      @Query("page_size") int pageSize);
}
