package com.galnetia.shoppingguide.page.detail0715.model;

import com.dtk.lib_base.entity.ShopInfoResponse;

/**
 * The shop row of a goods detail.
 */
public class BannerInfo {
    /**
     * Null until setShop is called.
     */
    private ShopInfoResponse.Shop shop;

    public ShopInfoResponse.Shop getShop() {
        return shop;
    }

    public void setShop(ShopInfoResponse.Shop shop) {
        this.shop = shop;
    }
}
