/*
 * Stand-in for the MagicIndicator library's CommonNavigator: a horizontally scrolling strip with
 * one title view per adapter item and the adapter's indicator over them. The selected title is
 * marked selected and scrolled into view; page scrolls go to the indicator and the titles.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * setAdapter has to run before the page callbacks do anything: until then the title list is empty,
 * the indicator is null and scrollView is null, so every callback changes nothing.
 */
public class CommonNavigator extends FrameLayout {

    private final List<IPagerTitleView> titles = new ArrayList<>();
    private final List<View> titleViews = new ArrayList<>();
    private HorizontalScrollView scrollView;
    private IPagerIndicator indicator;
    private int selected;

    public CommonNavigator(Context context) {
        super(context);
    }

    /** Builds the strip from the adapter and selects the first tab. */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        // The library's CommonNavigator builds its views when it is attached to a MagicIndicator
        // and rebuilds them on the adapter's notifyDataSetChanged; this stub builds them here,
        // once per call, so a changed tab count shows only after setAdapter is called again.
        removeAllViews();
        titles.clear();
        titleViews.clear();
        Context context = getContext();
        LinearLayout titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < adapter.getCount(); i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            titles.add(title);
            titleViews.add((View) title);
            titleContainer.addView((View) title, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        FrameLayout strip = new FrameLayout(context);
        strip.addView(titleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicator = adapter.getIndicator(context);
        if (indicator instanceof View) {
            strip.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setFillViewport(true);
        scrollView.addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        onPageSelected(0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (indicator != null) indicator.onPositionDataProvide(titleViews);
        scrollToSelected();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        int count = titles.size();
        if (positionOffset > 0 && position + 1 < count) {
            titles.get(position).onLeave(position, count, positionOffset);
            titles.get(position + 1).onEnter(position + 1, count, positionOffset);
        }
    }

    public void onPageSelected(int position) {
        selected = position;
        int count = titles.size();
        for (int i = 0; i < count; i++) {
            if (i == position) {
                titles.get(i).onSelected(i, count);
            } else {
                titles.get(i).onDeselected(i, count);
            }
        }
        if (indicator != null) indicator.onPageSelected(position);
        scrollToSelected();
    }

    public void onPageScrollStateChanged(int state) {
        if (indicator != null) indicator.onPageScrollStateChanged(state);
    }

    /** Centres the selected title in the strip, as far as the strip can scroll. */
    private void scrollToSelected() {
        if (scrollView == null || selected < 0 || selected >= titleViews.size()) return;
        View title = titleViews.get(selected);
        int x = title.getLeft() + title.getWidth() / 2 - scrollView.getWidth() / 2;
        scrollView.smoothScrollTo(Math.max(0, x), 0);
    }
}
