/*
 * Binds snap-up ranking rows: a type 1 header with the banner, a countdown and up to three top
 * goods, and type 2 rows with one goods each. One CountDownTimer is kept and restarted only when a
 * header is bound with a list object other than the one already counted. It writes into the
 * countdown view of the latest header bind, and when it ends it calls the reload listener, if one
 * is set. Both row kinds fill their goods cells through bindGoods.
 */
package com.galnetia.shoppingguide.page.rank.adapter;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app626447.R;
import com.dtk.lib_base.entity.SnapUpListItemEntityPhp;
import com.dtk.lib_base.entity.goods.NormGoodsBean;
import com.galnetia.shoppingguide.model.SnapUpListMultiItemPhp;
import com.galnetia.shoppingguide.util.picload.PicLoadUtil;

import java.util.List;
import java.util.Locale;

/**
 * 疯抢榜 rows: type 1 is the banner, the count-down to the ranking's next update and the top three
 * goods; type 2 one goods from rank four on. When the count-down ends the reload listener is told.
 * The category (pageId) does not change how the rows look.
 */
public class SnapUpListMultiAdapter extends BaseMultiItemQuickAdapter<SnapUpListMultiItemPhp, BaseViewHolder> {
    /**
     * Cells for ranks 1 to 3 in order; the array length caps how many top goods show.
     */
    private static final int[] TOP_CELLS = {R.id.relative_rank_1_base, R.id.relative_rank_2_base, R.id.relative_rank_3_base};
    private OnReloadListener onReloadListener;
    private CountDownTimer countDown;
    /** The list whose count-down runs, and the view it shows in now. */
    private SnapUpListItemEntityPhp countedTop;
    private TextView countDownText;

    public interface OnReloadListener {
        void onReload();
    }

    public SnapUpListMultiAdapter(List<SnapUpListMultiItemPhp> data, int pageId) {
        super(data);
        addItemType(1, R.layout.item_snap_up_list_top);
        addItemType(2, R.layout.item_snap_up_list_goods);
    }

    public void setOnReloadListener(OnReloadListener onReloadListener) {
        this.onReloadListener = onReloadListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SnapUpListMultiItemPhp item) {
        if (item.getItemType() == 2) {
            // With the header at position 0, position 1 shows rank 4.
            bindGoods(helper.getView(R.id.linear_snap_up_item_base), helper.getAdapterPosition() + 3, item.getRankListSnap());
            helper.addOnClickListener(R.id.linear_snap_up_item_base);
            return;
        }
        SnapUpListItemEntityPhp top = item.getRankTopSnap();
        PicLoadUtil.loadUrl(helper.itemView.getContext(), top.getBanner(), helper.getView(R.id.img_snap_up_banner));
        // Set before startCountDown so the first tick has a view, and on every rebind so ticks
        // reach the view now on screen.
        countDownText = helper.getView(R.id.tv_snap_up_count_down);
        // Identity check: rebinding the same list leaves the timer running, while a newly loaded
        // list restarts it.
        if (top != countedTop) {
            countedTop = top;
            // Both values are in seconds: a deadline 5400 past server_time counts down from
            // 01:30:00.
            startCountDown(top.getDeadline() - top.getServer_time());
        }
        for (int i = 0; i < TOP_CELLS.length; i++) {
            // With two goods, ranks 1 and 2 show and the third cell is hidden.
            boolean has = i < top.getData().size();
            helper.setVisible(TOP_CELLS[i], has);
            if (has) {
                bindGoods(helper.getView(TOP_CELLS[i]), i + 1, top.getData().get(i));
            }
        }
        helper.addOnClickListener(TOP_CELLS);
    }

    /**
     * The price shown is price minus coupon to one decimal: 39.9 less 10 shows ¥29.9.
     */
    private static void bindGoods(View cell, int rank, NormGoodsBean goods) {
        ((TextView) cell.findViewById(R.id.tv_snap_up_rank)).setText(String.valueOf(rank));
        ((TextView) cell.findViewById(R.id.tv_snap_up_name)).setText(goods.getTitle());
        ((TextView) cell.findViewById(R.id.tv_snap_up_price)).setText(
                String.format(Locale.CHINA, "¥%.1f", goods.getPrice() - goods.getCoupon_price()));
        ((TextView) cell.findViewById(R.id.tv_snap_up_sales)).setText(
                String.format(Locale.CHINA, "已抢%d件", goods.getMonth_sales()));
        PicLoadUtil.loadUrl(cell.getContext(), goods.getImage(), cell.findViewById(R.id.img_snap_up_pic));
    }

    /** Counts the seconds left down to the next update, then asks for the new ranking. */
    private void startCountDown(long seconds) {
        // Cancelling first keeps a single timer, so two timers never tick into the view or both
        // fire a reload.
        if (countDown != null) {
            countDown.cancel();
        }
        countDown = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long left) {
                // Whole seconds, truncated: 3,661,500 ms left gives 3661, shown as 01:01:01.
                long s = left / 1000;
                countDownText.setText(String.format(Locale.CHINA, "距下次更新 %02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
            }

            @Override
            public void onFinish() {
                // With no listener set, the count just ends.
                if (onReloadListener != null) {
                    onReloadListener.onReload();
                }
            }
        }.start();
    }
}
