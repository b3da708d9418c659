/*
 * Shows toasts through the application context and keeps one shared Toast, so a new message
 * cancels the one still showing.
 */
package com.frame.util;

import android.widget.Toast;

import com.frame.app.AppStart;

public class ToastUtil {

	private static Toast toast;
	public static void toast(CharSequence text, int duration) {
		if (text == null || StringUtils.isEmpty(text.toString())) {
			return;
		}
		try {
			// Cancelling first makes rapid calls replace the current toast instead of queueing
			// behind it. Null or empty text shows nothing.
			hide();
			toast = Toast.makeText(AppStart.getInstance(), text, duration);
			toast.show();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * 显示短时间的Toast<br>
	 * @param msg Toast显示的信息
	 */
	public static void showToast(CharSequence msg) {
		toast(msg, Toast.LENGTH_SHORT);
	}

	/**
	 * 线程安全方法:显示短时间的吐司
	 * @param msg 吐司显示文字
	 */
	public static void safeToast(final CharSequence msg) {
		// Hands the call to TaskUtil.postOnUiThread instead of showing the toast directly.
		TaskUtil.postOnUiThread(new Runnable() {
			@Override
			public void run() {
				showToast(msg);
			}
		});
	}
	public static void hide() {
		if (toast != null) {
			toast.cancel();
			toast = null;
		}
	}
}
