/*
 * Shows a centered dialog with four share actions for a GoodsThingsBean.Data item: poster,
 * multi-picture, save picture and save video. newInstance stores the item under
 * BaseConstants.BUNDLE_KEY. onCreateView binds each row to a ShareTipListener method and reads the
 * item back. onViewCreated then decides which rows show from the item's video URL and share type
 * and from the poster switch in ShareConfig. Each row checks the listener when it is tapped, so
 * setListener can be called any time before a tap.
 */
package com.galnetia.shoppingguide.util.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.appcompat.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app626447.R;
import com.galnetia.shoppingguide.config.ShareConfig;
import com.dtk.lib_base.entity.GoodsThingsBean;

public class ThingShareTipDialogFragment extends DialogFragment {
    /**
     * Filled by readArguments; onViewCreated reads its video URL, its share type and its goods.
     */
    private GoodsThingsBean.Data shareData;

    private LinearLayout posterLayout;
    private LinearLayout multiPicLayout;
    private LinearLayout savePicLayout;
    private LinearLayout saveVideoLayout;
    private AppCompatTextView multiPicText;

    private void noOp() {
    }

    /**
     * 绑定资源
     */
    private void bindViews(View view) {
        // Each row calls one listener method, and a tap does nothing while no listener is set.
        posterLayout = view.findViewById(R.id.layout_share_poster);
        posterLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPosterClick();
            }
        });
        multiPicLayout = view.findViewById(R.id.layout_share_mul_pic);
        multiPicLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onMultiPicClick();
            }
        });
        savePicLayout = view.findViewById(R.id.layout_share_save_pic);
        savePicLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSavePicClick();
            }
        });
        saveVideoLayout = view.findViewById(R.id.layout_share_save_video);
        saveVideoLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSaveVideoClick();
            }
        });
        // Label of the multi-picture row; its text depends on shareType.
        multiPicText = view.findViewById(R.id.tv_share_mul);
    }

    /**
     * Read when a row is tapped, not when the rows are bound.
     */
    private ShareTipListener listener;

    /**
     * 设置监听器
     */
    public void setListener(ShareTipListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Only calls the framework; this dialog has no dismiss listener.
        super.onDismiss(dialog);
    }

    public static ThingShareTipDialogFragment newInstance(GoodsThingsBean.Data data) {
        ThingShareTipDialogFragment fragment = new ThingShareTipDialogFragment();
        Bundle bundle = new Bundle();
        // The same key is read back by readArguments when the view is created.
        bundle.putParcelable(com.dtk.lib_base.BaseConstants.BUNDLE_KEY, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_share_things_tips_dialog, container);
        // The views are bound and the item is read here, before onViewCreated, which needs both.
        bindViews(view);
        readArguments(getArguments());
        return view;
    }

    /**
     * 读参
     */
    private void readArguments(Bundle bundle) {
        if (bundle != null) {
            shareData = bundle.getParcelable(com.dtk.lib_base.BaseConstants.BUNDLE_KEY);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Outside taps close the dialog by default.
        getDialog().setCanceledOnTouchOutside(true);
        //隐藏无视频布局
        if (TextUtils.isEmpty(shareData.getVideo_url())) {
            // Hidden when the video URL is null or empty; otherwise the row keeps its layout
            // default.
            saveVideoLayout.setVisibility(View.GONE);
        }

        //判断是否为复杂分享
        String shareType = shareData.getShare_type();
        // An empty shareType leaves the layout's default poster visibility and row text.
        if (!TextUtils.isEmpty(shareType)) {
            // Only shareType "1" with goods shows the poster row and says "分享多图"; any other value
            // hides it.
            if (TextUtils.equals(shareType, "1") && shareData.getGoods() != null) {
                posterLayout.setVisibility(View.VISIBLE);
                multiPicText.setText("分享多图");
            } else {
                posterLayout.setVisibility(View.GONE);
                multiPicText.setText("分享图片");
            }
        }

        ShareConfig shareConfig = ShareConfig.getInstance();
        // Runs last, so this switch overrides the shareType visibility for the poster row, and
        // also shows or hides the multi-picture row.
        if (shareConfig.isPosterShareEnabled()) {
            posterLayout.setVisibility(View.VISIBLE);
            multiPicLayout.setVisibility(View.VISIBLE);
        } else {
            // For example, share type "1" with goods but the poster switch off ends with the
            // poster and multi-picture rows both hidden, even though the row text was set to
            // "分享多图".
            posterLayout.setVisibility(View.GONE);
            multiPicLayout.setVisibility(View.GONE);
        }


    }

    /**
     * 是否点击外部消失
     */
    public void setCancelOnTouchOutside(boolean cancel) {
        // Does nothing until the dialog exists, and onViewCreated sets the default afterwards.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(cancel);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set in onCreate, before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen);
    }

    @Override
    public void onStart() {
        super.onStart();
        //调整弹窗大小
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Same 0.7 dimming and full width as the other share dialogs, but centered instead of at
        // the bottom.
        params.dimAmount = 0.7f;
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;//设置对话框居中
        window.setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * 数据操作监听器
     */
    public interface ShareTipListener {
        /**
         * 分享海报
         */
        void onPosterClick();

        /**
         * 分享多图
         */
        void onMultiPicClick();

        /**
         * 保存视频
         */
        void onSaveVideoClick();

        /**
         * 保存图片
         */
        void onSavePicClick();
    }
}
