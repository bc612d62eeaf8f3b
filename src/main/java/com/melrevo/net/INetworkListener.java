/*
 * The two outcomes of a request: a parsed JSON answer or an error string.
 */
package com.melrevo.net;

import org.json.JSONObject;

/**
 * 网络请求结果回调，在主线程回调
 */
public interface INetworkListener {
	void onFinished(JSONObject jsonObject);

	void onError(String errorStr);
}
