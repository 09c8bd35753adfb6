package com.dtk.lib_view.flowview;

import android.view.View;

import java.util.List;

/**
 * The tags of a TagFlowLayout: one view for each item of the list.
 */
public abstract class TagAdapter<T> {
    /**
     * The list is held as given, so changes to it show only after notifyDataChanged.
     */
    private final List<T> data;
    private Runnable onDataChangedListener;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Builds the layout's tags again, from the list as it is now. */
    public void notifyDataChanged() {
        // Does nothing until the adapter is set on a layout.
        if (onDataChangedListener != null) {
            onDataChangedListener.run();
        }
    }

    /**
     * Only the last TagFlowLayout given this adapter is rebuilt.
     */
    void setOnDataChangedListener(Runnable listener) {
        onDataChangedListener = listener;
    }
}
