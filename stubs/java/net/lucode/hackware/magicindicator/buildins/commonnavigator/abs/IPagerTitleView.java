/*
 * Stand-in for the MagicIndicator library's IPagerTitleView: one tab's title (a View), told when
 * it is selected or not, and how far it is entered or left while the pages scroll (0..1).
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onEnter(int index, int totalCount, float enterPercent);

    void onLeave(int index, int totalCount, float leavePercent);
}
