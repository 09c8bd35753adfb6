/*
 * Shows a focusable drop-down under the anchor with two items built by addItem: the home page,
 * started with CLEAR_TOP, and GoodsShareActivity for the goods. Each item is a TextView inflated
 * from item_goods_detail_text into the popup's vertical layout; tapping it dismisses the popup and
 * starts its prepared intent.
 */
package com.galnetia.shoppingguide.widget.popmore;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dataoke.shoppingguide.app626447.R;
import com.galnetia.shoppingguide.model.IntentGoodsDetailBean;
import com.galnetia.shoppingguide.page.detail.GoodsShareActivity;
import com.galnetia.shoppingguide.page.index.aindex.IndexActivity;

/**
 * The goods detail's "more" menu, under its button: back to the home page, or share the goods'
 * posters.
 */
public class MorePopupHelper {

    public static void show(Activity activity, IntentGoodsDetailBean goods, View anchor) {
        LinearLayout menu = new LinearLayout(activity);
        menu.setOrientation(LinearLayout.VERTICAL);
        // Focusable true lets a touch outside the popup or the back key dismiss it.
        PopupWindow popup = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        addItem(popup, R.string.index_tab_home, new Intent(activity, IndexActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        // The JD and Pinduoduo pages hand over no goods: the screen's start intent carries them.
        IntentGoodsDetailBean shared = goods != null ? goods : (IntentGoodsDetailBean) activity.getIntent().getSerializableExtra("intentBean");
        // shared is null when the start intent carries no bean; it is passed on unchanged.
        addItem(popup, R.string.goods_share_title, GoodsShareActivity.getStartIntent(activity, shared));
        popup.showAsDropDown(anchor);
    }

    private static void addItem(PopupWindow popup, int text, Intent intent) {
        // addItem finds the menu through the popup's content view, so items appear in call order,
        // home above share.
        LinearLayout menu = (LinearLayout) popup.getContentView();
        TextView item = (TextView) LayoutInflater.from(menu.getContext()).inflate(R.layout.item_goods_detail_text, menu, false);
        item.setText(text);
        item.setOnClickListener(v -> {
            popup.dismiss();
            v.getContext().startActivity(intent);
        });
        menu.addView(item);
    }
}
