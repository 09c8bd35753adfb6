package com.galnetia.shoppingguide.page.brand.presenter;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.goods.NormGoodsBean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * The brand page's calls: its title, top image and categories, and a category's brands in pages.
 */
public interface BrandApi {

    @Headers({"urlname:base"})
    @GET("/?r=brand/page")
    Observable<BaseResult<BrandPage>> getBrandPage();

    /**
     * page counts from 1; page_size is how many brands one page holds.
     */
    @Headers({"urlname:base"})
    @GET("/?r=brand/list")
    Observable<BaseResult<Brands>> getBrands(@Query("cid") int cid, @Query("page") int page,
                                             @Query("page_size") int pageSize);

    class BrandPage {
        public String title;
        public String top_image;
        public List<Category> categories;
    }

    /** A tab: its brands are those of cid id, shown over its background image. */
    class Category {
        public int id;
        public String name;
        public String image;
    }

    class Brands {
        public List<Brand> list;
        /**
         * Counts the brands over all pages; the list ends once that many are loaded.
         */
        public int total;
    }

    class Brand {
        public String name;
        public String logo;
        public String desc;
        /**
         * Shown three to a row inside the brand's card.
         */
        public List<NormGoodsBean> goods;
    }
}
