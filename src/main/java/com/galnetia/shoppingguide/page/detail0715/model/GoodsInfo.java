/*
 * Holds the data of a goods detail's first row as plain fields. Both list fields start as empty
 * ArrayLists, so a reader gets an empty list rather than null until a setter replaces them.
 */
package com.galnetia.shoppingguide.page.detail0715.model;

import com.dtk.lib_base.entity.DetailOthersBuyBean;
import com.dtk.lib_base.entity.LocalGoodsResourceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The first row of a goods detail: its gallery, title, allowance and who else bought it
 * (setResourceList is the JD page's name for setResources).
 */
public class GoodsInfo {
    private List<LocalGoodsResourceBean> resources = new ArrayList<>();
    private String title;
    private String allowance;
    private List<DetailOthersBuyBean> othersBuy = new ArrayList<>();

    public List<LocalGoodsResourceBean> getResources() {
        return resources;
    }

    public void setResources(List<LocalGoodsResourceBean> resources) {
        this.resources = resources;
    }

    /**
     * Writes the same field as setResources, so whichever of the two runs last decides the
     * gallery.
     */
    public void setResourceList(List<LocalGoodsResourceBean> resourceList) {
        resources = resourceList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAllowance() {
        return allowance;
    }

    public void setAllowance(String allowance) {
        this.allowance = allowance;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this row's data.
     */
    public List<DetailOthersBuyBean> getOthersBuy() {
        return othersBuy;
    }

    public void setOthersBuy(List<DetailOthersBuyBean> othersBuy) {
        this.othersBuy = othersBuy;
    }
}
