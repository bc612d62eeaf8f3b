/*
 * Copies the config's special object into a new map on each call; before init, or without special,
 * the map is empty.
 */
package com.lannoria.platform;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class ZGSDKForLannoRia {

	/**
	 * 配置中special对象的键值，没有时为空Map
	 */
	public static Map<String, Object> getSpecialConfig() {
		Map<String, Object> special = new HashMap<String, Object>();
		JSONObject json = ZGBaseConfigHelper.getInstance().mConfig.optJSONObject("special");
		if (json != null) {
			Iterator<String> keys = json.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				// Nested objects and arrays stay as JSON values.
				special.put(key, json.opt(key));
			}
		}
		return special;
	}
}
