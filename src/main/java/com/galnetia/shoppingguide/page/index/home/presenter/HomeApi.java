package com.galnetia.shoppingguide.page.index.home.presenter;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.JumpBean;
import com.dtk.lib_base.entity.SearchResultData;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;

/**
 * The home tab's calls: its categories, the search bar's word, the floating ad and the goods of a
 * pick page.
 */
public interface HomeApi {

    /**
     * Takes no parameters; the response's id of each tab becomes the cid of that tab's goods call.
     */
    @Headers({"urlname:base"})
    @GET("/?r=home/categories")
    Observable<BaseResult<List<Category>>> getCategories();

    /**
     * One call returns both the search word and the floating ad.
     */
    @Headers({"urlname:base"})
    @GET("/?r=home/extras")
    Observable<BaseResult<Extras>> getExtras();

    @Headers({"urlname:base"})
    @GET("/?r=home/strategy")
    Observable<BaseResult<Strategy>> getStrategy();

    /**
     * Called with cid, page and page_size, plus every query parameter of a pushed link.
     */
    @Headers({"urlname:base"})
    @GET("/?r=home/goods")
    Observable<BaseResult<SearchResultData>> getGoods(@QueryMap Map<String, String> params);

    /** A home tab: type 1 is a goods pick page, 2 a web column at url. */
    class Category {
        public String id;
        public String name;
        /**
         * Type values other than 1 and 2 have no meaning given here.
         */
        public int type;
        public String url;
    }

    /**
     * The search bar's recommended word and the floating ad (none when its image is empty), which
     * opens its jump entry when it has one, else the web column at its url.
     */
    class Extras {
        public String search_word;
        public String float_ad_image;
        public String float_ad_url;
        public JumpBean float_ad_jump;
    }

    /** The entry button under the tabs: its word and where it jumps. */
    class Strategy {
        public String title;
        public JumpBean jump;
    }
}
