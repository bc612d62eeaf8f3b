/*
 * Stand-in for the external log module that ZGLog looks for (a separate apk or ZGLogApk.apk on
 * the device): it installs an AndroidLog with debug output open.
 */
package com.melrevo.log;

import android.content.Context;

public class ZGLogImp {

	public static void initApp(Context context) {
		AndroidLog log = new AndroidLog();
		log.openDebug();
		ZGLog.setLogImp(log);
	}
}
