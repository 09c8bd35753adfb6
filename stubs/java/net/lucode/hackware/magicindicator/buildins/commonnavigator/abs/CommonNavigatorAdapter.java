/*
 * Stand-in for the MagicIndicator library's CommonNavigatorAdapter: tells a CommonNavigator how
 * many tabs there are, makes each tab's title view and the indicator drawn under them.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** null for no indicator. */
    public abstract IPagerIndicator getIndicator(Context context);
}
