/*
 * Shows one child category's items in a list that pages by PAGE_SIZE, and lets the user share or
 * save an item. The fields page and total are written only by a successful response. They drive
 * both load-more, which asks for page + 1, and the parent's float buttons, which receive total on
 * every scroll. The first page is requested from lazyLoad. All share dialogs go through the child
 * fragment manager, and each one is dismissed before the next opens. Requests are cleared when the
 * view is destroyed.
 */
package com.galnetia.shoppingguide.page.index.things;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app626447.R;
import com.dtk.lib_base.BaseConstants;
import com.dtk.lib_base.entity.GoodsThingsBean;
import com.dtk.lib_base.entity.ShareChanelLocalBean;
import com.dtk.lib_base.entity.ThingsCategoryBean;
import com.dtk.lib_base.mvp.BaseMvpLazyFragment;
import com.dtk.lib_base.mvp.MvpPresenter;
import com.dtk.lib_net.NetClient;
import com.dtk.share.ShareManager;
import com.galnetia.shoppingguide.util.dialog.ThingShareChanelDialogFragment;
import com.galnetia.shoppingguide.util.dialog.ThingShareDialogFragment;
import com.galnetia.shoppingguide.util.dialog.ThingSharePosterDialogFragment;
import com.galnetia.shoppingguide.util.dialog.ThingShareTipDialogFragment;
import com.galnetia.shoppingguide.widget.toast.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;

/**
 * One child category's items, page by page, loaded when the page is first seen. The list's scroll
 * drives the parent's float buttons. An item's share action opens the share menu (the tip dialog):
 * its poster row goes to the poster channels, its other rows to the share channels; a chosen
 * channel opens the channel dialog, whose icon shares the item's copy text to that channel; the save
 * channels first save the item's pictures or its video to the device.
 */
public class ThingPickSubFragment extends BaseMvpLazyFragment {
    /**
     * Sent as page_size; together with total, it decides when the list has reached its end.
     */
    private static final int PAGE_SIZE = 10;

    private final CompositeDisposable requests = new CompositeDisposable();
    private ThingsCategoryBean.CategoriesBean.ChildBean child;
    private GoodsAdapter adapter;
    /**
     * The last page loaded successfully; load-more asks for page + 1.
     */
    private int page = 1;
    /**
     * The server's item count for this child, sent to the parent on every scroll. It is zero until
     * the first response.
     */
    private int total;

    /** The list needs only the child; the other values name the page for its parent's stats. */
    public static ThingPickSubFragment newInstance(String parentId, String name, String biRoute,
                                                   ThingsCategoryBean.CategoriesBean.ChildBean child) {
        Bundle args = new Bundle();
        args.putParcelable(BaseConstants.BUNDLE_KEY, child);
        ThingPickSubFragment fragment = new ThingPickSubFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected MvpPresenter createPresenter() {
        return new MvpPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_things_pick_sub;
    }

    @Override
    protected void initView(View view) {
        // loadPage reads child's id, so child has to be set here before any load is made.
        child = getArguments().getParcelable(BaseConstants.BUNDLE_KEY);
        RecyclerView recyclerView = view.findViewById(R.id.things_sub_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GoodsAdapter();
        // page only advances on success, so after a failure the next load-more asks for the same
        // page again.
        adapter.setOnLoadMoreListener(() -> loadPage(page + 1), recyclerView);
        // The only child view registered in convert is the share text, so any child click opens
        // the share menu for that row's item.
        adapter.setOnItemChildClickListener((a, v, position) -> showShareTip(adapter.getItem(position)));
        recyclerView.setAdapter(adapter);
        // The cast needs this fragment to be hosted by a ThingPickFragment; any other parent
        // throws ClassCastException here.
        ThingPickFragment parent = (ThingPickFragment) getParentFragment();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                parent.updateFloatButtons(newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Sends the first visible position and the current total on every scroll event,
                // even when total is still zero.
                parent.onRecyclerScrolled(layoutManager.findFirstVisibleItemPosition(), total, recyclerView);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        loadPage(1);
    }

    /**
     * Example with total 25: page 1 gives 10 items (10 < 25, so loading completes), page 2 gives
     * 20, and page 3 adds 5 to reach 25 >= 25, which ends load-more with the no-more text.
     */
    private void loadPage(int pageToLoad) {
        Map<String, String> params = new HashMap<>();
        params.put("cid", child.getId());
        params.put("page", String.valueOf(pageToLoad));
        params.put("page_size", String.valueOf(PAGE_SIZE));
        requests.add(NetClient.getInstance().getRetrofit().create(ThingsApi.class).getGoods(params).subscribe(result -> {
            GoodsThingsBean data = result.getData();
            page = pageToLoad;
            total = data.getTotal();
            // Page 1 replaces the list, so a reload starts from scratch; later pages append to it.
            if (pageToLoad == 1) {
                adapter.setNewData(data.getList());
            } else {
                adapter.addData(data.getList());
            }
            // An empty first page with total 0 gives 0 >= 0, so load-more ends at once.
            if (adapter.getData().size() >= total) {
                adapter.loadMoreEnd(getString(R.string.load_end_no_more_goods));
            } else {
                adapter.loadMoreComplete();
            }
        }, throwable -> adapter.loadMoreComplete()));
    }

    /**
     * A new tip dialog is made for each click. Its listener holds this item, so every later dialog
     * in the chain works on the same data.
     */
    private void showShareTip(GoodsThingsBean.Data data) {
        ThingShareTipDialogFragment tip = ThingShareTipDialogFragment.newInstance(data);
        tip.setListener(new ThingShareTipDialogFragment.ShareTipListener() {
            @Override
            public void onPosterClick() {
                tip.dismiss();
                ThingSharePosterDialogFragment poster = ThingSharePosterDialogFragment.newInstance();
                poster.setSelectListener(channel -> {
                    poster.dismiss();
                    showChannel(data, channel);
                });
                poster.show(getChildFragmentManager(), "share_poster");
            }

            @Override
            public void onMultiPicClick() {
                // The multi-picture and save-picture rows both open the share dialog without
                // video; only the save-video row passes true.
                showShare(tip, data, false);
            }

            @Override
            public void onSaveVideoClick() {
                showShare(tip, data, true);
            }

            @Override
            public void onSavePicClick() {
                showShare(tip, data, false);
            }
        });
        tip.show(getChildFragmentManager(), "share_tip");
    }

    /**
     * The tip dialog is dismissed first so that only the share dialog is on screen; showVideo is
     * passed straight to it.
     */
    private void showShare(ThingShareTipDialogFragment tip, GoodsThingsBean.Data data, boolean showVideo) {
        tip.dismiss();
        ThingShareDialogFragment share = ThingShareDialogFragment.newInstance(showVideo);
        share.setSelectListener(channel -> {
            share.dismiss();
            showChannel(data, channel);
        });
        share.show(getChildFragmentManager(), "share");
    }

    private void showChannel(GoodsThingsBean.Data data, ShareChanelLocalBean channel) {
        // The save channels are matched by their label text. Saving pictures calls saveToLocal
        // once per picture, with the item's copy text each time. The channel dialog opens
        // afterwards for every channel, save ones included.
        if ("保存图片".equals(channel.getLabel())) {
            for (String pic : data.getPics()) {
                ShareManager.getInstance().saveToLocal(getActivity(), data.getContent(), pic);
            }
        } else if ("保存视频".equals(channel.getLabel())) {
            ShareManager.getInstance().saveVideoToLocal(getActivity(), data.getContent(), data.getVideo_url());
        }
        ThingShareChanelDialogFragment dialog = ThingShareChanelDialogFragment.newInstance(channel);
        dialog.setClickListener(v -> {
            dialog.dismiss();
            // The item's copy text is shared to the platform mapped from the label; the callback
            // only shows a toast for success, failure or cancel.
            new ShareAction(getActivity()).setPlatform(platformOf(channel.getLabel()))
                    .withText(data.getContent())
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA platform) {
                        }

                        @Override
                        public void onResult(SHARE_MEDIA platform) {
                            ToastUtil.showShort("分享成功");
                        }

                        @Override
                        public void onError(SHARE_MEDIA platform, Throwable throwable) {
                            ToastUtil.showShort("分享失败");
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA platform) {
                            ToastUtil.showShort("分享取消");
                        }
                    }).share();
        });
        dialog.show(getChildFragmentManager(), "share_channel");
    }

    /**
     * Two WeChat labels map to WEIXIN and two moments labels map to WEIXIN_CIRCLE. Any label not
     * listed, the save labels included, gives null.
     */
    private static SHARE_MEDIA platformOf(String label) {
        switch (label) {
            case "微信":
            case "微信好友":
                return SHARE_MEDIA.WEIXIN;
            case "朋友圈":
            case "微信朋友圈":
                return SHARE_MEDIA.WEIXIN_CIRCLE;
            case "QQ":
                return SHARE_MEDIA.QQ;
            case "微博":
                return SHARE_MEDIA.SINA;
            default:
                return null;
        }
    }

    @Override
    public void onDestroyView() {
        requests.clear();
        super.onDestroyView();
    }

    private static class GoodsAdapter extends BaseQuickAdapter<GoodsThingsBean.Data, BaseViewHolder> {
        GoodsAdapter() {
            // The adapter starts with no data; loadPage fills it with setNewData and addData.
            super(R.layout.item_things_goods, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsThingsBean.Data item) {
            // An item without goods shows an empty title. The share text is registered as a child
            // click, which fires the listener set in initView.
            helper.setText(R.id.tv_things_content, item.getContent())
                    .setText(R.id.tv_things_goods_title, item.getGoods() == null ? "" : item.getGoods().getTitle())
                    .addOnClickListener(R.id.tv_things_share);
        }
    }
}
