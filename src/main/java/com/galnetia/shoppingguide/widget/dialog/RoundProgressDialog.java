package com.galnetia.shoppingguide.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app626447.R;
import com.galnetia.shoppingguide.widget.RoundProgressBarWidthNumber;

public class RoundProgressDialog extends Dialog {




    private RoundProgressBarWidthNumber progressBar;
    private TextView messageView;

    /**
     * The dialog that create made, on which handleBackKey and the view lookups act; null for one
     * built by a constructor alone.
     */
    private RoundProgressDialog instance = null;

    public RoundProgressDialog(Context context) {
        super(context);
    }

    public RoundProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Each dialog made here addresses only itself through the instance-based methods.
     */
    public static RoundProgressDialog create(Context context) {
        RoundProgressDialog dialog = new RoundProgressDialog(context, R.style.CustomProgressDialog);
        dialog.instance = dialog;
        dialog.setContentView(R.layout.layout_wg_dialog_custom_round_bar);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return dialog;
    }

    private long lastBackPressTime;

    /**
     * 对话框显示时，两秒内连续按两次返回键关闭Activity
     * @param activity
     */
    public void handleBackKey(final Activity activity) {
        // Pressing back twice within 2000 ms while showing finishes the activity. The first press
        // returns false, so the dialog's own back handling still runs. A press counts once, on its
        // key-up, since the listener sees both the down and the up of every press.
        instance.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keycode, KeyEvent keyEvent) {
                if (keycode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP
                        && instance.isShowing()) {
                    if (System.currentTimeMillis() - lastBackPressTime <= 2000) {
                        activity.finish();
                        return true;
                    }
                    lastBackPressTime = System.currentTimeMillis();
                }
                return false;
            }
        });
    }

    /**
     * Views are looked up on a focus change, so setProgress and setMessage throw before the dialog
     * first gains window focus.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (instance == null) {
            return;
        }
        findProgressBar();
        findMessageView();
    }

    @Override
    public void cancel() {
        // The dismiss call here swallows exceptions before the normal cancel path runs.
        dismiss();
        super.cancel();
    }

    @Override
    public void dismiss() {
        // Any exception from super.dismiss is discarded, so a call on a dialog whose window is
        // already gone does not crash.
        try {
            super.dismiss();
        }catch (Exception e){}
    }

    private void findProgressBar() {
        progressBar = instance.findViewById(R.id.progress_dialog_progress);
    }

    public void setProgress(int progress) {
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(progress);
    }

    private void findMessageView() {
        messageView = instance.findViewById(R.id.progress_dialog_message);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }
}
