package com.galnetia.shoppingguide.page.detail.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A goods' share data as the server gives it: what its posters show (title, prices, coupon,
 * pictures, the coupon's end time in seconds) and the short link their QR code carries.
 */
public class GoodsShareBean implements Serializable {
    private String title;
    private int is_tmall;
    private String goods_price_text;
    private String goods_price_type;
    /**
     * Prices are strings as given and must be parsed before any arithmetic.
     */
    private String price;
    private String original_price;
    private String quan_price;
    /**
     * This time is in seconds, not milliseconds. Multiply it by 1000 before giving it to Date or
     * Calendar, which count in milliseconds.
     */
    private long goods_end_time;
    private ArrayList<String> pics;
    private String short_url;

    public String getTitle() {
        return title;
    }

    public int getIs_tmall() {
        return is_tmall;
    }

    public String getGoods_price_text() {
        return goods_price_text;
    }

    public String getGoods_price_type() {
        return goods_price_type;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getQuan_price() {
        return quan_price;
    }

    public long getGoods_end_time() {
        return goods_end_time;
    }

    public ArrayList<String> getPics() {
        return pics;
    }

    public String getShort_url() {
        return short_url;
    }
}
