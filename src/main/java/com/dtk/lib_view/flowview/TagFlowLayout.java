/*
 * A FlowLayout filled from a TagAdapter. setAdapter registers showTags as the adapter's
 * data-changed callback and runs it once. showTags removes all children and asks the adapter for
 * one view per item, wiring each view to report its position to the click listener.
 */
package com.dtk.lib_view.flowview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Set;

/**
 * 标签流式布局: a FlowLayout whose tags come from a TagAdapter and tell a click to the listener.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        // adapter must not be null, and it is stored before showTags, which reads it.
        this.adapter = adapter;
        adapter.setOnDataChangedListener(this::showTags);
        showTags();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void showTags() {
        removeAllViews();
        TagAdapter tags = adapter;
        for (int i = 0; i < tags.getCount(); i++) {
            View tag = tags.getView(this, i, tags.getItem(i));
            final int position = i;
            // The listener is read at click time, so one set after the tags were built still gets
            // clicks; its boolean result is ignored.
            tag.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(v, position, this);
                }
            });
            addView(tag);
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    /** The tags here are not selectable, so there is no selection to tell. */
    public void setOnSelectListener(OnSelectListener listener) {
    }
}
