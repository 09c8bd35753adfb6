/*
 * Tests the personal centre tab of the index activity. openCentre builds the activity through a
 * kept ActivityController, switches to the personal tab and waits until the tools area and the
 * jigsaw view are in place. The helpers then find views by id or among the direct children of
 * skeleton_root. Entries are checked by the intent they start, which nextStarted pops one at a
 * time. Other tests cover signed-in points, FAQ dialogs that must fit a 720dp-high screen, a new
 * intent delivered to the same activity, and the title bar following the scroll position.
 */
package com.galnetia.shoppingguide.page.index.personal;

import static com.galnetia.shoppingguide.TestServer.waitForMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dataoke.shoppingguide.app626447.R;
import com.dtk.lib_base.entity.IntentDataBean;
import com.galnetia.shoppingguide.TestServer;
import com.galnetia.shoppingguide.data.UserSession;
import com.galnetia.shoppingguide.page.index.aindex.IndexActivity;
import com.galnetia.shoppingguide.page.index.personal.components.HotProxyAreaView;
import com.galnetia.shoppingguide.page.index.personal.components.JigsawPuzzleStyle3View;
import com.galnetia.shoppingguide.page.personal.login.LoginActivity;
import com.galnetia.shoppingguide.page.personal.msg.MessageActivity;
import com.galnetia.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.galnetia.shoppingguide.page.point.faq.PointFaqText;
import com.galnetia.shoppingguide.page.user0719.page.user.SignInNewActivity;
import com.galnetia.shoppingguide.page.web.WebPageActivity;
import com.galnetia.shoppingguide.widget.MyGridView;
import com.galnetia.shoppingguide.widget.NotifyingScrollView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {
    /**
     * Kept so that one test can deliver a new intent to the same activity through newIntent.
     */
    private ActivityController<IndexActivity> controller;
    private IndexActivity activity;

    @Before
    public void setUp() {
        TestServer.start();
    }

    private void openCentre() {
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
        activity.findViewById(R.id.tv_index_tab_personal).performClick();
        // Waiting on both the tools row and the jigsaw view means the areas the tests use are in
        // place.
        waitForMain(() -> shown(R.id.linear_personal_center_tools_base) && child(JigsawPuzzleStyle3View.class) != null);
    }

    private boolean shown(int id) {
        View view = activity.findViewById(id);
        // Checks only the view's own visibility, not its parents'.
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private <T extends View> T child(Class<T> type) {
        ViewGroup root = activity.findViewById(R.id.skeleton_root);
        // Looks only at direct children of skeleton_root and returns the first of the given type;
        // a missing root gives null.
        for (int i = 0; root != null && i < root.getChildCount(); i++) {
            if (type.isInstance(root.getChildAt(i))) {
                return type.cast(root.getChildAt(i));
            }
        }
        return null;
    }

    private Intent nextStarted() {
        // Removes and returns the next started intent, so each call checks the start made by the
        // click just before it; null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void centreShowsConfiguredAreasAndOffersLoginAndSettings() {
        openCentre();
        for (int id : new int[]{R.id.linear_personal_point_info, R.id.linear_personal_goods_status,
                R.id.linear_personal_center_config_act_base, R.id.linear_personal_center_tk_tools_base,
                R.id.linear_personal_center_tools_base}) {
            assertTrue(shown(id));
        }
        // The activity area is the one area that must stay hidden here.
        assertEquals(View.GONE, activity.findViewById(R.id.linear_personal_center_activity_base).getVisibility());
        // Three hot proxy entries and four tools must be listed.
        assertEquals(3, ((RecyclerView) child(HotProxyAreaView.class)).getAdapter().getItemCount());
        assertEquals(4, ((MyGridView) activity.findViewById(R.id.grid_personal_center_tools)).getAdapter().getCount());

        assertEquals("登录/注册", text(R.id.tv_personal_login_register));
        // Logged out, the name reads 登录/注册 and the points show --.
        assertEquals("--", text(R.id.tv_personal_module_point_info_num));
        activity.findViewById(R.id.tv_personal_login_register).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        activity.findViewById(R.id.linear_personal_to_setting).performClick();
        assertEquals(UserSettingNewActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void signedInCentreShowsPointsAndOpensSignIn() {
        // The login happens before the centre is built, and the wait ends once the points of 6000
        // have arrived.
        UserSession.getInstance().login(org.robolectric.RuntimeEnvironment.getApplication(), "user");
        openCentre();
        waitForMain(() -> text(R.id.tv_personal_module_point_info_num).equals("6000"));
        assertEquals("购物达人", text(R.id.tv_personal_login_register));
        assertEquals("6000", text(R.id.tv_personal_module_point_info_num));
        assertEquals("320", text(R.id.tv_personal_module_point_info_estimate_this_month));
        assertEquals("1280", text(R.id.tv_personal_module_point_info_estimate_last_month));
        // A signed-in user must see no not-signed reminder.
        assertEquals(View.GONE, activity.findViewById(R.id.linear_not_sign_remind).getVisibility());
        activity.findViewById(R.id.linear_personal_sign_in).performClick();
        assertEquals(SignInNewActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void jigsawAndGridEntriesRouteToTheirPages() {
        openCentre();
        child(JigsawPuzzleStyle3View.class).findViewById(R.id.img1).performClick();
        Intent web = nextStarted();
        assertEquals(WebPageActivity.class.getName(), web.getComponent().getClassName());
        // img1 opens its venue URL in the web page activity; the URL travels in the intentBean
        // extra.
        assertEquals("https://m.example.com/venue/1", ((IntentDataBean) web.getSerializableExtra("intentBean")).getUrl());

        MyGridView tools = activity.findViewById(R.id.grid_personal_center_tools);
        // Grid item 1 must open the message screen.
        tools.performItemClick(null, 1, 1);
        assertEquals(MessageActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void storeAndGoodsStatusEntriesOpenTheirConfiguredPages() {
        openCentre();
        // Each entry is paired by index with the page name that its web URL must end with.
        int[] entries = {R.id.linear_personal_module_point_info_store, R.id.linear_to_my_order, R.id.linear_to_collect,
                R.id.linear_to_footprint};
        String[] pages = {"point-store", "orders", "collect", "footprint"};
        for (int i = 0; i < entries.length; i++) {
            activity.findViewById(entries[i]).performClick();
            Intent web = nextStarted();
            assertEquals(WebPageActivity.class.getName(), web.getComponent().getClassName());
            assertEquals("https://m.example.com/" + pages[i], ((IntentDataBean) web.getSerializableExtra("intentBean")).getUrl());
        }
    }

    @Test
    public void homeEntryOpensTheHomeTabOnItsGoods() {
        openCentre();
        waitForMain(() -> activity.findViewById(R.id.swipe_target) != null);
        child(JigsawPuzzleStyle3View.class).findViewById(R.id.img2).performClick();
        Intent home = nextStarted();
        assertEquals(IndexActivity.class.getName(), home.getComponent().getClassName());
        // The home entry starts IndexActivity with INTENT_FROM_TYPE set to jump.
        assertEquals("jump", home.getStringExtra("INTENT_FROM_TYPE"));

        // Hands the intent to the existing activity instead of building a new one; the home tab
        // must then be selected.
        controller.newIntent(home);
        assertTrue(activity.findViewById(R.id.tv_index_tab_home).isSelected());
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        // The home list must then settle on four goods.
        waitForMain(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 4);
        assertEquals(4, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void pointRulesAndWithdrawShowTheirFaqTextsWithTheButtonOnScreen() {
        openCentre();
        // The rules dialog must show PointFaqText.pointsFaq; the main looper is run before
        // measuring so the dialog is laid out.
        activity.findViewById(R.id.linear_personal_module_point_info_rules).performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_norm_message1);
        assertEquals(PointFaqText.pointsFaq, message.getText().toString());
        ShadowLooper.idleMainLooper();
        View ok = ShadowDialog.getLatestDialog().findViewById(R.id.linear_dialog_norm_pos_btn);
        int[] at = new int[2];
        ok.getLocationOnScreen(at);
        // The OK button needs a positive height, and its bottom must lie within the display
        // height, so the long FAQ text cannot push it off a 720dp-high screen.
        assertTrue(ok.getHeight() > 0 && at[1] + ok.getHeight() <= activity.getResources().getDisplayMetrics().heightPixels);
        ShadowDialog.getLatestDialog().dismiss();
        activity.findViewById(R.id.linear_personal_module_point_info_withdraw).performClick();
        message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_norm_message1);
        assertEquals(PointFaqText.pointWithdrawFaq, message.getText().toString());
    }

    @Test
    public void scrollingMovesTheTitleBarAwayAndBack() {
        openCentre();
        NotifyingScrollView scroll = activity.findViewById(R.id.scroll_personal);
        View title = activity.findViewById(R.id.linear_personal_title_base);
        int height = title.getHeight();
        // The title moves up one pixel for each pixel scrolled but never more than its own height:
        // at 20 it sits at -20, at 300 it sits at -height, and scrolling back to 280 brings it
        // down 20, to 20 - height.
        scroll.scrollTo(0, 20);
        assertEquals(-20f, title.getTranslationY(), 0f);
        scroll.scrollTo(0, 300);
        assertEquals(-height, title.getTranslationY(), 0f);
        scroll.scrollTo(0, 280);
        assertEquals(20f - height, title.getTranslationY(), 0f);
    }
}
