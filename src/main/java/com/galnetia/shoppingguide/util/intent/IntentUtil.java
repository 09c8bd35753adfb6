/*
 * Starts GoodsDetailActivity with an IntentGoodsDetailBean under the "intentBean" extra. The
 * NormGoodsBean overload copies a list item's id, platform, image and title into a new bean, then
 * hands it to the bean overload, so both ways start the screen the same.
 */
package com.galnetia.shoppingguide.util.intent;

import android.content.Context;
import android.content.Intent;

import com.dtk.lib_base.entity.goods.NormGoodsBean;
import com.galnetia.shoppingguide.model.IntentGoodsDetailBean;
import com.galnetia.shoppingguide.page.detail0715.GoodsDetailActivity;

/**
 * Opens the goods detail screen.
 */
public class IntentUtil {

    public static void toGoodsDetail(Context context, IntentGoodsDetailBean bean) {
        // Unlike IntentNavigator.openWebPage, no FLAG_ACTIVITY_NEW_TASK is added, so the context
        // is expected to be an Activity.
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("intentBean", bean);
        context.startActivity(intent);
    }

    /** The goods item of a list. */
    public static void toGoodsDetail(Context context, NormGoodsBean goods) {
        IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
        bean.setId(goods.getId());
        bean.setPlatform(goods.getPlatform());
        bean.setImage(goods.getImage());
        bean.setGoodsName(goods.getTitle());
        toGoodsDetail(context, bean);
    }
}
