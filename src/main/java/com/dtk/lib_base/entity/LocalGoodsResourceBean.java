package com.dtk.lib_base.entity;

/**
 * One page of a goods' gallery: type 1 a picture, type 3 a video with its cover picture.
 */
public class LocalGoodsResourceBean {
    private final int type;
    private final String url;
    private final String video;

    public LocalGoodsResourceBean(int type, String url) {
        this(type, url, null);
    }

    public LocalGoodsResourceBean(int type, String url, String video) {
        this.type = type;
        this.url = url;
        this.video = video;
    }

    /** The picture (for a video, its cover). */
    public String getUrl() {
        return url;
    }
}
