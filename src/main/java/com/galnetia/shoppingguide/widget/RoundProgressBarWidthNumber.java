/*
 * Draws a determinate bar as a ring: a full grey circle, then a white arc running clockwise from
 * the top over progress out of 100, then the percentage in the middle. onDraw doesn't call super,
 * so the stock bar is never drawn.
 */
package com.galnetia.shoppingguide.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A round progress bar with the percentage written in its middle.
 */
public class RoundProgressBarWidthNumber extends ProgressBar {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public RoundProgressBarWidthNumber(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
        setMax(100);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // The stroke is a twelfth of the width and insets the oval: a 120 px view gets a 10 px
        // stroke.
        float stroke = getWidth() / 12f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(Color.GRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.WHITE);
        canvas.drawArc(oval, -90, 360f * getProgress() / getMax(), false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(getHeight() / 4f);
        paint.setTextAlign(Paint.Align.CENTER);
        // Taking ascent and descent from the height and halving centres the text vertically.
        canvas.drawText(getProgress() + "%", getWidth() / 2f, (getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
    }
}
