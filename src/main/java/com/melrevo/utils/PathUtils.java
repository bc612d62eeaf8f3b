/*
 * Lazy singleton that resolves names under the app's external files directory;
 * AndroidUtils.setContext must have run before it is used.
 */
package com.melrevo.utils;

import java.io.File;

/**
 * 应用的文件路径
 */
public class PathUtils {
	private static PathUtils sInstance;

	public static synchronized PathUtils getInstance() {
		if (sInstance == null) {
			sInstance = new PathUtils();
		}
		return sInstance;
	}

	/**
	 * 应用外部存储目录下的文件
	 */
	public File getExternalFile(String name) {
		return new File(AndroidUtils.getContext().getExternalFilesDir(null), name);
	}
}
