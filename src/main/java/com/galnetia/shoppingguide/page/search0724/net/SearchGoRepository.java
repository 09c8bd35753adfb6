/*
 * Single-instance counterpart of SearchExRepository that builds its SearchExApi proxy from
 * GoApiClientProvider's Retrofit and exposes only the two cms_go search endpoints, returning each
 * Observable unchanged for the caller to subscribe.
 */
package com.galnetia.shoppingguide.page.search0724.net;

import com.galnetia.shoppingguide.util.GoApiClientProvider;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.SearchResultJdData;
import com.dtk.lib_base.entity.SearchResultPddData;

import io.reactivex.Observable;

import java.util.Map;

public enum SearchGoRepository {
    INSTANCE;

    private SearchExApi api = GoApiClientProvider.getInstance().getRetrofit().create(SearchExApi.class);

    public Observable<BaseResult<SearchResultJdData>> searchJd(Map<String, String> requestParams) {

        return api.searchJdGo(requestParams);

    }

    public Observable<BaseResult<SearchResultPddData>> searchPdd(Map<String, String> requestParams) {

        return api.searchPddGo(requestParams);

    }

}
