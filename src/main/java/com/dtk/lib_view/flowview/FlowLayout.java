package com.dtk.lib_view.flowview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局: lays its children out left to right and starts a new line where one does not fit.
 * Only the first maxLine lines are shown; getTotalLine is the number of lines all children need.
 */
public class FlowLayout extends ViewGroup {
    private int maxLine = Integer.MAX_VALUE;
    private int totalLine;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
        requestLayout();
    }

    public int getTotalLine() {
        return totalLine;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // Takes the offered width, whatever the mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(arrange(width, false), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        arrange(r - l, true);
    }

    /** Places the children (when layout is true) and returns the height of the shown lines. */
    private int arrange(int width, boolean layout) {
        int x = 0;
        int y = getPaddingTop();
        int lineHeight = 0;
        int bottom = getPaddingTop();
        int lines = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Gone children take no room; invisible ones keep their place.
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (lines == 0 || x + w > width - getPaddingRight()) {
                y += lineHeight;
                x = getPaddingLeft();
                lineHeight = 0;
                lines++;
            }
            // Width 300 with three children 120 wide makes two lines. With maxLine 1 the third
            // child is hidden, but totalLine is 2.
            boolean shown = lines <= maxLine;
            if (layout) {
                if (shown) {
                    child.layout(x, y, x + w, y + h);
                } else {
                    // Zero size, so lines past maxLine draw nothing.
                    child.layout(0, 0, 0, 0);
                }
            }
            if (shown) {
                bottom = Math.max(bottom, y + h);
            }
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        totalLine = lines;
        // With no visible children this is just the top and bottom padding.
        return bottom + getPaddingBottom();
    }
}
