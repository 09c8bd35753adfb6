package com.galnetia.shoppingguide.page.detail.bean;

/**
 * One picture of a goods' detail (the long pictures under 商品详情).
 */
public class DetailPicBean {
    /**
     * The address each picture row loads through PicLoadUtil.loadUrl.
     */
    private String img;

    public String getImg() {
        return img;
    }
}
