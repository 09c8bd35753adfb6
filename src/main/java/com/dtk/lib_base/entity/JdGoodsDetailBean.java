package com.dtk.lib_base.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A 京东 goods' detail: title, pictures, prices and sales.
 */
public class JdGoodsDetailBean implements Serializable {
    private String title;
    private List<String> pic_list;
    private String price;
    private String original_price;
    private String quan_price;
    private String sell_num;

    public String getTitle() { return title; }
    public List<String> getPic_list() { return pic_list; }
    public String getPrice() { return price; }
    public String getOriginal_price() { return original_price; }
    public String getQuan_price() { return quan_price; }
    public String getSell_num() { return sell_num; }
}
