package com.dtk.lib_base.entity;

/**
 * 分享内容: the title, the abstract, the image and the short link a share carries.
 */
public class ShareContentBean {
    private String title;
    private String abs;
    private String img;
    /**
     * The link the share carries.
     */
    private String shortUrl;

    public String getTitle() {
        return title;
    }

    public String getAbs() {
        return abs;
    }

    public String getImg() {
        return img;
    }

    public String getShortUrl() {
        return shortUrl;
    }
}
