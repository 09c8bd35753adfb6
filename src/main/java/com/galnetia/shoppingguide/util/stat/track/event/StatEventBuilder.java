/*
 * Holds the fields of one stat event as plain mutable properties, with no checks or defaults;
 * every field stays null until its setter runs. Two naming sets sit side by side: event, type,
 * name, page, style and extra match the arguments of StatHelper.record and onEvent, while
 * eventType, eventName, pagePath, contentType and properties match StatHelper.trackEvent.
 */
package com.galnetia.shoppingguide.util.stat.track.event;

import java.util.Properties;

/**
 * 统计事件: the fields of one click-stat event, set by the page and read back for StatHelper.
 */
public class StatEventBuilder {

    private String event;
    private String type;
    private String name;
    private String page;
    private String style;
    private String extra;
    private String route;
    /**
     * eventType through contentType line up with trackEvent's arguments, which StatHelper logs as
     * event|name|page|type|extra.
     */
    private String eventType;
    private String eventName;
    private String pagePath;
    private String contentType;
    /**
     * Free-form key/value extras; StatHelper.appendJumpProperties can add jump_type and jump_value
     * to such a set.
     */
    private Properties properties;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getPagePath() {
        return pagePath;
    }

    public void setPagePath(String pagePath) {
        this.pagePath = pagePath;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public Properties getProperties() {
        return properties;
    }

    public void setProperties(Properties properties) {
        this.properties = properties;
    }
}
