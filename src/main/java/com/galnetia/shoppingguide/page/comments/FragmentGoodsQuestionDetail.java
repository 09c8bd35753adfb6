/*
 * A fragment for one question's detail, hosted by GoodsDetailsCommentsActivity. newInstance stores
 * the product id in its arguments, the attach callbacks keep the host, and the fragment uses a
 * plain MvpPresenter with its own layout.
 */
package com.galnetia.shoppingguide.page.comments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dataoke.shoppingguide.app626447.R;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.MvpPresenter;

public class FragmentGoodsQuestionDetail extends BaseMvpFragment {

    /**
     * Argument key under which newInstance saves the product id.
     */
    public static String tbIdKey = "tbID";
    /**
     * Set on attach and cleared in onDetach(); the cast requires the host to be
     * GoodsDetailsCommentsActivity.
     */
    private GoodsDetailsCommentsActivity activity;

    /**
     * Factory that puts tbId into the arguments bundle before returning the fragment.
     */
    public static FragmentGoodsQuestionDetail newInstance(String tbId) {
        FragmentGoodsQuestionDetail fragment = new FragmentGoodsQuestionDetail();
        Bundle bundle = new Bundle();
        bundle.putString(FragmentGoodsQuestionDetail.tbIdKey, tbId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is a different activity.
        activity = (GoodsDetailsCommentsActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (GoodsDetailsCommentsActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    protected MvpPresenter createPresenter() {
        return new MvpPresenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_qe_details;
    }

    @Override
    protected void initView(View view) {

    }
}
