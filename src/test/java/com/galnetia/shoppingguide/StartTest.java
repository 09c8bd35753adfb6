/*
 * Robolectric checks of the launcher's bottom bar and of shared UI helpers: the custom toast, a
 * two-button message dialog, and a round progress dialog with back-key handling. Each test builds
 * a fresh launcher activity through start(). That activity also serves as the context for the
 * dialogs and toasts.
 */
package com.galnetia.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dataoke.shoppingguide.app626447.R;
import com.galnetia.shoppingguide.page.index.aindex.IndexActivity;
import com.galnetia.shoppingguide.widget.RoundProgressBarWidthNumber;
import com.galnetia.shoppingguide.widget.dialog.CustomDialog;
import com.galnetia.shoppingguide.widget.dialog.RoundProgressDialog;
import com.galnetia.shoppingguide.widget.toast.ToastUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private IndexActivity start() {
        return Robolectric.buildActivity(IndexActivity.class).setup().get();
    }

    @Test
    public void appStartsOnIndexWithItsBar() {
        IndexActivity activity = start();
        TextView home = activity.findViewById(R.id.tv_index_tab_home);
        assertEquals("首页", home.getText().toString());
        // The home tab starts selected. Clicking another tab moves the selection, leaving home
        // unselected.
        assertTrue(home.isSelected());
        View personal = activity.findViewById(R.id.tv_index_tab_personal);
        personal.performClick();
        assertTrue(personal.isSelected());
        assertFalse(home.isSelected());
    }

    @Test
    public void toastShowsMessageAndNothingWhenEmpty() {
        start();
        // An empty message produces no toast at all.
        ToastUtil.showShort("");
        assertNull(ShadowToast.getLatestToast());
        ToastUtil.showShort("已复制");
        // The toast appears only after queued main-looper work runs.
        ShadowLooper.idleMainLooper();
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("已复制", ((TextView) toast.getView().findViewById(R.id.tv_toast_custom)).getText().toString());
    }

    @Test
    public void customDialogShowsMessagesAndCallsEachListener() {
        final List<String> calls = new ArrayList<>();
        CustomDialog dialog = new CustomDialog.Builder(start())
                .setMessage1("确定退出?").setMessage2("退出后需重新登录")
                .setNegativeText("取消").setPositiveText("确定")
                .setNegativeListener((d, which) -> calls.add("neg"))
                .setPositiveListener((d, which) -> calls.add("pos"))
                .create();
        dialog.show();
        assertEquals("确定退出?", ((TextView) dialog.findViewById(R.id.tv_dialog_norm_message1)).getText().toString());
        assertEquals("退出后需重新登录", ((TextView) dialog.findViewById(R.id.tv_dialog_norm_message2)).getText().toString());
        assertEquals("取消", ((TextView) dialog.findViewById(R.id.tv_dialog_norm_neg_btn)).getText().toString());
        // Setting a positive text makes that button visible, while the top close button stays
        // gone.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.linear_dialog_norm_pos_btn).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.linear_dialog_norm_close_btn_top).getVisibility());
        dialog.findViewById(R.id.linear_dialog_norm_neg_btn).performClick();
        dialog.findViewById(R.id.linear_dialog_norm_pos_btn).performClick();
        // Each button runs its own listener, in the order clicked.
        assertEquals("[neg, pos]", calls.toString());
    }

    @Test
    public void customDialogButtonWithoutListenerDoesNothing() {
        CustomDialog dialog = new CustomDialog.Builder(start()).setMessage1("积分说明").setPositiveText("我知道了").create();
        dialog.show();
        dialog.findViewById(R.id.linear_dialog_norm_pos_btn).performClick();
        // A button with no listener set neither throws nor dismisses the dialog.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void roundProgressShowsProgressAndTwoBackPressesFinish() {
        Activity activity = start();
        RoundProgressDialog dialog = RoundProgressDialog.create(activity);
        // A later dialog leaves this one's back key and views to it.
        RoundProgressDialog.create(activity);
        // Back-key handling is attached to the first dialog after a second one has been created.
        dialog.handleBackKey(activity);
        dialog.show();
        dialog.onWindowFocusChanged(true);
        dialog.setProgress(40);
        dialog.setMessage("上传中");
        assertEquals(40, ((RoundProgressBarWidthNumber) dialog.findViewById(R.id.progress_dialog_progress)).getProgress());
        assertEquals("上传中", ((TextView) dialog.findViewById(R.id.progress_dialog_message)).getText().toString());

        // With the dialog not cancelable, back presses reach its own key handling instead of
        // dismissing it.
        dialog.setCancelable(false);
        pressBack(dialog);
        assertFalse(activity.isFinishing());
        // The first back press leaves the activity running, and the second finishes it.
        pressBack(dialog);
        assertTrue(activity.isFinishing());
    }

    private static void pressBack(RoundProgressDialog dialog) {
        // A full down and up pair is sent, as a real key press produces.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
