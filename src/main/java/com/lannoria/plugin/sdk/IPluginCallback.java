/*
 * Single result channel for plug-in calls: an error code and a message.
 */
package com.lannoria.plugin.sdk;

import com.lannoria.zgsdk.ZGErrorCode;

/**
 * 插件结果回调
 */
public interface IPluginCallback {
	void onFinished(ZGErrorCode code, String msg);
}
