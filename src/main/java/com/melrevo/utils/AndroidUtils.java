/*
 * Static Android helpers around one stored application context, which getContext and helpers
 * elsewhere depend on.
 */
package com.melrevo.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * 常用的android工具方法，保存应用的Context
 */
public class AndroidUtils {
	private static Context sContext;

	public static void setContext(Context context) {
		// Keeps the application context rather than the one given, so passing an Activity does not
		// hold on to that Activity.
		sContext = context.getApplicationContext();
	}

	public static Context getContext() {
		// null until setContext has run.
		return sContext;
	}

	public static String getAppName(Context context) {
		PackageManager pm = context.getPackageManager();
		return String.valueOf(pm.getApplicationLabel(context.getApplicationInfo()));
	}

	public static boolean isApkInstalled(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * 在主线程执行：当前就是主线程时立即执行，否则投递到主线程
	 */
	public static void runOnMainThread(Runnable runnable) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			// On the main thread the task runs before this returns; from any other thread it runs
			// later, once the main looper reaches it.
			runnable.run();
		} else {
			new Handler(Looper.getMainLooper()).post(runnable);
		}
	}

	public static boolean isConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		// No connectivity service or no active network both give false.
		return info != null && info.isConnected();
	}

	/**
	 * 读取application的meta-data，数字值也以字符串返回
	 */
	public static String getMetaInApplication(Context context, String key) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			Bundle meta = info.metaData;
			Object value = meta == null ? null : meta.get(key);
			// Example: an integer meta-data 123 comes back as "123"; a missing key, missing
			// metaData or unknown package gives null.
			return value == null ? null : String.valueOf(value);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
