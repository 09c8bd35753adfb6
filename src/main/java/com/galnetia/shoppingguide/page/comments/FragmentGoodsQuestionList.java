/*
 * Shows a product's questions in a pull-to-refresh list inside GoodsDetailsCommentsActivity.
 * initView reads the product id from the arguments, shows the loading state, wires refresh and
 * retry to the request, and sets up the list adapter and its click handler before asking
 * QuestionPresenter for data. The presenter answers through onQuestionsLoaded, which hides
 * loading, stops refreshing and replaces the list items. A tap on an item's child view asks the
 * host to show the question detail.
 */
package com.galnetia.shoppingguide.page.comments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app626447.R;
import com.galnetia.shoppingguide.page.comments.adapter.GoodsQEListAdapter;
import com.galnetia.shoppingguide.page.comments.contract.QuestionContract.QuestionView;
import com.galnetia.shoppingguide.page.comments.presenter.QuestionPresenter;
import com.dtk.lib_base.entity.GoodsDCommentsResponse;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.MvpPresenter;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

public class FragmentGoodsQuestionList extends BaseMvpFragment implements QuestionView {

    public static String tbIdKey = "tbID";
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private String tbId;
    /**
     * Set by the attach callbacks and cleared in onDetach, so it is null while detached; initView,
     * loadQuestions and the click handler all read it.
     */
    private GoodsDetailsCommentsActivity activity;
    private GoodsQEListAdapter questionAdapter;

    @Override
    protected MvpPresenter createPresenter() {
        return buildPresenter();
    }

    protected QuestionPresenter buildPresenter() {
        return new QuestionPresenter();
    }

    @Override
    protected int getLayoutId() {
        // Shares the comments list layout, so the same three view ids are bound here.
        return R.layout.frament_goods_details_comments_list;
    }


    public static FragmentGoodsQuestionList newInstance(String tbId) {
        FragmentGoodsQuestionList fragment = new FragmentGoodsQuestionList();
        Bundle bundle = new Bundle();
        bundle.putString(FragmentGoodsQuestionList.tbIdKey, tbId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void readArguments(Bundle bundle) {
        if (bundle != null) {
            tbId = bundle.getString(FragmentGoodsQuestionList.tbIdKey);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
    protected void initView(View view) {
        readArguments(getArguments());
        loadStatusView.showLoading();
        swipeToLoadLayout.setLoadMoreEnabled(false);
        // Questions are requested when the page opens and again on refresh or retry.
        swipeToLoadLayout.setOnRefreshListener(() -> loadQuestions());
        loadStatusView.setRetryClickListener(v -> loadQuestions());
        questionAdapter = new GoodsQEListAdapter(null);
        swipeTarget.setLayoutManager(new LinearLayoutManager(activity));
        swipeTarget.setAdapter(questionAdapter);
        // Any child click, at any position, opens the same detail through the host; the position
        // and the clicked view are not used.
        questionAdapter.setOnItemChildClickListener((adapter, itemView, position) -> {

            activity.showQuestionDetail();
        });
        loadQuestions();
    }

    /**
     * Passes the host activity field rather than getActivity(), together with tbId, which may be
     * null if no argument was given.
     */
    private void loadQuestions() {
        ((QuestionPresenter) getPresenter()).requestQuestions(activity, tbId);
    }

    @Override
    public void onQuestionsLoaded(GoodsDCommentsResponse response) {
        loadStatusView.showContent();
        // Called without checking isRefreshing, so it also runs after the first load and after a
        // retry.
        swipeToLoadLayout.setRefreshing(false);
        questionAdapter.setNewData(response.getQuestions());
    }

}
