/*
 * Builds a toast that shows the given text on a custom layout, placed near the top of the screen.
 * makeText returns a plain Toast rather than a NewArrivalToast, and the caller still has to call
 * show on it.
 */
package com.galnetia.shoppingguide.widget.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dataoke.shoppingguide.app626447.R;
import com.galnetia.shoppingguide.util.screen.ScreenUtil;

/**
 * @描述 自定义toast控件
 */
public class NewArrivalToast extends Toast {

    public NewArrivalToast(Context context) {
        super(context);
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        Toast result = new Toast(context);

        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_toast_news_arrival, null);

        TextView textView = view.findViewById(R.id.tv_toast_arrival);

        textView.setText(text);

        result.setView(view);
        // The y offset is the status bar height plus 75 dp converted to pixels, so the toast sits
        // 75 dp below the status bar whatever that bar's height.
        result.setGravity(Gravity.TOP, 0, ScreenUtil.getStatusBarHeight() + ScreenUtil.dp2px(75.0));

        return result;
    }
}
