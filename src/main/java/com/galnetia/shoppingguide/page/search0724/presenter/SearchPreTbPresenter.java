package com.galnetia.shoppingguide.page.search0724.presenter;

import android.content.Context;

import com.galnetia.shoppingguide.page.search0724.net.SearchExRepository;

import java.util.HashMap;

/**
 * The Taobao pre-search page's presenter: besides history and hot words, the banner and the rank
 * list.
 */
public class SearchPreTbPresenter extends SearchPrePresenter {

    @Override
    protected String platform() {
        // The Taobao page's hot words are asked for with tb.
        return "tb";
    }

    public void loadSearchBanner(Context context) {
        request(context, SearchExRepository.INSTANCE.fetchSearchBanner(params("search/banners")),
                list -> getView().onBannerLoaded(list));
    }

    public void loadSearchRank(Context context) {
        // The rank request sends no r route, unlike the banner and hot-word requests.
        request(context, SearchExRepository.INSTANCE.fetchSearchRank(new HashMap<>()),
                list -> getView().onRankLoaded(list));
    }
}
