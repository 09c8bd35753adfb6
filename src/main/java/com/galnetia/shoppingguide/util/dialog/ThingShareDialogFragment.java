/*
 * Shows a bottom sheet with a horizontal row of share channels and reports which one the user
 * tapped. newInstance stores a showVideo flag, and onCreateView reads it back and rebuilds the
 * channel list from the parallel labels and icons arrays, leaving out "保存视频" unless the flag is
 * true. The list is bound through ShareChanelAdapter, and a tapped item's bean goes to the
 * ChannelSelectListener. A tap on the root layout dismisses the sheet, and onDismiss then notifies
 * an optional dismiss listener. Each bean's type is its index in labels, not its position in the
 * shown list.
 */
package com.galnetia.shoppingguide.util.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dataoke.shoppingguide.app626447.R;
import com.galnetia.shoppingguide.adapter.ShareChanelAdapter;
import com.dtk.lib_base.entity.ShareChanelLocalBean;

import java.util.ArrayList;
import java.util.List;

public class ThingShareDialogFragment extends DialogFragment {

    private RecyclerView recyclerView;
    private ChannelSelectListener selectListener;
    private ShareChanelAdapter adapter;
    private DialogInterface.OnDismissListener dismissListener;
    /**
     * Stays false when the fragment has no arguments bundle, which hides the video entry.
     */
    private boolean showVideo;

    /**
     * 渠道数据
     */
    private String[] labels = new String[]{"保存视频", "保存图片", "微信", "朋友圈", "微博","QQ"};
    /**
     * Parallel to labels: icons[i] is shown for labels[i], so both arrays must keep the same
     * length and order; "微信" and "朋友圈" use the same icon.
     */
    private int[] icons = new int[]{R.drawable.ic_share_download, R.drawable.share_pic, R.drawable.share_weixin,
            R.drawable.share_weixin, R.drawable.share_weibo, R.drawable.share_qq};
    /**
     * Lives as long as the fragment, not the view, so it is cleared before each rebuild.
     */
    private List<ShareChanelLocalBean> channels = new ArrayList<>();

    private void noOp() {
    }

    /**
     * 设置消失监听器
     */
    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * 设置选中监听
     */
    public void setSelectListener(ChannelSelectListener listener) {
        this.selectListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    /**
     * The flag is kept in the arguments bundle under "showVideo" so it survives recreation of the
     * fragment.
     */
    public static ThingShareDialogFragment newInstance(boolean showVideo) {
        ThingShareDialogFragment fragment = new ThingShareDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("showVideo", showVideo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_common_share_things_dialog, container);
        recyclerView = view.findViewById(R.id.recycler);
        View layoutView = view.findViewById(R.id.layout);
        layoutView.setOnClickListener((v) -> {
            dismiss();
        });
        // Without this, recreating the view would append a second copy of every channel.
        channels.clear();

        readArguments(getArguments());
        // For example, with showVideo false the list holds five beans, "保存图片" through "QQ", with
        // types 1 to 5; with showVideo true it holds six beans, with types 0 to 5.
        for (int i = 0; i < labels.length; i++) {
            ShareChanelLocalBean channelEntity = new ShareChanelLocalBean();
            if (TextUtils.equals("保存视频", labels[i])) {
                if (showVideo) {
                    channelEntity.setLabel(labels[i]);
                    channelEntity.setPid(icons[i]);
                    // The type keeps the index in labels, so it still identifies the channel when
                    // the video entry is left out.
                    channelEntity.setType(i);
                    channels.add(channelEntity);
                }
            } else {
                channelEntity.setLabel(labels[i]);
                channelEntity.setPid(icons[i]);
                channelEntity.setType(i);
                channels.add(channelEntity);
            }

        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new ShareChanelAdapter(channels);
        // The lambda's adapter parameter hides the field; this.adapter is the field, and its
        // getItem(position) returns the bean built above.
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            if (selectListener != null) {
                selectListener.onChannelSelected(this.adapter.getItem(position));
            }
        });
        recyclerView.setAdapter(adapter);
        return view;
    }

    /**
     * 读参
     */
    private void readArguments(Bundle bundle) {
        if (bundle != null) {
            showVideo = bundle.getBoolean("showVideo");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Outside taps close the dialog by default, and this replaces any earlier
        // setCancelOnTouchOutside call.
        getDialog().setCanceledOnTouchOutside(true);

    }

    /**
     * 是否点击外部消失
     */
    public void setCancelOnTouchOutside(boolean cancel) {
        // Does nothing before the dialog exists.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(cancel);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be set in onCreate, before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen);
    }

    @Override
    public void onStart() {
        super.onStart();
        //调整弹窗大小
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // 0.7 dimming, full width and content height, anchored at the bottom, applied once the
        // window exists in onStart.
        params.dimAmount = 0.7f;
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;//设置对话框置底
        window.setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 分享渠道回调函数
     */

    public interface ChannelSelectListener {
        /**
         * 渠道选中回调
         */
        void onChannelSelected(ShareChanelLocalBean entity);
    }
}
