/*
 * Shows a share panel as a dialog docked to the bottom of the screen. onCreate picks a title-less
 * style. onCreateView builds the share entries from the ShareConfig flags and the "showcopy"
 * argument and lays them out in a one-row grid. onStart sizes, dims and docks the window. A tap on
 * an entry reaches itemClickListener as that entry's item type, and a dismissal reaches
 * dismissListener after the fragment's own handling; both listeners are read when the event
 * happens, so they can be set any time before it.
 */
package com.galnetia.shoppingguide.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app626447.R;
import com.galnetia.shoppingguide.config.ShareConfig;
import com.galnetia.shoppingguide.widget.popshare.PopShareAdapter;
import com.galnetia.shoppingguide.widget.popshare.bean.PopShareBean;

import java.util.ArrayList;
import java.util.List;

public class CommonShareDialogFragment extends DialogFragment {

    private LinearLayout titleLayout;
    private TextView titleView;
    private GridView gridView;
    private LinearLayout cancelLayout;

    private void reset() {

    }

    /**
     * Null means onDismiss does only the DialogFragment's own work.
     */
    private DialogInterface.OnDismissListener dismissListener ;

    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener){
        this.dismissListener = dismissListener;
    }

    /**
     * Calls super first, so the caller is told only after the DialogFragment has handled the
     * dismissal.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null){
            dismissListener.onDismiss(dialog);
        }
    }

    public static CommonShareDialogFragment newInstance() {
        return new CommonShareDialogFragment();
    }

    /**
     * The flag is read back in onCreateView under the same "showcopy" key: false hides the copy
     * entry and true shows it. newInstance sets no arguments, which also shows it.
     */
    public static CommonShareDialogFragment newInstanceShowCopy(boolean visible) {
        Bundle args = new Bundle();
        args.putBoolean("showcopy", visible);
        CommonShareDialogFragment fragment = new CommonShareDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Package-private and read at tap time; while it is null, taps on entries do nothing.
     */
    OnShareItemClickListener itemClickListener;

    public void setItemClickListener(OnShareItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_common_pop_share, container);

        //初始化
        titleLayout = view.findViewById(R.id.linear_pop_share_title_base);
        titleView = view.findViewById(R.id.tv_pop_share_title);
        gridView = view.findViewById(R.id.grid_pop_share);
        cancelLayout = view.findViewById(R.id.linear_pop_share_cancel);
        //点击事件
        cancelLayout.setOnClickListener(v -> dismiss());

        //准备数据
        List<PopShareBean> shareList = new ArrayList<>();

        // Entries are appended in a fixed order, and grid positions follow it: the two entries for
        // the first flag, then one entry for each later flag, then the copy entry.
        ShareConfig shareConfig = ShareConfig.getInstance();
        // This flag adds two entries, with types 2 and 7.
        if (shareConfig.isWechatEnabled()){
            PopShareBean bean = new PopShareBean();
            bean.setItemName("微信好友");
            bean.setItemType(2);
            bean.setItemIcon(R.drawable.share_weixin);
            shareList.add(bean);

            PopShareBean circleBean = new PopShareBean();
            circleBean.setItemName("朋友圈");
            circleBean.setItemType(7);
            circleBean.setItemIcon(R.drawable.share_circle);
            shareList.add(circleBean);
        }
        if (shareConfig.isQqEnabled()){
            PopShareBean bean = new PopShareBean();
            bean.setItemName("QQ");
            bean.setIsVisible(1);
            bean.setItemType(1);
            bean.setItemIcon(R.drawable.share_qq);
            shareList.add(bean);
        }
        if (shareConfig.isWeiboEnabled()){
            PopShareBean bean = new PopShareBean();
            bean.setItemName("微博");
            bean.setItemType(3);
            bean.setItemIcon(R.drawable.share_weibo);
            shareList.add(bean);
        }
        // A missing arguments bundle and a missing key both count as true, so only an explicit
        // false from newInstanceShowCopy drops the copy entry.
        if (getArguments() == null || getArguments().getBoolean("showcopy", true)){
            PopShareBean bean = new PopShareBean();
            bean.setItemName("复制文案");
            bean.setItemType(4);
            bean.setItemIcon(R.drawable.share_copy_link);
            shareList.add(bean);
        }

        // One column per entry keeps every entry in a single row; for example, all three flags on
        // plus the copy entry gives five entries and five columns.
        gridView.setNumColumns(shareList.size());
        PopShareAdapter shareAdapter = new PopShareAdapter(getActivity(), shareList);
        gridView.setAdapter(shareAdapter);
        // The listener gets the tapped bean's item type, not its position: with only the last flag
        // on and the copy entry shown, position 0 reports 3 and position 1 reports 4.
        gridView.setOnItemClickListener((parent, view1, position, id) -> {
            if (itemClickListener != null) {
                itemClickListener.onItemSelected(shareAdapter.getShareBean(position).getItemType());
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // By this point the dialog exists, so getDialog is usable; a tap outside the panel then
        // cancels it.
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is created, for it to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreen);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing waits for onStart, when the dialog's window exists: full width, height fitted to
        // the content, docked at the bottom, with the background dimmed to 0.7. The dim and
        // gravity written into lp only apply through the setAttributes call.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.7f;
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * type is the item type set on the tapped entry, such as 4 for the copy entry.
     */
    public interface OnShareItemClickListener {
        void onItemSelected(int type);
    }

}
