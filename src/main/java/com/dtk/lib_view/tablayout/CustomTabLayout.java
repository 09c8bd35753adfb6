/*
 * Builds a row of text tabs from a PagerAdapter's page titles and keeps it matched to a ViewPager.
 * setViewPager attaches listeners: a page change restyles the selected tab, an adapter swap
 * rebinds, and a data change rebuilds every tab. currentTab is the state the rest shares:
 * selectTab sets it, scrollToTab centres that tab and onDraw draws its underline. Tab clicks go
 * through the pager when there is one, so the pager's callback does the selecting.
 */
package com.dtk.lib_view.tablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 文字页签: a horizontal strip of text tabs that follows a ViewPager. The titles come from the
 * pager adapter's getPageTitle and are rebuilt when the adapter changes; the selected tab is
 * coloured, sized, underlined and scrolled to the middle (moved by the scroll offset).
 */
public class CustomTabLayout extends HorizontalScrollView {

    /**
     * ARGB colours: unselected text is dark grey, and the selected text and the underline share
     * the red.
     */
    private static final int COLOR_NORMAL = 0xFF333333;
    private static final int COLOR_SELECTED = 0xFFFF4F4F;

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both are converted from dp using the screen density. At density 3, tabs get 36 px of padding
     * on each side and the underline is 6 px tall.
     */
    private final int tabPadding;
    private final int indicatorHeight;

    private ViewPager viewPager;
    private PagerAdapter adapter;
    private float textSizeNormal = 14;
    private float textSizeSelected = 14;
    private int scrollOffset;
    /**
     * Index of the selected tab. It can lie outside the children after a rebuild, and every reader
     * handles that through getChildAt returning null.
     */
    private int currentTab;

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Any change in the adapter's data rebuilds all tabs from scratch, titles included.
            notifyDataSetChanged();
        }
    };

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Calls selectTab rather than setCurrentTab, since going back to the pager from its
            // own callback would be circular.
            selectTab(position);
        }
    };

    private final ViewPager.OnAdapterChangeListener adapterChangeListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(@NonNull ViewPager pager, @Nullable PagerAdapter oldAdapter,
                                     @Nullable PagerAdapter newAdapter) {
            // The pager has swapped its adapter, so the observer moves to the new adapter and the
            // tabs are rebuilt, or cleared if it is null.
            bindAdapter(newAdapter);
        }
    };

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        // Without this the view skips onDraw, and the underline would never be painted.
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        tabPadding = (int) (12 * density);
        indicatorHeight = (int) (2 * density);
        indicatorPaint.setColor(COLOR_SELECTED);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 绑定ViewPager：页签取自其adapter的getPageTitle，并随页面切换
     */
    public void setViewPager(ViewPager pager) {
        // Detaches from any earlier pager, so its page and adapter events stop moving this strip.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
            viewPager.removeOnAdapterChangeListener(adapterChangeListener);
        }
        viewPager = pager;
        // pager must not be null; its adapter is bound straight away so that tabs show before any
        // change event.
        pager.addOnPageChangeListener(pageChangeListener);
        pager.addOnAdapterChangeListener(adapterChangeListener);
        bindAdapter(pager.getAdapter());
    }

    private void bindAdapter(PagerAdapter newAdapter) {
        // Unregisters from the old adapter first, so its later changes do not rebuild tabs that no
        // longer come from it.
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataSetObserver);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        notifyDataSetChanged();
    }

    /**
     * 按adapter重建页签
     */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            final int index = i;
            // index is a per-iteration copy of i, so each tab's click selects its own position.
            tab.setOnClickListener(v -> setCurrentTab(index));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Reselects the pager's current page. Without a pager it falls back to the first tab,
        // which leaves currentTab at 0 even when there are no tabs.
        selectTab(viewPager == null ? 0 : viewPager.getCurrentItem());
    }

    public void setCurrentTab(int index) {
        if (viewPager != null) {
            // The pager calls back onPageSelected, which runs selectTab, so the tab is selected
            // once, by that callback.
            viewPager.setCurrentItem(index);
        } else {
            selectTab(index);
        }
    }

    /**
     * 页签文字大小（sp）：未选中、选中
     */
    public void setTabTextSize(float normalSp, float selectedSp) {
        textSizeNormal = normalSp;
        textSizeSelected = selectedSp;
        // Reapplies the sizes to the existing tabs at once, instead of waiting for the next
        // selection.
        selectTab(currentTab);
    }

    public void setTabTextSizes(float normalSp, float selectedSp) {
        setTabTextSize(normalSp, selectedSp);
    }

    public void setTextSize(float normalSp, float selectedSp) {
        setTabTextSize(normalSp, selectedSp);
    }

    /**
     * 选中页签滚到中间后再向右偏移的距离（px，负数向左）
     */
    public void setScrollOffset(int offsetPx) {
        scrollOffset = offsetPx;
        // Jumps without animation, so the new offset shows straight away.
        scrollToTab(false);
    }

    private void selectTab(int position) {
        currentTab = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            // Sizes are in sp, so the user's font scale changes them too.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? textSizeSelected : textSizeNormal);
        }
        // Posted so the scroll runs after the resized text has been laid out; measuring earlier
        // would use the old widths.
        post(() -> scrollToTab(true));
        // Redraws so the underline moves under the new tab.
        invalidate();
    }

    private void scrollToTab(boolean smooth) {
        View tab = tabsContainer.getChildAt(currentTab);
        // Before the first layout the width is 0, so nothing is computed; onLayout makes up for it
        // once there is a size.
        if (tab == null || getWidth() == 0) {
            return;
        }
        // Centre of the tab minus half the view, less the offset. A tab at left 300, 100 wide, in
        // a 400 px view gives 300 + 50 − 200 = 150; an offset of 20 gives 130, so the tab sits 20
        // px right of centre. HorizontalScrollView clamps values beyond either end.
        int x = tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2 - scrollOffset;
        if (smooth) {
            smoothScrollTo(x, 0);
        } else {
            scrollTo(x, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            // Also runs scrollToTab when a size change arrives after a selection, such as the
            // first layout.
            scrollToTab(false);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab != null) {
            // Coordinates are in scrolled content space, so the underline scrolls with the tabs.
            // It spans the text only: a tab from 100 to 200 with 36 px padding gets an underline
            // from 136 to 164, along the bottom edge.
            int left = tabsContainer.getLeft() + tab.getLeft() + tabPadding;
            int right = tabsContainer.getLeft() + tab.getRight() - tabPadding;
            canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
        }
    }
}
