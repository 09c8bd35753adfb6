package com.galnetia.shoppingguide.util.stat.event.route;

import com.galnetia.shoppingguide.util.stat.track.event.StatHelper;

/**
 * 统计路径: a page's stat route, its way in joined to its name.
 */
public class StatRouteUtil {

    public static String joinRoute(boolean isStart, String from, String name) {
        // See StatHelper.buildRoute: with isStart, or an empty from, the result is the name alone.
        return StatHelper.buildRoute(isStart, from, name);
    }
}
