/*
 * Changes when the list takes a drag away from its children. On a down event it records which
 * pointer started the gesture and where. On each move before dragging starts, it compares that
 * pointer's travel with the touch slop and with the layout manager's scroll axes. Only a move that
 * qualifies is handed to RecyclerView's own intercept logic. Once dragging has started, the base
 * class decides alone.
 */
package com.galnetia.shoppingguide.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that only takes a drag from its children when the drag runs along its own
 * scrolling direction, so horizontal lists (banners, tabs) inside a vertical list keep their
 * swipes.
 */
public class BetterRecyclerView extends RecyclerView {

    private int scrollPointerId = -1;
    private int initialTouchX;
    private int initialTouchY;
    /**
     * Kept equal to the slop RecyclerView itself uses, so this class and the base agree on when a
     * drag begins.
     */
    private int touchSlop;

    public BetterRecyclerView(Context context) {
        this(context, null);
    }

    public BetterRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BetterRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        super.setScrollingTouchSlop(slopConstant);
        ViewConfiguration vc = ViewConfiguration.get(getContext());
        // Picks the same slop as the base: the paging slop for TOUCH_SLOP_PAGING, and the default
        // scaled slop for any other value.
        touchSlop = slopConstant == TOUCH_SLOP_PAGING ? vc.getScaledPagingTouchSlop() : vc.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int actionIndex = e.getActionIndex();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger going down replaces the tracked pointer and origin, so later
                // moves are measured from that finger. Super still runs so the base records its
                // own gesture state.
                scrollPointerId = e.getPointerId(actionIndex);
                // Adding 0.5 before the int cast rounds to the nearest pixel; for example 12.6
                // becomes 13.
                initialTouchX = (int) (e.getX(actionIndex) + 0.5f);
                initialTouchY = (int) (e.getY(actionIndex) + 0.5f);
                return super.onInterceptTouchEvent(e);
            case MotionEvent.ACTION_MOVE: {
                int index = e.findPointerIndex(scrollPointerId);
                // When the tracked pointer is gone or no layout manager is set, there is nothing
                // to measure, so the children keep the event.
                if (index < 0 || getLayoutManager() == null) {
                    return false;
                }
                if (getScrollState() != SCROLL_STATE_DRAGGING) {
                    int dx = (int) (e.getX(index) + 0.5f) - initialTouchX;
                    int dy = (int) (e.getY(index) + 0.5f) - initialTouchY;
                    boolean canH = getLayoutManager().canScrollHorizontally();
                    boolean canV = getLayoutManager().canScrollVertically();
                    // Travel along an axis the list can scroll must exceed the slop. It must also
                    // be at least the travel on the other axis, unless the list scrolls on that
                    // axis too. Example for a vertical-only list with slop 8: dx 30 and dy 5 give
                    // false, because dy is under the slop, so a horizontal child keeps the swipe;
                    // dx 5 and dy 20 give true.
                    boolean startScroll = canH && Math.abs(dx) > touchSlop && (Math.abs(dx) >= Math.abs(dy) || canV)
                            || canV && Math.abs(dy) > touchSlop && (Math.abs(dy) >= Math.abs(dx) || canH);
                    // Even when the move qualifies, super makes the final call and updates its
                    // drag state from this event.
                    return startScroll && super.onInterceptTouchEvent(e);
                }
                return super.onInterceptTouchEvent(e);
            }
            default:
                return super.onInterceptTouchEvent(e);
        }
    }
}
