/*
 * Shows a full-width sheet at the bottom of the screen that confirms a share to one channel.
 * newInstance packs a ShareChanelLocalBean under the key "data", and onCreateView reads it back to
 * fill an icon, a channel label and an instruction line from the bean's label and pid. Tapping the
 * icon or the label calls the listener given to setClickListener, while tapping the root "layout"
 * view dismisses the sheet and onDismiss then notifies the listener given to setDismissListener.
 * The click listener must be set before onCreateView runs, because it is copied onto the views
 * only there; the dismiss listener is read at dismiss time.
 */
package com.galnetia.shoppingguide.util.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dataoke.shoppingguide.app626447.R;
import com.dtk.lib_base.entity.ShareChanelLocalBean;

public class ThingShareChanelDialogFragment extends DialogFragment {
    /**
     * Channel restored from the arguments; its label chooses the texts shown and its pid is used
     * as a drawable resource id.
     */
    private ShareChanelLocalBean channelBean;

    private DialogInterface.OnDismissListener dismissListener;
    /**
     * Handed to the channel icon and label in onCreateView only, so setting it after the view
     * exists does not reach them.
     */
    private View.OnClickListener clickListener;
    private AppCompatTextView successDesc;
    private AppCompatTextView channelDesc;
    private AppCompatImageView channelImage;

    private void noOp() {
    }

    /**
     * 设置消失监听器
     */
    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * 设置点击监听器
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Lets the framework finish the dismissal first, then passes the same dialog to the
        // optional listener.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    /**
     * The channel travels as a Parcelable in the arguments bundle so it comes back when the
     * fragment is recreated; readArguments reads the same "data" key.
     */
    public static ThingShareChanelDialogFragment newInstance(ShareChanelLocalBean channel) {
        ThingShareChanelDialogFragment fragment = new ThingShareChanelDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", channel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_share_things_chanel_dialog, container);
        View layoutView = view.findViewById(R.id.layout);
        // Tapping the root layout closes the sheet, so the background area of the sheet acts as a
        // close area.
        layoutView.setOnClickListener((v) -> {
            dismiss();
        });
        // Must run before the channel fields below are read, since it is what fills channelBean.
        readArguments(getArguments());
        channelImage = view.findViewById(R.id.img_share_channel);
        channelDesc = view.findViewById(R.id.tv_share_cahnel_desc);
        successDesc = view.findViewById(R.id.tv_share_sucess_desc);
        if (channelBean != null) {
            // pid is resolved as a drawable resource id through the hosting activity's resources.
            channelImage.setImageDrawable(getActivity().getResources().getDrawable(channelBean.getPid()));
            channelDesc.setText(channelBean.getLabel());
        }

        // For the two save channels the icon and channel label are hidden, so only the instruction
        // line stays visible.
        if (TextUtils.equals("保存视频", channelBean.getLabel()) || TextUtils.equals("保存图片", channelBean.getLabel())) {
            //保存图片/视频不展示渠道名称
            channelImage.setVisibility(View.GONE);
            channelDesc.setVisibility(View.GONE);
        }

        // The label picks one of four instruction texts, and "微信朋友圈" also replaces the icon and
        // label set above with a fixed WeChat icon and "点击打开微信". For example, label "QQ" falls
        // through to the last branch, and %s becomes "QQ", giving "请打开QQ，粘贴文案，选择素材，发布内容".
        if (TextUtils.equals("微信朋友圈", channelBean.getLabel())) {
            channelImage.setImageResource(R.drawable.view_things_share_wechat_ic);
            channelDesc.setText("点击打开微信");
            successDesc.setText("请打开微信，粘贴文案，选择素材，发布朋友圈\n" + "        最后记的复制评论回复刚发的朋友圈");
        } else if (TextUtils.equals("保存图片", channelBean.getLabel())) {
            successDesc.setText(String.format(
                    "请打开%s，粘贴文案，选择图片，发布内容\n" + "        最后记的复制粘贴评论给用户",
                    channelBean.getLabel()));
        } else if (TextUtils.equals("保存视频", channelBean.getLabel())) {
            successDesc.setText(String.format(
                    "请打开%s，粘贴文案，选择视频，发布内容\n" + "        最后记的复制粘贴评论给用户",
                    channelBean.getLabel()));
        } else {
            successDesc.setText(String.format(
                    "请打开%s，粘贴文案，选择素材，发布内容\n" + "        最后记的复制粘贴评论给用户",
                    channelBean.getLabel()));
        }
        // Both views share one listener; if none was set, they get no click handler.
        channelImage.setOnClickListener(clickListener);
        channelDesc.setOnClickListener(clickListener);
        return view;
    }

    /**
     * 读取参数
     */
    private void readArguments(Bundle bundle) {
        if (bundle != null) {
            channelBean = bundle.getParcelable("data");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Outside taps close the dialog by default, and this runs after the view exists, so it
        // overrides an earlier setCancelOnTouchOutside call.
        getDialog().setCanceledOnTouchOutside(true);
    }

    /**
     * 是否点击外部消失
     */
    public void setCancelOnTouchOutside(boolean cancel) {
        // Does nothing until the dialog exists; once it does, the new setting replaces the default
        // from onViewCreated.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(cancel);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set in onCreate because the style must be in place before the framework builds the
        // dialog.
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen);
    }

    @Override
    public void onStart() {
        super.onStart();
        //调整弹窗大小
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Dims the screen behind to 0.7 and makes the window full width with content height,
        // anchored at the bottom; this is done in onStart, where the dialog window is available.
        params.dimAmount = 0.7f;
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;//设置对话框置底
        window.setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
