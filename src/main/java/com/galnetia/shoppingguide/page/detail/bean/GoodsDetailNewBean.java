/*
 * Holds one goods detail as the server sends it, with field names kept as the response keys. There
 * are no setters or constructors, so a field holds only what is written into it reflectively and
 * otherwise stays null or 0. Being Serializable, it reaches the activity as the Serializable that
 * showGoodsDetail receives, and from there goes on to a detail page. Prices, counts and times are
 * kept as strings and are parsed only where they are shown.
 */
package com.galnetia.shoppingguide.page.detail.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A Taobao (or Tmall, is_tmall 1) goods' detail as the server gives it, and the fields of a JD or
 * Pinduoduo one (JdGoodsDetailBean, PddGoodsDetailBean): id is the list id,
 * goods_id the id its shop, comments and detail pictures are kept under.
 */
public class GoodsDetailNewBean implements Serializable {
    private String id;
    private String goods_id;
    private int is_tmall;
    private String title;
    private String video_url;
    /**
     * The list getters hand out the bean's own list objects, so changing a returned list changes
     * this bean.
     */
    private List<String> pic_list;
    private String allowance;
    private String label;
    private String goods_price_text;
    private String goods_price_type;
    /**
     * Prices stay text here; the detail rows parse a coupon price only when deciding whether to
     * show it.
     */
    private String price;
    private String original_price;
    private String goods_sale_text;
    private String sell_num;
    private List<String> goods_tag;
    private String quan_price;
    private String quan_start_time;
    private String quan_time;
    private String goods_quan_text;
    private String url;
    private String start_time;
    private String goods_end_time;
    private String red_packet;
    private String details;
    private String share_count;
    private String rebateStr;
    private String show_ultimate_rebate;
    private String ultimate_rebate;
    private String special_text;

    /**
     * Read-only access: nothing in this class changes a field after it has been filled.
     */
    public String getId() { return id; }
    public String getGoods_id() { return goods_id; }
    public int getIs_tmall() { return is_tmall; }
    public String getTitle() { return title; }
    public String getVideo_url() { return video_url; }
    public List<String> getPic_list() { return pic_list; }
    public String getAllowance() { return allowance; }
    public String getLabel() { return label; }
    public String getGoods_price_text() { return goods_price_text; }
    public String getGoods_price_type() { return goods_price_type; }
    public String getPrice() { return price; }
    public String getOriginal_price() { return original_price; }
    public String getGoods_sale_text() { return goods_sale_text; }
    public String getSell_num() { return sell_num; }
    public List<String> getGoods_tag() { return goods_tag; }
    public String getQuan_price() { return quan_price; }
    public String getQuan_start_time() { return quan_start_time; }
    public String getQuan_time() { return quan_time; }
    public String getGoods_quan_text() { return goods_quan_text; }
    public String getUrl() { return url; }
    public String getStart_time() { return start_time; }
    public String getGoods_end_time() { return goods_end_time; }
    public String getRed_packet() { return red_packet; }
    public String getDetails() { return details; }
    public String getShare_count() { return share_count; }
    public String getRebateStr() { return rebateStr; }
    public String getShow_ultimate_rebate() { return show_ultimate_rebate; }
    public String getUltimate_rebate() { return ultimate_rebate; }
    public String getSpecial_text() { return special_text; }
}
