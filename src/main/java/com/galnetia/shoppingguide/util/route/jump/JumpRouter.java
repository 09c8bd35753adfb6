package com.galnetia.shoppingguide.util.route.jump;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.entity.JumpBean;
import com.galnetia.shoppingguide.model.IntentGoodsDetailBean;
import com.galnetia.shoppingguide.page.brand.BrandActivity;
import com.galnetia.shoppingguide.page.index.aindex.IndexActivity;
import com.galnetia.shoppingguide.page.mrbj.HalfFareNewActivity;
import com.galnetia.shoppingguide.page.personal.msg.MessageActivity;
import com.galnetia.shoppingguide.page.rank.SnapUpActivity;
import com.galnetia.shoppingguide.page.user0719.page.user.SignInNewActivity;
import com.galnetia.shoppingguide.util.intent.IntentUtil;
import com.galnetia.shoppingguide.util.intent.nav.IntentNavigator;

/**
 * 页面跳转: opens the page a jump entry names. The type codes are kept here; a type with no page
 * here does nothing.
 */
public class JumpRouter {
    /** Goods detail; the value is the goods id. */
    public static final int TYPE_GOODS = 1;
    public static final int TYPE_WEB = 6;
    public static final int TYPE_HOME = 13;
    public static final int TYPE_SIGN_IN = 21;
    public static final int TYPE_MESSAGE = 22;
    public static final int TYPE_BRAND = 31;
    /** 每日半价, titled by the jump's title. */
    public static final int TYPE_HALF_FARE = 32;
    /** 疯抢榜; the value is the goods id the list scrolls to, or empty. */
    public static final int TYPE_SNAP_UP = 41;

    /** The INTENT_FROM_TYPE that IndexActivity's home page is opened with by a jump. */
    public static final String FROM_JUMP = "jump";

    /** label is the stat route the page is reached by. */
    public static void jump(Activity activity, JumpBean jumpBean, String label) {
        routeJumpBean(jumpBean, label, activity);
    }

    /**
     * The bean's type and url are used as given; nothing is copied.
     */
    public static void jump(IntentDataBean intentDataBean, Context context) {
        routeIntentData(intentDataBean, context);
    }

    /** The jump value is the page's url (web page, home goods filter) or id. */
    public static void routeJumpBean(JumpBean jumpBean, String label, Context context) {
        IntentDataBean intentDataBean = new IntentDataBean();
        intentDataBean.setType(jumpBean.getJump_type());
        // The jump value always goes into the url field. For TYPE_GOODS and TYPE_SNAP_UP it is
        // read back as an id.
        intentDataBean.setUrl(jumpBean.getJump_value());
        intentDataBean.setEventRoute(label);
        routeIntentData(intentDataBean, context);
    }

    public static void routeIntentData(IntentDataBean intentDataBean, Context context) {
        switch (intentDataBean.getType()) {
            case TYPE_GOODS:
                IntentGoodsDetailBean goods = new IntentGoodsDetailBean();
                // The url field holds the goods id here, as routeJumpBean put the jump value
                // there.
                goods.setId(intentDataBean.getUrl());
                goods.setEventRoute(intentDataBean.getEventRoute());
                IntentUtil.toGoodsDetail(context, goods);
                break;
            case TYPE_WEB:
                // A null route keeps the event route already on the bean.
                IntentNavigator.openWebPage(context, true, null, intentDataBean);
                break;
            case TYPE_HOME:
                Intent intent = new Intent(context, IndexActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, a running IndexActivity is brought back, screens
                // above it are closed, and it gets the intent in onNewIntent rather than being
                // recreated.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // FROM_JUMP marks this start as coming from a jump.
                intent.putExtra("INTENT_FROM_TYPE", FROM_JUMP);
                intent.putExtra("intentBean", intentDataBean);
                context.startActivity(intent);
                break;
            case TYPE_SIGN_IN:
                context.startActivity(new Intent(context, SignInNewActivity.class));
                break;
            case TYPE_MESSAGE:
                context.startActivity(new Intent(context, MessageActivity.class));
                break;
            case TYPE_SNAP_UP:
                context.startActivity(new Intent(context, SnapUpActivity.class).putExtra("intentBean", intentDataBean));
                break;
            case TYPE_BRAND:
                // The brand page gets only the title, not the bean.
                context.startActivity(new Intent(context, BrandActivity.class).putExtra("intent_title", intentDataBean.getTitle()));
                break;
            case TYPE_HALF_FARE:
                // The half-fare page gets both the title and the whole bean.
                context.startActivity(new Intent(context, HalfFareNewActivity.class)
                        .putExtra("intent_title", intentDataBean.getTitle()).putExtra("intentBean", intentDataBean));
                break;
            // Unknown types open nothing and do not throw.
            default:
                break;
        }
    }
}
