/*
 * Keeps one shared Toast and its message view, both built by init from a custom layout. Each show
 * call rewrites the text and duration of that same Toast and shows it again, and cancel hides it.
 * init must run before show or cancel, because until then both fields are null; a later init
 * replaces both.
 */
package com.galnetia.shoppingguide.widget.toast;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dataoke.shoppingguide.app626447.R;

/**
 * 自定义Toast，使用前需先调用init初始化
 */
public class ToastManager {
	private TextView messageView;
	private Toast toast;

	private ToastManager(){
	}

	public static ToastManager getInstance(){
		return SingletonHolder.instance;
	}

	private static class SingletonHolder{
		private static final ToastManager instance = new ToastManager();
	}

	public void init(Context context){
		View toastView= LayoutInflater.from(context).inflate(R.layout.layout_toast_custom, null);
		messageView = toastView.findViewById(R.id.tv_toast_custom);
		toast = new Toast(context);
		toast.setView(toastView);
	}

	public void show(CharSequence message, int duration){
		// A null or empty message is ignored without touching the toast.
		if (!TextUtils.isEmpty(message)) {
			messageView.setText(message);
			toast.setDuration(duration);
			toast.show();
		}

	}

	/**
	 * message is a string resource id passed to TextView.setText(int), and this overload has no
	 * empty check.
	 */
	public void show(int message, int duration){
		messageView.setText(message);
		toast.setDuration(duration);
		toast.show();
	}

	public void cancel(){
		toast.cancel();
	}
}
