package com.dtk.lib_base.entity;

/**
 * One entry of a goods detail's "others bought" list. The detail page only hands the list on
 * to its adapter.
 */
public class DetailOthersBuyBean {
}
