package com.galnetia.shoppingguide.page.comments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app626447.R;
import com.galnetia.shoppingguide.page.comments.adapter.GoodsCommentsAdapter;
import com.galnetia.shoppingguide.page.comments.contract.CommentsContract.CommentsView;
import com.galnetia.shoppingguide.page.comments.presenter.CommentsPresenter;
import com.galnetia.shoppingguide.page.detail.adapter.vh.CommentsTagFlexBoxAdapter;
import com.galnetia.shoppingguide.util.MyFlexboxLayoutManager;
import com.dtk.lib_base.entity.GoodsDCommentsResponse;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.MvpPresenter;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

/**
 * Comment list for one goods item, with a header of keyword tags that toggles between a
 * single-line and a full view. The host must be a GoodsDetailsCommentsActivity, or the cast on
 * attach throws.
 */
public class FragmentComments extends BaseMvpFragment implements CommentsView {

    /**
     * Key shared by newInstance and readArguments; both must use the same string.
     */
    public static String tbIdKey = "tbID";
    @Bind(R.id.load_status_view)
    LoadStatusView load_status_view;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private String tbId;
    /**
     * Set on attach and cleared in onDetach(), so it is null while the fragment is detached.
     */
    private GoodsDetailsCommentsActivity activity;
    private GoodsCommentsAdapter commentsAdapter;
    private CommentsTagFlexBoxAdapter tagAdapter;
    private RecyclerView singleLineView;
    private RecyclerView commentsView;
    private AppCompatImageButton arrowButton;
    /**
     * False means the collapsed single-line tag list is shown.
     */
    private boolean expanded = false;

    @Override
    protected MvpPresenter createPresenter() {
        return buildPresenter();
    }

    protected CommentsPresenter buildPresenter() {
        return new CommentsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frament_goods_details_comments_list;
    }

    public static FragmentComments newInstance(String tbId) {
        FragmentComments fragmentComments = new FragmentComments();
        Bundle bundle = new Bundle();
        bundle.putString(FragmentComments.tbIdKey, tbId);
        // Arguments go into a Bundle rather than a constructor so the id can be read again by
        // readArguments when initView runs.
        fragmentComments.setArguments(bundle);
        return fragmentComments;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is attached to any other activity type.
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
        // Drops the activity reference so the fragment does not keep it alive after detaching.
        activity = null;
    }

    private void readArguments(Bundle bundle) {
        // With no arguments tbId stays null and that null is passed to the presenter.
        if (bundle != null) {
            tbId = bundle.getString(FragmentComments.tbIdKey);
        }
    }

    @Override
    protected void initView(View view) {
        // Arguments must be read before loadComments, which needs tbId.
        readArguments(getArguments());
        load_status_view.showLoading();
        // Only pull-to-refresh is used here; loading more is disabled on the swipe layout.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(() -> loadComments());
        load_status_view.setRetryClickListener(v -> loadComments());
        commentsAdapter = new GoodsCommentsAdapter(null);
        swipeTarget.setLayoutManager(new LinearLayoutManager(activity));
        // The header is added before the adapter is attached to the RecyclerView.
        setupHeader();
        swipeTarget.setAdapter(commentsAdapter);
        loadComments();
    }

    private void setupHeader() {
        View headerView = LayoutInflater.from(activity).inflate(R.layout.header_goods_coments, null);
        commentsAdapter.addHeaderView(headerView);
        // Load-more belongs to the comment list itself, not to the header's tag lists.
        commentsAdapter.setOnLoadMoreListener(() -> {

        }, swipeTarget);
        singleLineView = (RecyclerView) headerView.findViewById(R.id.rv_single_line_comments);
        commentsView = (RecyclerView) headerView.findViewById(R.id.rv_comments);
        arrowButton = (AppCompatImageButton) headerView.findViewById(R.id.btn_arrow);
        arrowButton.setOnClickListener(view -> {
            expanded = !expanded;
            updateToggle();
        });
        // Runs after the three header views are found, since updateToggle dereferences all of
        // them.
        updateToggle();
        MyFlexboxLayoutManager layoutManagerSL = new MyFlexboxLayoutManager(activity);
        layoutManagerSL.setFlexDirection(0);
        layoutManagerSL.setFlexWrap(1);
        layoutManagerSL.setJustifyContent(0);
        MyFlexboxLayoutManager layoutManagerML = new MyFlexboxLayoutManager(activity);
        layoutManagerML.setFlexDirection(0);
        layoutManagerML.setFlexWrap(1);
        layoutManagerML.setJustifyContent(0);
        commentsView.setLayoutManager(layoutManagerML);
        singleLineView.setLayoutManager(layoutManagerSL);
        tagAdapter = new CommentsTagFlexBoxAdapter(null);
        commentsView.setAdapter(tagAdapter);
        // Both lists share one adapter, so a single setNewData fills the collapsed and expanded
        // views together.
        singleLineView.setAdapter(tagAdapter);
    }

    private void loadComments() {
        ((CommentsPresenter) getPresenter()).requestComments(getActivity(), tbId);
    }

    @Override
    public void onCommentsLoaded(GoodsDCommentsResponse response) {
        load_status_view.showContent();
        // Stops the refresh spinner only if a pull-to-refresh is currently running.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        // Null and empty keyword lists are treated alike: both remove the tag header.
        if (response.getKeywords() != null && !response.getKeywords().isEmpty()) {
            // Rebuilds the header if an earlier response removed it, so the tags come back after a
            // refresh.
            if (commentsAdapter.getHeaderLayoutCount() == 0) {
                setupHeader();
            }
            tagAdapter.setNewData(response.getKeywords());
        } else {
            commentsAdapter.removeAllHeaderView();
        }
        // Null or empty comments show the empty state, and the old list is left in the adapter.
        if (response.getComments() == null || response.getComments().isEmpty()) {
            load_status_view.showEmpty();
        } else {
            commentsAdapter.setNewData(response.getComments());
            // All comments arrive in one response, so the list is marked as ended right away.
            commentsAdapter.loadMoreEnd("没有更多评论了");
        }
    }

    // Collapsed shows the single-line tag list, expanded shows the full tag list.
    private void updateToggle() {
        if (!expanded) {
            singleLineView.setVisibility(View.VISIBLE);
            commentsView.setVisibility(View.GONE);
            arrowButton.setImageResource(R.drawable.view_arrow_black_down);
        } else {
            singleLineView.setVisibility(View.GONE);
            commentsView.setVisibility(View.VISIBLE);
            arrowButton.setImageResource(R.drawable.view_arrow_black_up);
        }
    }
}
