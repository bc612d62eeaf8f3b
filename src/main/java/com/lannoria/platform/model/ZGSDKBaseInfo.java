/*
 * Copies the SDK, pay, share and ad plug-in lists out of a config object once, at construction. A
 * config read later is not reflected here; ZGBaseConfigHelper builds a new instance on each init.
 */
package com.lannoria.platform.model;

import org.json.JSONObject;

/**
 * 配置中的SDK列表，均为逗号分隔的名称，缺省为null
 */
public class ZGSDKBaseInfo {
	private String sdkDefault;
	private String sdkSupport;
	private String payDefault;
	private String paySupport;
	private String share;
	private String adsPlugin;

	public ZGSDKBaseInfo(JSONObject config) {
		// Missing keys give null rather than "", so callers must test for null; values that are
		// not strings are kept in their string form.
		sdkDefault = config.optString("sdkDefault", null);
		sdkSupport = config.optString("sdkSupport", null);
		payDefault = config.optString("payDefault", null);
		paySupport = config.optString("paySupport", null);
		share = config.optString("share", null);
		adsPlugin = config.optString("adsPlugin", null);
	}

	public String getSdkDefault() {
		return sdkDefault;
	}

	public String getSdkSupport() {
		return sdkSupport;
	}

	public String getPayDefault() {
		return payDefault;
	}

	public String getPaySupport() {
		return paySupport;
	}

	public String getShare() {
		return share;
	}

	public String getAdsPlugin() {
		return adsPlugin;
	}
}
