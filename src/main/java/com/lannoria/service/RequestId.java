/*
 * Server endpoints as paths relative to the configured host; getUrl joins them each time it is
 * called.
 */
package com.lannoria.service;

/**
 * 服务端接口
 */
public enum RequestId {
	/** 微信支付预下单 */
	GET_PAY_SMS("v3/pay/wechat/prepay"),
	/** 通用上报 */
	COMMON_REPORT("v3/report/common");

	private final String mPath;

	RequestId(String path) {
		mPath = path;
	}

	public String getUrl() {
		return RequestUtils.getHostUrl(mPath);
	}
}
