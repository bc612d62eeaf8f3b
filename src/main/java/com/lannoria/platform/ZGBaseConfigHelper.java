/*
 * Singleton that holds zgsdk_config.json from assets once init has read it. Before init the config
 * is an empty object, so getAppId gives 0, getHost and getReportKey give "", and getBaseInfo gives
 * null.
 */
package com.lannoria.platform;

import android.content.Context;

import com.lannoria.platform.model.ZGSDKBaseInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 读取assets中的zgsdk_config.json
 */
public class ZGBaseConfigHelper {
	private static final String CONFIG_FILE = "zgsdk_config.json";

	private static ZGBaseConfigHelper sInstance;

	/**
	 * Package-private so ZGSDKForLannoRia can read special from it; replaced as a whole on each
	 * init.
	 */
	JSONObject mConfig = new JSONObject();

	private ZGSDKBaseInfo mBaseInfo;

	private Map<String, Integer> mPayTypes = new HashMap<String, Integer>();

	public static synchronized ZGBaseConfigHelper getInstance() {
		if (sInstance == null) {
			sInstance = new ZGBaseConfigHelper();
		}
		return sInstance;
	}

	public void init(Context context) {
		try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			mConfig = new JSONObject(out.toString("UTF-8"));
		} catch (IOException | JSONException e) {
			// A missing asset or invalid JSON stops init here, before base info and pay types
			// change.
			throw new IllegalStateException("cannot read " + CONFIG_FILE, e);
		}
		mBaseInfo = new ZGSDKBaseInfo(mConfig);
		// Cleared so a repeated init keeps no aliases from the previous config; a map obtained
		// earlier from getPayTypes is this same map and sees the change.
		mPayTypes.clear();
		JSONObject payTypes = mConfig.optJSONObject("payTypes");
		if (payTypes != null) {
			Iterator<String> keys = payTypes.keys();
			while (keys.hasNext()) {
				String alias = keys.next();
				// A value that cannot be read as a number is stored as 0.
				mPayTypes.put(alias, payTypes.optInt(alias));
			}
		}
	}

	public ZGSDKBaseInfo getBaseInfo() {
		return mBaseInfo;
	}

	/**
	 * 支付别名 ==> 支付类型
	 */
	public Map<String, Integer> getPayTypes() {
		return mPayTypes;
	}

	public int getAppId() {
		return mConfig.optInt("appId");
	}

	public String getHost() {
		return mConfig.optString("host");
	}

	public String getReportKey() {
		return mConfig.optString("reportKey");
	}
}
