package com.dtk.lib_base.entity;

import java.io.Serializable;

/**
 * 页面跳转数据: what a screen is opened with (type, url, title and the stat route it came by).
 */
public class IntentDataBean implements Serializable {

    /**
     * Serializable so the bean can ride in an Intent extra. Every field added must be serializable
     * too.
     */
    private int type;
    private String url;
    private String title;
    /**
     * The stat route the screen was reached by, passed along unchanged.
     */
    private String eventRoute;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEventRoute() {
        return eventRoute;
    }

    public void setEventRoute(String eventRoute) {
        this.eventRoute = eventRoute;
    }
}
