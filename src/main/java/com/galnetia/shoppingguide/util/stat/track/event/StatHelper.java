package com.galnetia.shoppingguide.util.stat.track.event;

import android.content.Context;
import android.text.TextUtils;

import com.dtk.lib_base.entity.JumpBean;
import com.dtk.lib_base.log.LogUtil;

import java.util.Properties;

/**
 * 点击统计: builds the stat routes ("首页/首页顶部分类1") that pages hand on to the pages they open,
 * and records click events in the log (there is no stat server).
 */
public class StatHelper {

    /**
     * The route to name: from + "/" + name, or name alone when it starts a new route (isStart) or
     * there is no from.
     */
    public static String buildRoute(boolean isStart, String from, String name) {
        // Example: (true, "首页", "分类1") gives "分类1". A null name gives "", never null.
        if (isStart || TextUtils.isEmpty(from)) {
            return name == null ? "" : name;
        }
        // Example: ("首页", "分类1") gives "首页/分类1", and ("首页", "") gives "首页".
        return TextUtils.isEmpty(name) ? from : from + "/" + name;
    }

    /**
     * buildPath, buildPageStat, buildStatKey and buildSkipLabel all give exactly buildRoute's
     * result.
     */
    public static String buildPath(boolean isStart, String from, String name) {
        return buildRoute(isStart, from, name);
    }

    public static String buildPageStat(boolean isStart, String from, String name) {
        return buildRoute(isStart, from, name);
    }

    public static String buildStatKey(boolean isStart, String from, String name) {
        return buildRoute(isStart, from, name);
    }

    public static String buildSkipLabel(boolean isStart, String from, String name) {
        return buildRoute(isStart, from, name);
    }

    public static void record(Context context, String type, String name, String page, String style, String extra) {
        // style goes in the fourth field of the log line, the one trackEvent fills with
        // contentType.
        add(type, name, page, style, extra);
    }

    public static void onEvent(Context context, String event, String name, String page, String type, Properties properties) {
        add(event, name, page, type, properties);
    }

    public static void trackEvent(Context context, String eventType, String eventName, String pagePath,
                                  String contentType, Properties properties) {
        add(eventType, eventName, pagePath, contentType, properties);
    }

    /**
     * Adds a jump target's type and value to the event's properties.
     */
    public static Properties appendJumpProperties(Properties properties, JumpBean jumpBean) {
        // The given Properties is changed in place and returned. A new one is made only for null.
        Properties result = properties != null ? properties : new Properties();
        if (jumpBean != null) {
            result.put("jump_type", String.valueOf(jumpBean.getJump_type()));
            // Properties is a Hashtable, which throws NullPointerException on a null value, so a
            // null jump value is left out.
            if (jumpBean.getJump_value() != null) {
                result.put("jump_value", jumpBean.getJump_value());
            }
        }
        return result;
    }

    private static void add(String event, String name, String page, String type, Object extra) {
        // Fields are joined by "|". A null extra is written as empty; any other null field is
        // written as "null".
        LogUtil.debug("StatHelper--" + event + "|" + name + "|" + page + "|" + type + "|" + (extra == null ? "" : extra));
    }
}
