package com.dtk.lib_base.entity.goods;

/**
 * One goods item of a list.
 */
public class NormGoodsBean {
    private String id;
    /** tb, jd or pdd: the goods detail page it opens. */
    private String platform;
    private String title;
    private String image;
    /**
     * A double: sums and differences can carry binary rounding (0.1 + 0.2 is not 0.3), so format
     * amounts for display.
     */
    private double price;
    private double coupon_price;
    private int month_sales;

    public String getId() {
        return id;
    }

    public String getPlatform() {
        return platform;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public double getPrice() {
        return price;
    }

    public double getCoupon_price() {
        return coupon_price;
    }

    public int getMonth_sales() {
        return month_sales;
    }
}
