/*
 * Stand-in for the MagicIndicator library's LinePagerIndicator: a rounded line along the bottom
 * of the tab strip under the selected title, sliding to the next title as the pages scroll (its
 * left end paced by the start interpolator, its right end by the end interpolator). It is as wide
 * as the title (MODE_MATCH_EDGE) or as its text (MODE_WRAP_CONTENT), in the title's text colour.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.Collections;
import java.util.List;

/**
 * onDraw works the line out again from the stored position and offset on every draw, clamps both
 * titles to the last one, and draws nothing until onPositionDataProvide has handed over titles.
 * The library's indicator gets PositionData rather than the title views.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;

    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float roundRadius;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private List<View> titles = Collections.emptyList();
    private int position;
    private float offset;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = UIUtil.dip2px(context, 3);
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    public void setStartInterpolator(Interpolator interpolator) {
        startInterpolator = interpolator != null ? interpolator : new LinearInterpolator();
    }

    public void setEndInterpolator(Interpolator interpolator) {
        endInterpolator = interpolator != null ? interpolator : new LinearInterpolator();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        this.offset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<View> titleViews) {
        titles = titleViews;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles.isEmpty()) return;
        int last = titles.size() - 1;
        View current = titles.get(Math.min(position, last));
        View next = titles.get(Math.min(position + 1, last));
        float[] from = edges(current), to = edges(next);
        float left = from[0] + (to[0] - from[0]) * startInterpolator.getInterpolation(offset);
        float right = from[1] + (to[1] - from[1]) * endInterpolator.getInterpolation(offset);
        View nearer = offset < 0.5f ? current : next;
        // The library's LinePagerIndicator takes its colour from setColors and blends between
        // those colours as the pages scroll; this stub has no setColors and uses the nearer
        // title's text colour, or black for a title that is not a TextView.
        paint.setColor(nearer instanceof TextView ? ((TextView) nearer).getCurrentTextColor() : Color.BLACK);
        line.set(left, getHeight() - lineHeight, right, getHeight());
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }

    private float[] edges(View title) {
        if (mode == MODE_WRAP_CONTENT && title instanceof TextView) {
            TextView text = (TextView) title;
            float width = text.getPaint().measureText(text.getText().toString());
            float centre = title.getLeft() + title.getWidth() / 2f;
            return new float[] {centre - width / 2, centre + width / 2};
        }
        return new float[] {title.getLeft(), title.getRight()};
    }
}
