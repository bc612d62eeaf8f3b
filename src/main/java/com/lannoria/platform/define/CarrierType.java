/*
 * Classifies the SIM's operator code into one of three carriers or UNKNOWN.
 */
package com.lannoria.platform.define;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 运营商类型
 */
public enum CarrierType {
	CHINA_MOBILE, CHINA_UNICOM, CHINA_TELECOM, UNKNOWN;

	/**
	 * 根据SIM卡运营商代码判断
	 */
	public static CarrierType getType(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// No telephony service or no operator code gives UNKNOWN, and an empty or unlisted code
		// falls to default. Example: "46001" gives CHINA_UNICOM and "46003" gives CHINA_TELECOM.
		String operator = tm == null ? null : tm.getSimOperator();
		if (operator == null) {
			return UNKNOWN;
		}
		switch (operator) {
			case "46000":
			case "46002":
			case "46004":
			case "46007":
			case "46008":
				return CHINA_MOBILE;
			case "46001":
			case "46006":
			case "46009":
				return CHINA_UNICOM;
			case "46003":
			case "46005":
			case "46011":
				return CHINA_TELECOM;
			default:
				return UNKNOWN;
		}
	}
}
