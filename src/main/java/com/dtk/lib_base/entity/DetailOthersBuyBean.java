package com.dtk.lib_base.entity;

/**
 * One entry of a goods detail's "others bought" list. The detail page only hands the list on
 * to its adapter.
 */
public class DetailOthersBuyBean {
    private String nick;
    /**
     * Kept as the server's text and not parsed here.
     */
    private String time;

    public String getNick() {
        return nick;
    }

    public String getTime() {
        return time;
    }
}
