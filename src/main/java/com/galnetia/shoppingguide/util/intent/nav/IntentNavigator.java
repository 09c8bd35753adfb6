package com.galnetia.shoppingguide.util.intent.nav;

import android.content.Context;
import android.content.Intent;

import com.dtk.lib_base.entity.IntentDataBean;
import com.galnetia.shoppingguide.page.web.WebPageActivity;

/**
 * Opens the app's own pages.
 */
public class IntentNavigator {

    /**
     * Opens the bean's url in the web page screen; with showTitle its title bar shows the bean's
     * title. route, when given, is the stat route the page is reached by.
     */
    public static void openWebPage(Context context, boolean showTitle, String route, IntentDataBean bean) {
        // A null route keeps the bean's own route. A given route is written into the caller's bean
        // itself.
        if (route != null) {
            bean.setEventRoute(route);
        }
        Intent intent = new Intent(context, WebPageActivity.class);
        intent.putExtra(WebPageActivity.EXTRA_SHOW_TITLE, showTitle);
        intent.putExtra("intentBean", bean);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
