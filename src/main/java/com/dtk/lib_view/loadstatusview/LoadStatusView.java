package com.dtk.lib_view.loadstatusview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dataoke.shoppingguide.app626447.R;

/**
 * 加载状态视图: shows one of loading / content / error / empty. Content is whatever is declared
 * inside it in XML (or nothing, when it lies over its siblings): in the content state every
 * overlay is gone and the content shows; in the other states the state's overlay covers it and
 * takes its touches. The error overlay's retry button calls the retry listener; a custom failed
 * view replaces the default error overlay.
 */
public class LoadStatusView extends FrameLayout {

    private static final int STATUS_CONTENT = 0;
    private static final int STATUS_LOADING = 1;
    private static final int STATUS_ERROR = 2;
    private static final int STATUS_EMPTY = 3;

    private View loadingView;
    private View errorView;
    private View emptyView;
    private View customFailedView;
    private View.OnClickListener retryClickListener;
    /**
     * The view starts in the content state with no overlay built.
     */
    private int status = STATUS_CONTENT;

    public LoadStatusView(Context context) {
        super(context);
    }

    public LoadStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showLoading() {
        show(STATUS_LOADING);
    }

    public void showContent() {
        show(STATUS_CONTENT);
    }

    public void showSuccess() {
        showContent();
    }

    public void showError() {
        show(STATUS_ERROR);
    }

    public void showNetError() {
        showError();
    }

    public void showEmpty() {
        show(STATUS_EMPTY);
    }

    /**
     * 重试按钮点击事件（默认错误页）
     */
    public void setRetryClickListener(View.OnClickListener listener) {
        retryClickListener = listener;
    }

    /**
     * 自定义加载失败页，替换默认错误页
     */
    public void setCustomFailedView(View view) {
        if (customFailedView != null) {
            // The old custom view is removed. A default error overlay already built stays in
            // place, and show hides it.
            removeView(customFailedView);
        }
        customFailedView = view;
        if (view != null) {
            addOverlay(view);
        }
        // Applies the current state again, so a new custom view shows at once in the error state.
        show(status);
    }

    private void show(int newStatus) {
        status = newStatus;
        // Each overlay is built the first time its state is shown, then kept.
        if (newStatus == STATUS_LOADING && loadingView == null) {
            loadingView = addOverlay(inflate(R.layout.layout_load_status_loading));
        } else if (newStatus == STATUS_ERROR && errorView == null && customFailedView == null) {
            errorView = addOverlay(inflate(R.layout.layout_load_status_error));
            errorView.findViewById(R.id.btn_load_status_retry).setOnClickListener(v -> {
                // Read at click time, so the listener may be set after the overlay exists.
                if (retryClickListener != null) {
                    retryClickListener.onClick(v);
                }
            });
        } else if (newStatus == STATUS_EMPTY && emptyView == null) {
            emptyView = addOverlay(inflate(R.layout.layout_load_status_empty));
        }
        setShown(loadingView, newStatus == STATUS_LOADING);
        setShown(customFailedView != null ? customFailedView : errorView, newStatus == STATUS_ERROR);
        if (customFailedView != null) {
            // Hides a default overlay that was built before the custom view came.
            setShown(errorView, false);
        }
        setShown(emptyView, newStatus == STATUS_EMPTY);
    }

    private View inflate(int layout) {
        // The parent supplies the layout params; the view is added in addOverlay.
        return LayoutInflater.from(getContext()).inflate(layout, this, false);
    }

    /** Adds a state view on top of the content, opaque and taking the touches it covers. */
    private View addOverlay(View view) {
        // Without a background, the content would show through.
        if (view.getBackground() == null) {
            view.setBackgroundColor(0xFFFFFFFF);
        }
        // Clickable, so touches never reach the content under it.
        view.setClickable(true);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    private static void setShown(View view, boolean shown) {
        if (view != null) {
            view.setVisibility(shown ? VISIBLE : GONE);
            if (shown) {
                // Moves the overlay above the content and the other overlays.
                view.bringToFront();
            }
        }
    }
}
