/*
 * Stand-in for the MagicIndicator library's IPagerIndicator: a View drawn over the tab strip that
 * follows the pages; it gets the laid-out title views to measure against.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The title views, in tab order, positioned in the indicator's own coordinates. */
    void onPositionDataProvide(List<View> titleViews);
}
