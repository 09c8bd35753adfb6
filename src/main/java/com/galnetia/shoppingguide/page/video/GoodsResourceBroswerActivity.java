/*
 * Browses a goods' pictures and video full screen in a black pager built in code. createIntent
 * packs the list and the start index as extras. onCreate reads them back and hands the list to
 * GoodsResourcePagerAdapter in browser mode, which its third argument, false, selects.
 */
package com.galnetia.shoppingguide.page.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.dtk.lib_base.entity.LocalGoodsResourceBean;

import java.util.ArrayList;

/**
 * Browses a goods' pictures and video, one a page, from the item it is opened at.
 */
public class GoodsResourceBroswerActivity extends AppCompatActivity {

    public static Intent createIntent(Context context, ArrayList<LocalGoodsResourceBean> list, int index) {
        return new Intent(context, GoodsResourceBroswerActivity.class).putParcelableArrayListExtra("list", list)
                .putExtra("index", index);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        ArrayList<LocalGoodsResourceBean> list = getIntent().getParcelableArrayListExtra("list");
        pager.setAdapter(new GoodsResourcePagerAdapter(this, list, false));
        // Set after the adapter so the index has pages to select; without the extra, the first
        // item opens.
        pager.setCurrentItem(getIntent().getIntExtra("index", 0));
        setContentView(pager);
    }
}
