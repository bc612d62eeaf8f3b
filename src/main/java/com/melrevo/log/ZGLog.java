/*
 * A static logging front end that forwards every level call to a replaceable ILog, which starts as
 * an AndroidLog. initApp looks for a ZGLogImp class in three places, in this order: an APK in the
 * app's files directory, loaded through DexClassLoader; the installed package found by an intent
 * query, loaded through PathClassLoader; and the app's own classpath. It then calls that class's
 * static initApp(Context) by reflection. Any failure is printed and swallowed, and sLogImp stays
 * as it was.
 */
package com.melrevo.log;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import com.melrevo.utils.AndroidUtils;

import dalvik.system.DexClassLoader;
import dalvik.system.PathClassLoader;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;

public class ZGLog {
	/**
	 * Every logging method reads this without locking. setLogImp ignores null, so these calls need
	 * no null check.
	 */
	private static ILog sLogImp = new AndroidLog();

	public static void setLogImp(ILog logImp) {
		if (logImp != null) {
			sLogImp = logImp;
		}
	}

	public static void initApp(Context context) {
		if (sLogImp == null) {
			sLogImp = new AndroidLog();
		}
		try {
			Class<?> clazz = null;
			File file = new File(context.getFilesDir(), "ZGLogApk.apk");

			long start = System.currentTimeMillis();
			// A copied APK file wins over an installed package, even when both are present.
			if (file.exists()) {
				clazz = getLogClassDynamic(context);
			} else if (AndroidUtils.isApkInstalled(context,
					"com.melrevo.log")) {
				clazz = getLogClassByApkDynamic(context);
				Log.e("devlog", ("logApkinstalled cost: " + (System
						.currentTimeMillis() - start)));
			} else {
				clazz = Class.forName("com.melrevo.log.ZGLogImp");
			}
			if (clazz != null) {
				Method method = clazz.getMethod("initApp", Context.class);
				// For a static method the receiver is ignored, so passing clazz works only while
				// ZGLogImp.initApp is static; otherwise invoke throws and the catch below prints
				// it.
				method.invoke(clazz, context);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This locks on ZGLog.class, but the other methods read sLogImp without taking that lock.
	 */
	public static synchronized void setDebugModel() {
		sLogImp.openDebug();
	}

	public static void d(String tag, String msg) {
		sLogImp.d(tag, msg);
	}

	public static void d(String tag, String msg, Throwable tr) {
		sLogImp.d(tag, msg, tr);
	}

	public static void e(String tag, String msg) {
		sLogImp.e(tag, msg);
	}

	public static void e(String tag, String msg, Throwable tr) {
		sLogImp.e(tag, msg, tr);
	}

	public static void i(String tag, String msg) {
		sLogImp.i(tag, msg);
	}

	public static void i(String tag, String msg, Throwable tr) {
		sLogImp.i(tag, msg, tr);
	}

	public static void v(String tag, String msg) {
		sLogImp.v(tag, msg);
	}

	public static void v(String tag, String msg, Throwable tr) {
		sLogImp.v(tag, msg, tr);
	}

	public static void w(String tag, String msg) {
		sLogImp.w(tag, msg);
	}

	public static void w(String tag, String msg, Throwable tr) {
		sLogImp.w(tag, msg, tr);
	}

	public static void z(String tag, String msg) {
		sLogImp.z(tag, msg);
	}

	public static void z(String tag, String msg, Throwable tr) {
		sLogImp.z(tag, msg, tr);
	}

	private static Class<?> getLogClassDynamic(Context context) {
		Class<?> logClass = null;
		String apkPath = context.getFilesDir().toString()
				+ File.separator + "ZGLogApk.apk";
		String pubPath = context.getApplicationInfo().dataDir;
		// The app's loader is the parent, so classes the APK shares with the app, such as ILog,
		// resolve to the app's own copies.
		DexClassLoader dexClassLoader = new DexClassLoader(apkPath, pubPath,
				null, context.getClassLoader()); // 若要载入的字节码与当前程序无任何联系，则父加载器为系统加载器即可，getSystemClassLoader

		try {
			logClass = dexClassLoader.loadClass("com.melrevo.log.ZGLogImp");

			// 载入字节码后即可像平常一样使用了
		} catch (Exception e) {
			e.printStackTrace();
		}
		return logClass;
	}

	private static Class<?> getLogClassByApkDynamic(Context context) {
		Class<?> logClass = null;
		Intent intent = new Intent("com.lannoria.zglog", null);
		intent.setPackage("com.melrevo.log");
		PackageManager pm = context.getPackageManager();
		List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0);
		// If no activity matches, get(0) throws IndexOutOfBoundsException, and initApp's catch
		// handles it.
		ActivityInfo actInfo = resolveInfos.get(0).activityInfo;
		String appPath = actInfo.applicationInfo.sourceDir;
		// Passing the package's nativeLibraryDir lets the loaded code find that package's native
		// libraries.
		String libPath = actInfo.applicationInfo.nativeLibraryDir;
		PathClassLoader loader = new PathClassLoader(appPath, libPath,
				context.getClassLoader());

		try {
			logClass = loader.loadClass("com.melrevo.log.ZGLogImp");

			// 载入字节码后即可像平常一样使用了
		} catch (Exception e) {
			e.printStackTrace();
		}
		return logClass;
	}
}
