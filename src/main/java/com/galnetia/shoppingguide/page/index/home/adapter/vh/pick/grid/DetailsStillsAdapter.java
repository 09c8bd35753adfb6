/*
 * Shows a module's pictures in a RecyclerView. setData parses the module's JSON into banner items,
 * keeps the span count and redraws every row. Each bind sizes the row to one column's share of the
 * screen width, scaled by the item's own height-to-width ratio, then loads the picture and wires
 * the click to the listener. Each row is a single image view made in code rather than from a
 * layout file.
 */
package com.galnetia.shoppingguide.page.index.home.adapter.vh.pick.grid;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dataoke.shoppingguide.app626447.R;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.galnetia.shoppingguide.page.index.home.obj.HomePickData;
import com.galnetia.shoppingguide.page.index.home.obj.MTopBannerData;
import com.galnetia.shoppingguide.util.screen.ScreenUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a jigsaw module as a waterfall: each one a column wide, as tall as its own
 * width and height say.
 */
public class DetailsStillsAdapter extends RecyclerView.Adapter<DetailsStillsAdapter.ViewHolder> {

    public interface BannerClickListener {
        void onBannerClick(MTopBannerData.BannerItem bannerItem, int position);
    }

    private final Context context;
    private final List<MTopBannerData.BannerItem> items = new ArrayList<>();
    private int spanCount = 1;
    private BannerClickListener bannerClickListener;

    public DetailsStillsAdapter(Context context) {
        this.context = context;
    }

    public void setData(HomePickData data, int spanCount) {
        // The span count is stored before notifyDataSetChanged, so the rebind uses the new column
        // width.
        this.spanCount = spanCount;
        items.clear();
        // Replaces all items at once with the list that Gson reads from the module data's list
        // key.
        items.addAll(new Gson().fromJson(data.getModuleDataJsonStr(), MTopBannerData.class).getBannerItemList());
        notifyDataSetChanged();
    }

    public void setBannerClickListener(BannerClickListener bannerClickListener) {
        this.bannerClickListener = bannerClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SuperDraweeView image = new SuperDraweeView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setBackgroundResource(R.drawable.shape_personal_still_bac);
        return new ViewHolder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MTopBannerData.BannerItem item = items.get(position);
        // For example, a 1080 px wide screen with 2 spans gives 540 px per column, and an item of
        // 750 by 1000 then gets 540 * 1000 / 750 = 720 px. Multiplying before dividing means the
        // integer division rounds only once.
        int columnWidth = ScreenUtil.getScreenWidth() / spanCount;
        holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                columnWidth * item.getHeight() / item.getWidth()));
        ImageLoader.getInstance(context).loadImage(item.getBannerImgUrl(), (ImageView) holder.itemView, 0.0F);
        // The position is captured at bind time, but the listener field is read when the click
        // comes, so a listener set after binding still gets the click.
        holder.itemView.setOnClickListener(v -> bannerClickListener.onBannerClick(item, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(SuperDraweeView itemView) {
            super(itemView);
        }
    }
}
