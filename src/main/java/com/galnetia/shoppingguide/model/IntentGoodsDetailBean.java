package com.galnetia.shoppingguide.model;

import java.io.Serializable;

/**
 * What the goods detail screen is opened with: the goods' list id and platform (tb, jd or pdd),
 * its picture and name, the stat route it came by, and its origin ("dtk" for the app's own goods).
 */
public class IntentGoodsDetailBean implements Serializable {
    /**
     * The bean travels as the "intentBean" extra, so every field has to stay Serializable.
     */
    private String id;
    private String platform;
    private String image;
    private String goodsName;
    private String eventRoute;
    private String relationId;
    /**
     * Stays "dtk" unless setOrigin changes it, so a bean built without an origin counts as the
     * app's own goods.
     */
    private String origin = "dtk";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getEventRoute() {
        return eventRoute;
    }

    public void setEventRoute(String eventRoute) {
        this.eventRoute = eventRoute;
    }

    public String getRelationId() {
        return relationId;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }
}
