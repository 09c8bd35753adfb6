/*
 * Static shortcuts to the ToastManager singleton, so ToastManager.init must have run first.
 * showShort and showLong fix the duration, and show(String) does the same as showShort. The String
 * overloads ignore empty messages; the int overloads take a string resource id.
 */
package com.galnetia.shoppingguide.widget.toast;

import android.widget.Toast;

/**
 * 自定义Toast的静态调用入口
 */
public class ToastUtil {
    private ToastUtil()
    {}

    public static void showShort(String message){
        ToastManager.getInstance().show(message, Toast.LENGTH_SHORT);
    }

    public static void showLong(String message){
        ToastManager.getInstance().show(message, Toast.LENGTH_LONG);
    }

    public static void show(String message){
        showShort(message);
    }

    public static void show(String message, int duration){
        ToastManager.getInstance().show(message, duration);
    }

    public static void showShort(int message){
        ToastManager.getInstance().show(message, Toast.LENGTH_SHORT);
    }

    public static void showLong(int message){
        ToastManager.getInstance().show(message, Toast.LENGTH_LONG);
    }

    public static void show(int message, int duration){
        ToastManager.getInstance().show(message, duration);
    }

    public static void cancel(){
        ToastManager.getInstance().cancel();
    }
}
