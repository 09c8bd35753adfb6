/*
 * Lists rank words, numbering each row by its position plus one, and reports row taps to an
 * optional listener. setData swaps the whole list and redraws every row, and getItem lets a
 * listener look up the tapped word by the position it receives.
 */
package com.galnetia.shoppingguide.page.search0724.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dataoke.shoppingguide.app626447.R;
import com.dtk.lib_base.entity.SearchRankBean;

import java.util.List;

/**
 * 搜索排行榜: the rank list's words, each with its place.
 */
public class SearchRankListAdapter extends RecyclerView.Adapter<SearchRankListAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private List<SearchRankBean> list;
    private OnItemClickListener onItemClickListener;

    /**
     * The list must not be null, since getItemCount reads its size.
     */
    public SearchRankListAdapter(Context context, List<SearchRankBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public SearchRankBean getItem(int position) {
        return list.get(position);
    }

    /**
     * notifyDataSetChanged rebinds every row, so the places are renumbered from 1.
     */
    public void setData(List<SearchRankBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_search_rank_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.num.setText(String.valueOf(position + 1));
        holder.word.setText(list.get(position).getWord());
        // The position is read when the row is tapped, not when it is bound, so it follows later
        // changes; during a layout pass it can be RecyclerView.NO_POSITION.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the number and word views so binding skips findViewById.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView num;
        final TextView word;

        Holder(View itemView) {
            super(itemView);
            num = itemView.findViewById(R.id.tv_search_rank_num);
            word = itemView.findViewById(R.id.tv_search_rank_word);
        }
    }
}
