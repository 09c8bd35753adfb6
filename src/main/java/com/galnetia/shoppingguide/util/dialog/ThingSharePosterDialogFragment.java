/*
 * Shows a bottom sheet with a four-column grid of poster share channels, filtered by the switches
 * in the ShareConfig singleton. Each time the view is created, onCreateView clears and rebuilds
 * the channel list from the parallel labels and icons arrays. It then binds the list through
 * ShareChanelAdapter and passes a tapped item's bean to the PosterChannelSelectListener. Tapping
 * the root layout dismisses the sheet, and onDismiss then notifies an optional dismiss listener.
 * newInstance attaches an empty arguments bundle, and readArguments takes nothing from it.
 */
package com.galnetia.shoppingguide.util.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dataoke.shoppingguide.app626447.R;
import com.galnetia.shoppingguide.adapter.ShareChanelAdapter;
import com.galnetia.shoppingguide.config.ShareConfig;
import com.dtk.lib_base.entity.ShareChanelLocalBean;

import java.util.ArrayList;
import java.util.List;

public class ThingSharePosterDialogFragment extends DialogFragment {

    private RecyclerView recyclerView;
    private PosterChannelSelectListener selectListener;
    private ShareChanelAdapter adapter;
    private DialogInterface.OnDismissListener dismissListener;

    /**
     * 渠道数据
     */
    private String[] labels = new String[]{"微信好友", "微信朋友圈", "QQ", "微博"};
    /**
     * icons[i] belongs to labels[i], and the filter below depends on these positions: 0 and 1 are
     * WeChat, 2 is QQ and 3 is Weibo.
     */
    private int[] icons = new int[]{R.drawable.view_things_share_wechat_ic, R.drawable.view_things_share_circle_ic, R.drawable.view_things_share_qq_ic, R.drawable.view_things_share_sina_ic};
    /**
     * Kept on the fragment, so onCreateView clears it before each rebuild to avoid duplicate
     * entries.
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
    public void setSelectListener(PosterChannelSelectListener listener) {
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
     * The bundle carries no values; the channels come from the fixed arrays and ShareConfig.
     */
    public static ThingSharePosterDialogFragment newInstance() {
        ThingSharePosterDialogFragment fragment = new ThingSharePosterDialogFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_common_share_things_dialog1, container);
        recyclerView = view.findViewById(R.id.recycler);
        View layoutView = view.findViewById(R.id.layout);
        layoutView.setOnClickListener((v) -> {
            dismiss();
        });
        // Needed because the list outlives the view and would otherwise grow with each recreation.
        channels.clear();

        readArguments(getArguments());

        // 按分享配置筛选可用渠道
        ShareConfig shareConfig = ShareConfig.getInstance();
        for (int i = 0; i < labels.length; i++) {
            // The WeChat switch controls indexes 0 and 1, the QQ switch index 2 and the Weibo
            // switch index 3. For example, with WeChat on, QQ off and Weibo on, the grid gets
            // three beans, "微信好友", "微信朋友圈" and "微博", with types 0, 1 and 3; with all three
            // switches off, the grid is empty.
            if ((shareConfig.isWechatShareEnabled() && i < 2) || (shareConfig.isQqShareEnabled() && i == 2) || (shareConfig.isWeiboShareEnabled() && i == 3)) {
                ShareChanelLocalBean channelEntity = new ShareChanelLocalBean();
                channelEntity.setLabel(labels[i]);
                channelEntity.setPid(icons[i]);
                // The type is the index in labels, so it stays the same when other channels are
                // filtered out.
                channelEntity.setType(i);
                channels.add(channelEntity);
            }
        }
        // Four columns fit all four possible channels in one row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        adapter = new ShareChanelAdapter(channels);
        // this.adapter is the field; the lambda's own adapter parameter hides it.
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            if (selectListener != null) {
                selectListener.onChannelSelected(this.adapter.getItem(position));
            }
        });
        recyclerView.setAdapter(adapter);
        return view;
    }

    private void readArguments(Bundle bundle) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Outside taps close the dialog by default, and this runs after any earlier
        // setCancelOnTouchOutside call.
        getDialog().setCanceledOnTouchOutside(true);

    }

    /**
     * 是否点击外部消失
     */
    public void setCancelOnTouchOutside(boolean cancel) {
        // Does nothing until the dialog exists.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(cancel);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Applied in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen);
    }

    @Override
    public void onStart() {
        super.onStart();
        //调整弹窗大小
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Same bottom-anchored, full-width, 0.7-dimmed window as the channel picker, set in
        // onStart once the window exists.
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

    public interface PosterChannelSelectListener {
        /**
         * 渠道选中回调
         */
        void onChannelSelected(ShareChanelLocalBean entity);
    }
}
