/*
 * Shows a product's comments in a pull-to-refresh list under a header of keyword tags. initView
 * reads the product id, shows the loading state, builds the adapter and header, then asks
 * CommentsPresenter for data; refresh and retry repeat the request. onCommentsLoaded is the
 * presenter's answer: it hides loading, stops refreshing, fills or drops the tag header, and
 * either fills the list or shows the empty state. The header's single-line and full tag lists
 * share one adapter, and the arrow button flips expanded to pick which of them shows.
 */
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
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.JustifyContent;

public class FragmentComments extends BaseMvpFragment implements CommentsView {

    public static String tbIdKey = "tbID";
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Stays null when there are no arguments or the key is missing, and is passed to the presenter
     * as is.
     */
    private String tbId;
    /**
     * Set on attach and cleared in onDetach(), so it is null while the fragment is detached.
     */
    private GoodsDetailsCommentsActivity activity;
    private GoodsCommentsAdapter commentsAdapter;
    private CommentsTagFlexBoxAdapter tagAdapter;
    /**
     * These three views belong to the current header and are replaced each time setupHeader
     * inflates a new one.
     */
    private RecyclerView singleLineView;
    private RecyclerView fullTagsView;
    private AppCompatImageButton arrowButton;
    /**
     * Kept across header rebuilds, so a header recreated by onCommentsLoaded opens in the last
     * chosen state.
     */
    private boolean expanded = false;

    @Override
    protected MvpPresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Presenter factory that subclasses can override; loadComments casts getPresenter() to
     * CommentsPresenter, and this return type keeps that cast valid.
     */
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
        fragmentComments.setArguments(bundle);
        return fragmentComments;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is any other activity.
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

    private void readArguments(Bundle bundle) {
        if (bundle != null) {
            tbId = bundle.getString(FragmentComments.tbIdKey);
        }
    }

    @Override
    protected void initView(View view) {
        readArguments(getArguments());
        loadStatusView.showLoading();
        // Only pull-to-refresh is enabled in the swipe layout; the whole comment list arrives in
        // one response.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(() -> loadComments());
        loadStatusView.setRetryClickListener(v -> loadComments());
        commentsAdapter = new GoodsCommentsAdapter(null);
        swipeTarget.setLayoutManager(new LinearLayoutManager(activity));
        // The header is added before the adapter is attached and before the first request, so the
        // first onCommentsLoaded finds a header count above zero.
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
        singleLineView = headerView.findViewById(R.id.rv_single_line_comments);
        fullTagsView = headerView.findViewById(R.id.rv_comments);
        arrowButton = headerView.findViewById(R.id.btn_arrow);
        arrowButton.setOnClickListener(view -> {
            expanded = !expanded;
            updateToggle();
        });
        updateToggle();
        // Each RecyclerView gets its own layout manager, and both lay tags out in rows that wrap
        // and start at the left.
        MyFlexboxLayoutManager layoutManagerSL = new MyFlexboxLayoutManager(activity);
        layoutManagerSL.setFlexDirection(FlexDirection.ROW);
        layoutManagerSL.setFlexWrap(FlexWrap.WRAP);
        layoutManagerSL.setJustifyContent(JustifyContent.FLEX_START);
        MyFlexboxLayoutManager layoutManagerML = new MyFlexboxLayoutManager(activity);
        layoutManagerML.setFlexDirection(FlexDirection.ROW);
        layoutManagerML.setFlexWrap(FlexWrap.WRAP);
        layoutManagerML.setJustifyContent(JustifyContent.FLEX_START);
        fullTagsView.setLayoutManager(layoutManagerML);
        singleLineView.setLayoutManager(layoutManagerSL);
        // One adapter instance feeds both tag lists, so a single setNewData in onCommentsLoaded
        // updates both.
        tagAdapter = new CommentsTagFlexBoxAdapter(null);
        fullTagsView.setAdapter(tagAdapter);
        singleLineView.setAdapter(tagAdapter);
    }

    private void loadComments() {
        ((CommentsPresenter) getPresenter()).requestComments(getActivity(), tbId);
    }

    @Override
    public void onCommentsLoaded(GoodsDCommentsResponse response) {
        loadStatusView.showContent();
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        // Example: a response without keywords removes the header below. A later response with
        // keywords then finds a header count of 0 and calls setupHeader, which makes new tag views
        // and a new tagAdapter before the data is set.
        if (response.getKeywords() != null && !response.getKeywords().isEmpty()) {
            if (commentsAdapter.getHeaderLayoutCount() == 0) {
                setupHeader();
            }
            tagAdapter.setNewData(response.getKeywords());
        } else {
            commentsAdapter.removeAllHeaderView();
        }
        // showContent above runs first, so a null or empty comment list switches to the empty
        // state, and the adapter's earlier items are left in place.
        if (response.getComments() == null || response.getComments().isEmpty()) {
            loadStatusView.showEmpty();
        } else {
            commentsAdapter.setNewData(response.getComments());
            // Marks the list as complete with the given end message, since all comments arrive at
            // once.
            commentsAdapter.loadMoreEnd("没有更多评论了");
        }
    }

    // Collapsed shows the single-line tag list, expanded shows the full tag list.
    private void updateToggle() {
        if (!expanded) {
            singleLineView.setVisibility(View.VISIBLE);
            fullTagsView.setVisibility(View.GONE);
            arrowButton.setImageResource(R.drawable.view_arrow_black_down);
        } else {
            singleLineView.setVisibility(View.GONE);
            fullTagsView.setVisibility(View.VISIBLE);
            arrowButton.setImageResource(R.drawable.view_arrow_black_up);
        }
    }
}
