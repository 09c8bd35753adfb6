package com.dtk.lib_base.entity;

import com.galnetia.shoppingguide.page.detail.bean.GoodsDetailNewBean;

/**
 * A 京东 goods' detail: the goods detail's fields, under its own type so that the JD page shows it.
 */
public class JdGoodsDetailBean extends GoodsDetailNewBean {
}
