package com.galnetia.shoppingguide.widget.popmore;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dataoke.shoppingguide.app626447.R;
import com.galnetia.shoppingguide.model.IntentGoodsDetailBean;
import com.galnetia.shoppingguide.page.index.aindex.IndexActivity;

/**
 * The goods detail's "more" menu, under its button: back to the home page.
 */
public class MorePopupHelper {

    public static void show(Activity activity, IntentGoodsDetailBean goods, View anchor) {
        TextView home = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_goods_detail_text, null);
        home.setText(R.string.index_tab_home);
        PopupWindow popup = new PopupWindow(home, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        home.setOnClickListener(v -> {
            popup.dismiss();
            activity.startActivity(new Intent(activity, IndexActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        });
        popup.showAsDropDown(anchor);
    }
}
