package com.galnetia.shoppingguide.config;

import com.galnetia.shoppingguide.model.SystemDt;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;

/**
 * The app config that the server hands out.
 */
public interface ConfigApi {

    /**
     * The leading slash starts the path at the host root, dropping any path the base URL has.
     */
    @Headers({"urlname:base"})
    @GET("/?r=system/config")
    Observable<SystemDt> getConfig();
}
