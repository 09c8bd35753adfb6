package com.galnetia.shoppingguide.page.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.dataoke.shoppingguide.app626447.R;
import com.dtk.lib_base.entity.LocalGoodsResourceBean;
import com.galnetia.shoppingguide.util.picload.PicLoadUtil;

import java.util.ArrayList;

/**
 * The pages of a goods' pictures and video. In goods detail's banner the video is a
 * VideoPlayerFragment3 whose cover opens the browser, and a picture tap opens the browser at that
 * picture; in the browser the video is a VideoPlayerFragment1 and pictures only show. A video page
 * is the fragment's view: the fragment is added to the activity without a container, so it does
 * not depend on the pager being in the window yet, and is removed with its page.
 */
public class GoodsResourcePagerAdapter extends PagerAdapter {
    private final FragmentActivity activity;
    private final ArrayList<LocalGoodsResourceBean> list;
    private final boolean inDetail;

    public GoodsResourcePagerAdapter(FragmentActivity activity, ArrayList<LocalGoodsResourceBean> list, boolean inDetail) {
        this.activity = activity;
        this.list = list;
        this.inDetail = inDetail;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A video page's view is its fragment's view, so a fragment matches when that view is the
        // one asked about.
        return object instanceof Fragment ? ((Fragment) object).getView() == view : view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LocalGoodsResourceBean bean = list.get(position);
        // Type 3 is the video; every other type shows as a picture.
        if (bean.getType() == 3) {
            // The detail's video gets its bean, the list and click=true through arguments set
            // before the commit.
            Fragment page = inDetail ? new VideoPlayerFragment3() : VideoPlayerFragment1.newInstance(bean, list, false);
            if (inDetail) {
                Bundle args = new Bundle();
                args.putParcelable("bean", bean);
                args.putParcelableArrayList("list", list);
                args.putBoolean("click", true);
                page.setArguments(args);
            }
            // Committed now so that onCreateView has run and getView is set before the view goes
            // into the pager.
            activity.getSupportFragmentManager().beginTransaction().add(page, null).commitNowAllowingStateLoss();
            container.addView(page.getView());
            return page;
        }
        ImageView pic = (ImageView) LayoutInflater.from(activity).inflate(R.layout.item_goods_detail_pic, container, false);
        PicLoadUtil.loadUrl(activity, bean.getUrl(), pic);
        if (inDetail) {
            // position is the picture's index in list, so the browser opens at the tapped picture.
            pic.setOnClickListener(v -> activity.startActivity(GoodsResourceBroswerActivity.createIntent(activity, list, position)));
        }
        container.addView(pic);
        return pic;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (object instanceof Fragment) {
            container.removeView(((Fragment) object).getView());
            // Allowing state loss lets a page be dropped after the activity has saved its state.
            activity.getSupportFragmentManager().beginTransaction().remove((Fragment) object).commitAllowingStateLoss();
        } else {
            container.removeView((View) object);
        }
    }
}
