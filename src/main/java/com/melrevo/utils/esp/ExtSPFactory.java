/*
 * Lazy singleton that opens private SharedPreferences named folder + "_" + file, so ("user",
 * "cfg") gives "user_cfg"; AndroidUtils.setContext must run first.
 */
package com.melrevo.utils.esp;

import android.content.Context;
import android.content.SharedPreferences;

import com.melrevo.utils.AndroidUtils;

/**
 * 按目录名和文件名取应用的SharedPreferences
 */
public class ExtSPFactory {
	private static ExtSPFactory sInstance;

	public static synchronized ExtSPFactory getInstance() {
		if (sInstance == null) {
			sInstance = new ExtSPFactory();
		}
		return sInstance;
	}

	public SharedPreferences getExtSharedPreferences(String folder, String file) {
		// Different pairs can share a file: ("a_b", "c") and ("a", "b_c") both give "a_b_c".
		return AndroidUtils.getContext().getSharedPreferences(folder + "_" + file, Context.MODE_PRIVATE);
	}
}
