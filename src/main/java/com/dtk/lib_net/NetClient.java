/*
 * Holds one shared Retrofit. Its OkHttp interceptor moves each request that carries a "urlname"
 * header onto the base that ApiConfig gives for that name. Its call adapter wraps RxJava2's
 * adapter so that Observable results arrive on the Android main thread. getInstance creates the
 * holder lazily, and the holder builds its Retrofit once, with the "base" entry as the default
 * base URL.
 */
package com.dtk.lib_net;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's Retrofit: the "urlname" header of each call picks its base from ApiConfig, calls run
 * on the io scheduler and their results come back on the main thread.
 */
public class NetClient {
    /**
     * Volatile so that the double-checked lock in getInstance gives other threads a fully built
     * client.
     */
    private static volatile NetClient instance;
    private final Retrofit retrofit = newRetrofit();

    public static NetClient getInstance() {
        if (instance == null) {
            synchronized (NetClient.class) {
                if (instance == null) {
                    instance = new NetClient();
                }
            }
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public static Retrofit newRetrofit() {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            String urlName = request.header("urlname");
            if (urlName == null) {
                return chain.proceed(request);
            }
            HttpUrl base = ApiConfig.baseUrl(urlName);
            // Scheme, host and port come from the named base, and the query stays as the request
            // had it. The leading slash is dropped because the base path ends in one: for urlname
            // cms_java and path /goods/list, the path becomes /cms_java/goods/list.
            HttpUrl url = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port())
                    .encodedPath(base.encodedPath() + request.url().encodedPath().substring(1)).build();
            // The header is removed, so it only steers routing and is never sent to the server.
            return chain.proceed(request.newBuilder().removeHeader("urlname").url(url).build());
        }).build();
        return new Retrofit.Builder().baseUrl(ApiConfig.baseUrl("base")).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new MainThreadCallAdapterFactory())
                .build();
    }

    private static class MainThreadCallAdapterFactory extends CallAdapter.Factory {
        private final RxJava2CallAdapterFactory rx = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io());

        @Override
        @SuppressWarnings("unchecked")
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            final CallAdapter<Object, Object> adapter = (CallAdapter<Object, Object>) rx.get(returnType, annotations, retrofit);
            // Types other than Observable, such as Single or Flowable, keep rx's adapter as it is:
            // they subscribe on io but do not switch threads for their results.
            if (adapter == null || getRawType(returnType) != Observable.class) {
                return adapter;
            }
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return adapter.responseType();
                }

                @Override
                public Object adapt(retrofit2.Call<Object> call) {
                    // The io subscription comes from rx's adapter; only the delivery of results
                    // moves to the main thread here.
                    return ((Observable<?>) adapter.adapt(call)).observeOn(AndroidSchedulers.mainThread());
                }
            };
        }
    }
}
