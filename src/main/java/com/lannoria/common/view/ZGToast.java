/*
 * Shows a short toast from any thread by way of the main thread, using the context that
 * AndroidUtils stores.
 */
package com.lannoria.common.view;

import android.widget.Toast;

import com.melrevo.utils.AndroidUtils;

/**
 * 在主线程显示短Toast
 */
public class ZGToast {

	public static void showToast(final String msg) {
		AndroidUtils.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(AndroidUtils.getContext(), msg, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
