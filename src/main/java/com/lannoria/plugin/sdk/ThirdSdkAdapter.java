/*
 * Base for third-party SDK plug-ins: every operation has a default, so a plug-in overrides only
 * what it supports. Most defaults do nothing and never call back; init is the exception and
 * reports SUCCEED at once. loginAuth is the shared server login path: it lets the plug-in add
 * fields through appendQueryParameter, posts them with RequestApi, and turns the answer into an
 * IPluginCallback result, handing the raw answer to an optional PlatformCallback first.
 */
package com.lannoria.plugin.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.lannoria.platform.define.CarrierType;
import com.lannoria.platform.define.ReportConstant;
import com.lannoria.platform.pay.ZGPayObject;
import com.lannoria.service.RequestApi;
import com.lannoria.zgsdk.ZGErrorCode;
import com.lannoria.zgsdk.ZGSDK;
import com.melrevo.net.INetworkListener;

import java.util.Map;

import org.json.JSONObject;

/**
 * 第三方SDK插件的基类，插件只重写需要的方法
 */
public class ThirdSdkAdapter {
	/**
	 * 支付类型
	 */
	protected int mType;

	/**
	 * 是否需要联网支付，false时算作离线SDK
	 */
	protected boolean mInitOnline;

	public ThirdSdkAdapter(String alias) {
	}

	public void init(Context context, IPluginCallback callback, JSONObject sdkInitInfo) {
		// The message is null on this default success.
		callback.onFinished(ZGErrorCode.SUCCEED, null);
	}

	public void login(Context context, IPluginCallback callback, JSONObject loginInfo) {
	}

	public void pay(Context context, IPluginCallback callback, JSONObject payInfo, String paymentId,
					ZGPayObject payObject) {
	}

	public void bind(Context context, IPluginCallback callback, JSONObject bindInfo) {
	}

	public void switchAccount(Context context, IPluginCallback callback) {
	}

	public boolean exit(Context context, boolean shouldKillGameProcess) {
		return false;
	}

	/**
	 * 登录请求发送前追加参数
	 */
	public void appendQueryParameter(Map<String, Object> data) {
	}

	public int getType() {
		return mType;
	}

	public boolean isPayOnline() {
		return mInitOnline;
	}

	/**
	 * 支持的最高系统版本，默认不限
	 */
	public int getMaxSDKVersion() {
		return Integer.MAX_VALUE;
	}

	/**
	 * 绑定的运营商，默认不限
	 */
	public CarrierType getCarrier() {
		return null;
	}

	public String getTipsType() {
		return null;
	}

	public void loginAuth(Context context, IPluginCallback callback, String url, Map<String, Object> params) {
		loginAuth(context, callback, url, params, null);
	}

	/**
	 * 向服务端登录验证：ret为1时记录userId并回调SUCCEED和应答JSON，否则LOGIN_SDK_FAILURE
	 */
	public void loginAuth(Context context, final IPluginCallback callback, String url, Map<String, Object> params,
						  final PlatformCallback platformCallback) {
		// Runs before posting and may change the caller's params map, which is passed on as is.
		appendQueryParameter(params);
		new RequestApi().post(url, params, new INetworkListener() {
			@Override
			public void onFinished(JSONObject jsonObject) {
				// Any answer whose ret is not 1, a missing ret read as 0 included, takes the error
				// path with the server's msg, or "" when there is none.
				if (jsonObject.optInt("ret") != 1) {
					onError(jsonObject.optString("msg"));
					return;
				}
				String userId = jsonObject.optString("userId");
				// An empty or missing userId leaves the previously stored id in place.
				if (!TextUtils.isEmpty(userId)) {
					ZGSDK.getInstance().getUserInfo().setUserId(userId);
				}
				// On both paths the plug-in's own handler runs before the game callback.
				if (platformCallback != null) {
					platformCallback.onFinished(jsonObject);
				}
				callback.onFinished(ZGErrorCode.SUCCEED, jsonObject.toString());
			}

			@Override
			public void onError(String errorStr) {
				if (platformCallback != null) {
					platformCallback.onError(errorStr);
				}
				// Network and parse failures also arrive here, as the exception's string form from
				// RequestApi.
				callback.onFinished(ZGErrorCode.LOGIN_SDK_FAILURE, errorStr);
			}
		});
	}

	/**
	 * 上报支付
	 */
	public void mmPayReport(Context context, String payName, String amount) {
		// The data is payName#amount; payName "wx" and amount "6" give "wx#6".
		ReportConstant.reportData(ReportConstant.DROIDPLUGIN_LANNORIA_REPORT,
				ReportConstant.DROIDPLUGIN_LANNORIA_PAY_ATTEMPT, payName + "#" + amount);
	}

	/**
	 * 插件自己处理服务端应答
	 */
	public interface PlatformCallback {
		void onFinished(JSONObject object);

		void onError(String error);
	}
}
