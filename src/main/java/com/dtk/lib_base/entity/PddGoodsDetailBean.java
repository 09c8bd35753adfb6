package com.dtk.lib_base.entity;

import com.galnetia.shoppingguide.page.detail.bean.GoodsDetailNewBean;

/**
 * A 拼多多 goods' detail: the goods detail's fields, under its own type so that the Pinduoduo page
 * shows it.
 */
public class PddGoodsDetailBean extends GoodsDetailNewBean {
}
