/*
 * Loads a plug-in by name through reflection and answers its queries, with fixed fallbacks when no
 * plug-in could be loaded.
 */
package com.lannoria.plugin.sdk;

import android.app.Application;

import com.lannoria.platform.define.CarrierType;
import com.lannoria.zgsdk.IApplication;

/**
 * 第三方SDK的分发器：按名称找到插件 com.lannoria.<名称去掉"_"并小写>.ThirdPartySdk
 */
public class ThirdSdkDispatcher {
	private ThirdSdkAdapter mSdk;

	public ThirdSdkDispatcher(String sdkName) {
		// Example: "TX_WX" becomes com.lannoria.txwx.ThirdPartySdk, whose static
		// getInstance(String) is then given the original name.
		String className = String.format("com.lannoria.%s.ThirdPartySdk", sdkName.replace("_", "").toLowerCase());
		try {
			Class<?> clazz = Class.forName(className);
			Object sdk = clazz.getMethod("getInstance", String.class).invoke(null, sdkName);
			if (sdk instanceof ThirdSdkAdapter) {
				mSdk = (ThirdSdkAdapter) sdk;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void initApp(Application app) {
		if (mSdk instanceof IApplication) {
			((IApplication) mSdk).initApp(app);
		}
	}

	/**
	 * 没有该插件时为0，即不支持任何系统版本
	 */
	public int getMaxSDKVersion() {
		return mSdk == null ? 0 : mSdk.getMaxSDKVersion();
	}

	public CarrierType getCarrier() {
		return mSdk == null ? null : mSdk.getCarrier();
	}

	public int getType() {
		return mSdk == null ? 0 : mSdk.getType();
	}

	public String getTipsType() {
		return mSdk == null ? null : mSdk.getTipsType();
	}

	public boolean isPayOnline() {
		return mSdk != null && mSdk.isPayOnline();
	}
}
