/*
 * Shows a share panel as a dialog docked to the bottom of the screen, with a copy entry that is
 * always present. onCreate picks a title-less style. onCreateView builds share entries from the
 * ShareConfig flags, always appends the copy entry and lays them in a one-row grid. onStart sizes,
 * dims and docks the window. A tap reaches itemClickListener as the entry's item type, and a
 * dismissal reaches dismissListener after the fragment's own handling; both listeners are read
 * when the event happens.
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

public class CommonShareDialogFragment1 extends DialogFragment {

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

    public static CommonShareDialogFragment1 newInstance() {
        return new CommonShareDialogFragment1();
    }

    public static CommonShareDialogFragment1 newInstanceShowCopy(boolean visible) {
        Bundle args = new Bundle();
        args.putBoolean("showcopy", visible);
        CommonShareDialogFragment1 fragment = new CommonShareDialogFragment1();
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
        // One variable serves every branch, but each branch assigns a new bean before adding it,
        // so no two list entries share an object.
        PopShareBean bean;

        ShareConfig shareConfig = ShareConfig.getInstance();
        // This flag adds two entries, with types 2 and 7.
        if (shareConfig.isWechatEnabled()){
            bean = new PopShareBean();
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
            bean = new PopShareBean();
            bean.setItemName("QQ");
            bean.setIsVisible(1);
            bean.setItemType(1);
            bean.setItemIcon(R.drawable.share_qq);
            shareList.add(bean);
        }
        if (shareConfig.isWeiboEnabled()){
            bean = new PopShareBean();
            bean.setItemName("微博");
            bean.setItemType(3);
            bean.setItemIcon(R.drawable.share_weibo);
            shareList.add(bean);
        }
        // Added unconditionally, so the list is never empty and the copy entry is always last;
        // with every flag off, the grid has one column holding type 4.
        PopShareBean copyBean = new PopShareBean();
        copyBean.setItemName("复制链接");
        copyBean.setItemType(4);
        copyBean.setItemIcon(R.drawable.share_copy_link);
        shareList.add(copyBean);

        // One column per entry keeps every entry in a single row; all three flags on gives five
        // entries and five columns.
        gridView.setNumColumns(shareList.size());
        PopShareAdapter shareAdapter = new PopShareAdapter(getActivity(), shareList);
        gridView.setAdapter(shareAdapter);
        // The listener gets the tapped bean's item type, not its position: with only the second
        // flag on, position 0 reports 1 and position 1 reports 4.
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
        // gravity written into lp only apply through setAttributes.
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
