/*
 * Stand-in for the Skeleton library's ViewSkeletonScreen: show() puts the skeleton layout in the
 * bound view's place in its parent (same index and layout params), with a light band sweeping
 * over it when shimmer is on; hide() puts the view back. A view without a parent is left alone.
 */
package com.ethanhua.skeleton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

/**
 * The Builder only gathers settings, and Builder.show() makes the screen and shows it at once;
 * show() and hide() then swap the two views through skeletonView, which hide() clears, so a second
 * hide() does nothing.
 */
public class ViewSkeletonScreen implements SkeletonScreen {

    private final View actualView;
    private final Builder builder;
    private View skeletonView;

    private ViewSkeletonScreen(Builder builder) {
        this.builder = builder;
        this.actualView = builder.view;
    }

    @Override
    public void show() {
        ViewGroup parent = (ViewGroup) actualView.getParent();
        if (parent == null) return;
        int index = parent.indexOfChild(actualView);
        ViewGroup.LayoutParams params = actualView.getLayoutParams();
        View skeleton = LayoutInflater.from(actualView.getContext()).inflate(builder.layoutRes, parent, false);
        if (builder.shimmer) {
            ShimmerFrame frame = new ShimmerFrame(actualView.getContext(), builder);
            frame.addView(skeleton);
            skeleton = frame;
        }
        parent.removeViewAt(index);
        parent.addView(skeleton, index, params);
        skeletonView = skeleton;
    }

    @Override
    public void hide() {
        if (skeletonView == null || !(skeletonView.getParent() instanceof ViewGroup)) return;
        ViewGroup parent = (ViewGroup) skeletonView.getParent();
        int index = parent.indexOfChild(skeletonView);
        parent.removeViewAt(index);
        parent.addView(actualView, index, skeletonView.getLayoutParams());
        skeletonView = null;
    }

    public static class Builder {
        private final View view;
        private int layoutRes;
        private boolean shimmer = true;
        private int duration = 1000;
        private int angle = 20;
        @ColorRes private int colorRes;

        public Builder(View view) {
            this.view = view;
        }

        public Builder load(@LayoutRes int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        /** Milliseconds for one sweep of the shimmer band. */
        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        /** The shimmer band's colour, a colour resource. */
        public Builder color(@ColorRes int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        /** The shimmer band's tilt in degrees. */
        public Builder angle(int angle) {
            this.angle = angle;
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }

    /** Draws a tilted light band over the skeleton's drawn pixels, moving left to right. */
    private static class ShimmerFrame extends FrameLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final ValueAnimator animator = ValueAnimator.ofFloat(-0.5f, 1.5f);
        private final int color;
        private final int angle;
        private float progress = -0.5f;

        ShimmerFrame(Context context, Builder builder) {
            super(context);
            color = builder.colorRes != 0 ? ContextCompat.getColor(context, builder.colorRes) : 0x99FFFFFF;
            angle = builder.angle;
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
            animator.setDuration(builder.duration);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(a -> {
                progress = (float) a.getAnimatedValue();
                invalidate();
            });
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            int w = getWidth(), h = getHeight();
            int layer = canvas.saveLayer(0, 0, w, h, null);
            super.dispatchDraw(canvas);
            float x = progress * w, band = w / 3f;
            paint.setShader(new LinearGradient(x - band, 0, x, 0, new int[] {0, color, 0},
                    null, Shader.TileMode.CLAMP));
            canvas.rotate(angle, x, h / 2f);
            canvas.drawRect(x - band, -h, x, 2 * h, paint);
            canvas.restoreToCount(layer);
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            animator.start();
        }

        @Override
        protected void onDetachedFromWindow() {
            animator.cancel();
            super.onDetachedFromWindow();
        }
    }
}
