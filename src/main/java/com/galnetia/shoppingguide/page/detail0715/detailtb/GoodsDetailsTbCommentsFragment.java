/*
 * Shows a goods' comments and its question list as two swipeable tabs. newInstance stores the
 * goods id in the arguments, and initView reads it back to build each tab's page. The tab titles
 * come from a string array whose length sets the page count, and the tab layout is tied to the
 * pager once its adapter is set.
 */
package com.galnetia.shoppingguide.page.detail0715.detailtb;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dataoke.shoppingguide.app626447.R;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.galnetia.shoppingguide.page.comments.FragmentComments;
import com.galnetia.shoppingguide.page.comments.FragmentGoodsQuestionList;

/**
 * The goods detail pages' comments panel: two tabs, the goods' comments (评价) and its question
 * list (问大家).
 */
public class GoodsDetailsTbCommentsFragment extends BaseMvpFragment {

    /**
     * The id goes through the arguments, so it is still there when the system re-creates the
     * fragment.
     */
    public static GoodsDetailsTbCommentsFragment newInstance(String goodsId) {
        GoodsDetailsTbCommentsFragment fragment = new GoodsDetailsTbCommentsFragment();
        Bundle args = new Bundle();
        args.putString("goodsId", goodsId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_details_tb_comments;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: the panel only hosts the two tab pages.
        return null;
    }

    @Override
    protected void initView(View view) {
        final String goodsId = getArguments().getString("goodsId");
        // The page count follows this array, while getItem treats 0 as comments and any other
        // position as questions, so a third title would give a second question list.
        final String[] titles = getResources().getStringArray(R.array.goods_comments_tabs);
        ViewPager pager = view.findViewById(R.id.vp_goods_comments);
        // The child fragment manager keeps the tab pages inside this fragment; with this behaviour
        // only the visible tab is resumed.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? FragmentComments.newInstance(goodsId) : FragmentGoodsQuestionList.newInstance(goodsId);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((CustomTabLayout) view.findViewById(R.id.tab_goods_comments)).setViewPager(pager);
    }
}
