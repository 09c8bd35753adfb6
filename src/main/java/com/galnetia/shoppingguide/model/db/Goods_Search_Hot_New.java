/*
 * A plain bean for one hot-search entry, with a getter and a setter for every field and no logic
 * of its own. The snake_case field names are kept as they stand; renaming one changes which key a
 * name-based mapper fills it from.
 */
package com.galnetia.shoppingguide.model.db;

/**
 * A hot search word, as the hot-search endpoint sends it. act 1 searches for describe, act 2 opens
 * type and url; items with assign 1 are not shown as hot tags.
 */
public class Goods_Search_Hot_New {

    private String name;
    private String describe;
    /**
     * act picks what a tap does, and an unset int reads 0, which matches neither 1 nor 2.
     */
    private int act;
    private int type;
    private String url;
    /**
     * An entry that never sets assign keeps 0, so it is not the hidden value 1.
     */
    private int assign;
    /**
     * The colours and tag text stay raw strings; nothing here checks or parses them.
     */
    private String text_color;
    private String bg_color;
    private String tag;
    private String tag_color;
    private String tag_tint;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getAct() {
        return act;
    }

    public void setAct(int act) {
        this.act = act;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getAssign() {
        return assign;
    }

    public void setAssign(int assign) {
        this.assign = assign;
    }

    public String getText_color() {
        return text_color;
    }

    public void setText_color(String text_color) {
        this.text_color = text_color;
    }

    public String getBg_color() {
        return bg_color;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag_color() {
        return tag_color;
    }

    public void setTag_color(String tag_color) {
        this.tag_color = tag_color;
    }

    public String getTag_tint() {
        return tag_tint;
    }

    public void setTag_tint(String tag_tint) {
        this.tag_tint = tag_tint;
    }
}
