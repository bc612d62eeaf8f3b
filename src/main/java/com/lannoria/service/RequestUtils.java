/*
 * Plain concatenation, so the configured host must end with "/" for the path to attach correctly.
 */
package com.lannoria.service;

import com.lannoria.platform.ZGBaseConfigHelper;

public class RequestUtils {

	/**
	 * 配置的host加上接口路径
	 */
	public static String getHostUrl(String path) {
		return ZGBaseConfigHelper.getInstance().getHost() + path;
	}
}
