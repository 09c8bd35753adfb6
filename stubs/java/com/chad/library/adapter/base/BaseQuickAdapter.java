/*
 * Stand-in for the BaseRecyclerViewAdapterHelper library's BaseQuickAdapter: a RecyclerView
 * adapter that inflates one layout per item and hands each item to convert(), with item and
 * child click listeners, a header row, a load-more footer row and an empty view.
 */
package com.chad.library.adapter.base;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public static final int HEADER_VIEW = 0x111;
    public static final int LOADING_VIEW = 0x222;
    public static final int EMPTY_VIEW = 0x555;

    /** Footer states: ready to ask for more, asked and waiting, no more data. */
    private static final int LOAD_READY = 0, LOAD_WAITING = 1, LOAD_END = 2, LOAD_FAIL = 3;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    protected int mLayoutResId;
    protected List<T> mData;

    private LinearLayout headerLayout;
    private View emptyView;
    private OnItemClickListener itemClickListener;
    private OnItemChildClickListener itemChildClickListener;
    private RequestLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled;
    private int loadState = LOAD_READY;
    private CharSequence endText = "";

    /** The adapter keeps the given list itself (not a copy); null starts it empty. */
    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    /** Fills one item's row. Positions passed to listeners are data positions (headers not counted). */
    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    @Nullable
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** Replaces the data, and makes load-more ready again. */
    public void setNewData(@Nullable List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        loadState = LOAD_READY;
        notifyDataSetChanged();
    }

    public void addData(@NonNull Collection<? extends T> data) {
        int start = mData.size();
        mData.addAll(data);
        if (start == 0) {
            notifyDataSetChanged(); // the footer row appears with the first items
        } else {
            notifyItemRangeInserted(getHeaderLayoutCount() + start, data.size());
        }
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        itemChildClickListener = listener;
    }

    // ---- load more ----

    /** The footer asks the listener for more once it is shown, until loadMoreComplete or loadMoreEnd. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        loadMoreListener = listener;
        loadMoreEnabled = true;
        loadState = LOAD_READY;
        notifyDataSetChanged();
    }

    /** The list is not needed here: the footer posts the request through its own view. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, @Nullable RecyclerView recyclerView) {
        setOnLoadMoreListener(listener);
    }

    /** The page asked for has arrived: the footer may ask again. */
    public void loadMoreComplete() {
        loadState = LOAD_READY;
        notifyFooterChanged();
    }

    /** No more data: the footer shows the given text and asks no more. */
    public void loadMoreEnd(CharSequence text) {
        endText = text == null ? "" : text;
        loadState = LOAD_END;
        notifyFooterChanged();
    }

    /** The page asked for failed: the footer says so and asks again when tapped. */
    public void loadMoreFail() {
        loadState = LOAD_FAIL;
        notifyFooterChanged();
    }

    private int getFooterCount() {
        return loadMoreListener != null && loadMoreEnabled && !mData.isEmpty() ? 1 : 0;
    }

    private void notifyFooterChanged() {
        if (getFooterCount() > 0) {
            notifyItemChanged(getHeaderLayoutCount() + mData.size());
        }
    }

    /** Shown as the only row below the header while there is no data. */
    public void setEmptyView(View view) {
        emptyView = view;
        notifyDataSetChanged();
    }

    private int getEmptyViewCount() {
        return emptyView != null && mData.isEmpty() ? 1 : 0;
    }

    // ---- header ----

    /** All headers share one row above the items. */
    public void addHeaderView(View header) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerLayout.addView(header);
        if (headerLayout.getChildCount() == 1) {
            notifyItemInserted(0);
        }
    }

    public void removeAllHeaderView() {
        if (getHeaderLayoutCount() == 0) return;
        headerLayout.removeAllViews();
        notifyItemRemoved(0);
    }

    public int getHeaderLayoutCount() {
        return headerLayout != null && headerLayout.getChildCount() > 0 ? 1 : 0;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + mData.size() + getFooterCount() + getEmptyViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderLayoutCount()) return HEADER_VIEW;
        int dataPosition = position - getHeaderLayoutCount();
        if (getEmptyViewCount() > 0) return EMPTY_VIEW;
        return dataPosition < mData.size() ? getDefItemViewType(dataPosition) : LOADING_VIEW;
    }

    /** The view type of the item at a data position; one type unless a subclass says otherwise. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        K holder;
        if (viewType == HEADER_VIEW) {
            if (headerLayout.getParent() != null) {
                ((ViewGroup) headerLayout.getParent()).removeView(headerLayout);
            }
            holder = createBaseViewHolder(headerLayout);
        } else if (viewType == EMPTY_VIEW) {
            if (emptyView.getParent() != null) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            holder = createBaseViewHolder(emptyView);
        } else if (viewType == LOADING_VIEW) {
            // The footer is a plain TextView with fixed texts, unlike the library, which builds it
            // from a LoadMoreView (SimpleLoadMoreView unless setLoadMoreView is called) with its
            // own layout.
            TextView footer = new TextView(parent.getContext());
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            footer.setPadding(pad, pad, pad, pad);
            footer.setGravity(Gravity.CENTER);
            footer.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = createBaseViewHolder(footer);
        } else {
            holder = onCreateDefViewHolder(parent, viewType);
            final K itemHolder = holder;
            holder.itemView.setOnClickListener(v -> {
                int position = itemHolder.getAdapterPosition() - getHeaderLayoutCount();
                if (itemClickListener != null && position >= 0) {
                    itemClickListener.onItemClick(this, v, position);
                }
            });
        }
        holder.adapter = this;
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(getItemView(mLayoutResId, parent));
    }

    protected View getItemView(@LayoutRes int layoutResId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    /** Makes a plain BaseViewHolder; an adapter with its own holder class overrides this. */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == HEADER_VIEW || viewType == EMPTY_VIEW) return;
        if (viewType == LOADING_VIEW) {
            bindFooter((TextView) holder.itemView);
            return;
        }
        convert(holder, mData.get(position - getHeaderLayoutCount()));
    }

    private void bindFooter(TextView footer) {
        if (loadState == LOAD_END) {
            footer.setText(endText);
            return;
        }
        if (loadState == LOAD_FAIL) {
            footer.setText("加载失败，点击重试");
            footer.setOnClickListener(v -> loadMoreComplete());
            return;
        }
        footer.setOnClickListener(null);
        footer.setText("正在加载...");
        if (loadState == LOAD_READY) {
            loadState = LOAD_WAITING;
            final RequestLoadMoreListener listener = loadMoreListener;
            // Posted, so the listener may change the data outside the RecyclerView's layout pass.
            footer.post(listener::onLoadMoreRequested);
        }
    }

    /** Header and footer rows take the whole width of a grid. */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup itemLookup = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    return type == HEADER_VIEW || type == LOADING_VIEW || type == EMPTY_VIEW
                            ? grid.getSpanCount() : itemLookup.getSpanSize(position);
                }
            });
        }
    }

    /** Called by BaseViewHolder.addOnClickListener's views. */
    void dispatchChildClick(View view, int adapterPosition) {
        int position = adapterPosition - getHeaderLayoutCount();
        if (itemChildClickListener != null && position >= 0) {
            itemChildClickListener.onItemChildClick(this, view, position);
        }
    }
}
