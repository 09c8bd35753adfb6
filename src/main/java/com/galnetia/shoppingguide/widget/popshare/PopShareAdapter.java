/*
 * Shows share targets in a grid, one cell per target with its icon over its name. The list passed
 * in is kept by reference, so count, items and cells all read from it as it is when asked. A cell
 * reuses the recycled view the grid offers, or inflates a new one when there is none.
 */
package com.galnetia.shoppingguide.widget.popshare;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app626447.R;
import com.galnetia.shoppingguide.widget.popshare.bean.PopShareBean;

import java.util.List;

/**
 * The share sheet's grid: each target's icon over its name.
 */
public class PopShareAdapter extends BaseAdapter {
    private final Context context;
    private final List<PopShareBean> list;

    public PopShareAdapter(Context context, List<PopShareBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Returns the same element as getItem, but typed, so callers need no cast. Like List.get, it
     * throws for a position outside the list.
     */
    public PopShareBean getShareBean(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so an id matches the same target only while the list
        // keeps its order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating with attachToRoot false lets the grid add the cell itself while still using
        // the parent's layout params. Icon and name are both set on every call, so a recycled cell
        // never shows the previous target.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_pop_share, parent, false);
        ((ImageView) view.findViewById(R.id.img_pop_share_item)).setImageResource(list.get(position).getItemIcon());
        ((TextView) view.findViewById(R.id.tv_pop_share_item)).setText(list.get(position).getItemName());
        return view;
    }
}
