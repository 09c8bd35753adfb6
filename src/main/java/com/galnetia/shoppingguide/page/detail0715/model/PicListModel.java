package com.galnetia.shoppingguide.page.detail0715.model;

import com.galnetia.shoppingguide.page.detail.bean.DetailPicBean;

import java.util.List;

/**
 * The detail pictures of a goods detail (setPicList is the JD and Pinduoduo pages' name).
 */
public class PicListModel {
    /**
     * Unlike the list fields of the other rows, this one starts null until a setter runs.
     */
    private List<DetailPicBean> detailPics;

    public List<DetailPicBean> getDetailPics() {
        return detailPics;
    }

    public void setDetailPics(List<DetailPicBean> detailPics) {
        this.detailPics = detailPics;
    }

    public void setPicList(List<DetailPicBean> picList) {
        detailPics = picList;
    }
}
