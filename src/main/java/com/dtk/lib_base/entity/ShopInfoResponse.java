/*
 * Wraps a goods' shop; the name sits one level down, and getShop() is null when no shop was set.
 */
package com.dtk.lib_base.entity;

/**
 * 店铺信息 of a goods.
 */
public class ShopInfoResponse {
    private Shop shop;

    public Shop getShop() {
        return shop;
    }

    public static class Shop {
        private String shop_name;

        public String getShop_name() {
            return shop_name;
        }
    }
}
