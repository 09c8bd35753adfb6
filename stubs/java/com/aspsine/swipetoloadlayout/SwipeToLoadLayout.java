/*
 * Stand-in for the SwipeToLoadLayout library's view: a layout around a scrolling target (its
 * child with id swipe_target, else its first child). Pulling the target down at its top starts a
 * refresh, pulling it up at its bottom starts loading more; the target stays pulled aside while
 * either runs, and setRefreshing(false) / setLoadingMore(false) put it back.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Only the target moves: children with ids swipe_refresh_header or swipe_load_more_footer get no
 * place of their own and are never told of the pull, unlike the library, which keeps them above
 * and below the target and drives them as the pull goes on.
 */
public class SwipeToLoadLayout extends FrameLayout {

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private final int touchSlop;
    /** How far (px) the target must be pulled to start, and where it rests while running. */
    private final float triggerOffset;
    private float downY;
    private boolean dragging;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerOffset = 64 * getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** true starts a refresh (when enabled) and calls the refresh listener; false ends it. */
    public void setRefreshing(boolean refresh) {
        if (refresh == refreshing || (refresh && !refreshEnabled)) return;
        refreshing = refresh;
        moveTarget(refresh ? triggerOffset : 0);
        if (refresh && refreshListener != null) refreshListener.onRefresh();
    }

    /** true starts loading more (when enabled) and calls the load-more listener; false ends it. */
    public void setLoadingMore(boolean loadMore) {
        if (loadMore == loadingMore || (loadMore && !loadMoreEnabled)) return;
        loadingMore = loadMore;
        moveTarget(loadMore ? -triggerOffset : 0);
        if (loadMore && loadMoreListener != null) loadMoreListener.onLoadMore();
    }

    private View target() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getId() == NO_ID) continue;
            try {
                if ("swipe_target".equals(getResources().getResourceEntryName(child.getId()))) return child;
            } catch (Resources.NotFoundException ignored) {
                // an id made in code has no name
            }
        }
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void moveTarget(float offset) {
        View target = target();
        if (target != null) target.animate().translationY(offset).setDuration(200).start();
    }

    private boolean canPullDown(View target) {
        return refreshEnabled && refreshListener != null && !target.canScrollVertically(-1);
    }

    private boolean canPullUp(View target) {
        return loadMoreEnabled && loadMoreListener != null && !target.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View target = target();
        if (target == null || refreshing || loadingMore) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (Math.abs(dy) > touchSlop && (dy > 0 ? canPullDown(target) : canPullUp(target))) {
                    dragging = true;
                }
                break;
            default:
                dragging = false;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View target = target();
        if (target == null || refreshing || loadingMore) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return canPullDown(target) || canPullUp(target);
            case MotionEvent.ACTION_MOVE:
                float offset = (event.getY() - downY) / 2;
                if (offset > 0 ? !canPullDown(target) : !canPullUp(target)) offset = 0;
                target.setTranslationY(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                float pulled = target.getTranslationY();
                if (pulled >= triggerOffset && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    setRefreshing(true);
                } else if (pulled <= -triggerOffset && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    setLoadingMore(true);
                } else {
                    moveTarget(0);
                }
                return true;
            default:
                return dragging;
        }
    }
}
