/*
 * Base for share plug-ins: share remembers the game's callback, and shareResult maps a result code
 * onto it.
 */
package com.lannoria.plugin.sdk;

import android.content.Context;

import com.lannoria.plugin.model.share.ZGShareInfo;
import com.lannoria.zgsdk.ZGErrorCode;

import org.json.JSONObject;

/**
 * 分享插件的基类，保存回调并转发分享结果
 */
public abstract class ThirdSdkShare {
	private IPluginCallback mCallback;

	public abstract void init(Context context, JSONObject initInfo);

	public void share(Context context, ZGShareInfo shareInfo, IPluginCallback callback) {
		mCallback = callback;
	}

	/**
	 * @param result 1 成功，2 取消，其它为失败
	 */
	public void shareResult(int result, String msg) {
		// Results that come before any share are dropped; the callback stays stored, so repeated
		// results reach the same callback until the next share replaces it.
		if (mCallback == null) {
			return;
		}
		if (result == 1) {
			mCallback.onFinished(ZGErrorCode.SUCCEED, msg);
		} else if (result == 2) {
			mCallback.onFinished(ZGErrorCode.SHARE_CANCEL, msg);
		} else {
			mCallback.onFinished(ZGErrorCode.SHARE_FAILURE, msg);
		}
	}
}
