package com.dtk.lib_base.entity;

/**
 * 个人中心配置项: one entry of a personal-centre grid or the hot-proxy area, with its picture
 * (a url, or a local drawable when the url is empty), its label and where it jumps.
 */
public class PersonalTkConfigBean {
    private String name;
    private String text;
    private String img;
    /**
     * Used when img is empty. It stays 0 when no drawable was set.
     */
    private int imgResourceId;
    private JumpBean jump;

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public String getImg() {
        return img;
    }

    public int getImgResourceId() {
        return imgResourceId;
    }

    public JumpBean getJump() {
        return jump;
    }
}
