package com.galnetia.shoppingguide.util;

import com.dtk.lib_net.NetClient;

import retrofit2.Retrofit;

/**
 * The Retrofit client of the Go-backed (cms_go) calls, apart from NetClient's.
 */
public class GoApiClientProvider {
    /**
     * Created eagerly when the class loads, so one Retrofit serves every caller for the app's
     * lifetime.
     */
    private static final GoApiClientProvider INSTANCE = new GoApiClientProvider();
    private final Retrofit retrofit = NetClient.newRetrofit();

    public static GoApiClientProvider getInstance() {
        return INSTANCE;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
