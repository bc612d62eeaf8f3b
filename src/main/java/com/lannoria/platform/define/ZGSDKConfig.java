/*
 * Builds, once in the constructor, the list of third-party SDKs to initialise and the pay types to
 * offer, from the names in ZGSDKBaseInfo. buildSDKNames merges four comma-separated name settings
 * into one ordered set with no duplicates. Each name is then checked through a ThirdSdkDispatcher
 * against the device's Android version and carrier. Only names that pass go into the init list,
 * the offline list, the type-to-name map and, when named in the pay-support or pay-default
 * setting, the dot-joined pay type string. buildShare and buildAds run last, and the getters
 * return the fields themselves.
 */
package com.lannoria.platform.define;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import com.lannoria.platform.model.ZGSDKBaseInfo;
import com.lannoria.plugin.sdk.ThirdSdkDispatcher;
import com.melrevo.annotation.Keep;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

@Keep
public class ZGSDKConfig {
	/**
	 * 默认初始化的SDK，所有第三方SDK的name集合，作为插件初始化接口参数、支付SDK的名称
	 */
	private ArrayList<String> mInitSdkList;

	/**
	 * 支持分享的所有第三方SDK合集
	 */
	private ArrayList<String> mShareList;

	/**
	 * 离线SDK列表
	 */
	private ArrayList<String> mOfflineSdkList;

	/**
	 * 支持支付的类型列表
	 */
	private String mPayTypeSupport;

	/**
	 * 别名，根据类型值找到名称 ==> 支付类型
	 */
	private SparseArray<String> mPayTypeAlias;
	/**
	 * 别名，根据类型值找到名称 ==> 广告类型
	 */
	private SparseArray<String> mAdsIdAlias;

	/**
	 * Maps a pay type to its tips string; only SDKs whose getTipsType is non-empty get an entry,
	 * so getTipsTypeCustom returns null for all other types.
	 */
	private SparseArray<String> mTipsTypeCustom;

	/**
	 * 支持的广告ID列表
	 */
	private String mAdsIdSupport;

	/**
	 * 广告ID映射
	 */
	private HashMap<String, Integer> mAdsIdMap = new HashMap<String, Integer>();

	public ZGSDKConfig(Context context, ZGSDKBaseInfo info) {

		Set<String> sdkNameSet = buildSDKNames(info);

		// Capacities come from the merged name set; SDKs dropped by the checks below leave part of
		// that room unused.
		mInitSdkList = new ArrayList<String>(sdkNameSet.size());
		mOfflineSdkList = new ArrayList<String>(sdkNameSet.size());
		mPayTypeAlias = new SparseArray<String>(sdkNameSet.size());
		mTipsTypeCustom = new SparseArray<String>();

		StringBuilder payTypeSupportBuilder = new StringBuilder();
		StringBuilder payTypeAllBuilder = new StringBuilder();
		StringBuilder sdkNameAllBuilder = new StringBuilder();

		for (String sdkName : sdkNameSet) {
			ThirdSdkDispatcher dispatcher = new ThirdSdkDispatcher(sdkName);
			int maxVersion = dispatcher.getMaxSDKVersion();
			// For example, an SDK whose getMaxSDKVersion is 28 is skipped entirely on API 29 and
			// appears in no list, map or support string.
			if (Build.VERSION.SDK_INT <= maxVersion) { // 当前系统版本不高于该插件支持的最高版本 则算支持
				final CarrierType carrier = dispatcher.getCarrier();
				// A null carrier means the SDK is not tied to one; a carrier other than the
				// device's skips everything below, so the SDK is neither initialised nor offered
				// for payment.
				if (carrier != null && carrier != CarrierType.getType(context)) {
					payTypeAllBuilder.append(dispatcher.getType()).append(".");
					sdkNameAllBuilder.append(sdkName).append(".");
					continue;
				}
				int paytype = dispatcher.getType();
				String custom = dispatcher.getTipsType();
				if (!TextUtils.isEmpty(custom)) {
					mTipsTypeCustom.append(paytype, custom);
				}

				// 初始化列表
				mInitSdkList.add(sdkName);
				if (!dispatcher.isPayOnline()) {
					mOfflineSdkList.add(sdkName);
				}
				// If two SDKs report the same type, the name that comes later in set order
				// replaces the earlier one.
				mPayTypeAlias.put(paytype, sdkName);
				payTypeAllBuilder.append(paytype).append(".");

				boolean isSupport = false;
				boolean isUseDefault = false;
				// Every SDK that passes the checks is initialised, but only those named in the
				// pay-support or pay-default setting reach mPayTypeSupport.
				if (!TextUtils.isEmpty(info.getPaySupport())) {
					// Membership is tested on the comma-separated names, so "ab" is not listed in
					// "abc,x".
					isSupport = Arrays.asList(info.getPaySupport().split(",")).contains(sdkName);
				}
				if (!TextUtils.isEmpty(info.getPayDefault())) {
					isUseDefault = Arrays.asList(info.getPayDefault().split(",")).contains(sdkName);
				}

				if (isSupport || isUseDefault) {
					// The dot goes before every type except the first, so types 1, 4 and 7 give
					// "1.4.7" with no trailing dot.
					if (payTypeSupportBuilder.length() > 0) {
						payTypeSupportBuilder.append('.');
					}
					payTypeSupportBuilder.append(paytype);
				}
				sdkNameAllBuilder.append(sdkName).append(".");
			}
		}
		// Empty string, not null, when no SDK is offered for payment.
		mPayTypeSupport = payTypeSupportBuilder.toString();

		// Share and ad fields come from their own settings and do not depend on the pay lists
		// built above.
		buildShare(info);
		buildAds(info);
	}

	public ArrayList<String> getInitSdkList() {
		return mInitSdkList;
	}

	public ArrayList<String> getShareList() {
		return mShareList;
	}

	public ArrayList<String> getOfflineSdkList() {
		return mOfflineSdkList;
	}

	public String getPayTypeSupport() {
		return mPayTypeSupport;
	}

	public String getAdsIdSupport() {
		return mAdsIdSupport;
	}

	public SparseArray<String> getPayTypeAlias() {
		return mPayTypeAlias;
	}

	public SparseArray<String> getAdsIdAlias() {
		return mAdsIdAlias;
	}

	public String getTipsTypeCustom(int type) {
		return mTipsTypeCustom != null ? mTipsTypeCustom.get(type) : null;
	}

	/**
	 * 构建广告列表
	 */
	public void buildAds(ZGSDKBaseInfo info) {
		String adsPlugin = info.getAdsPlugin();
		// When adsPlugin is empty, mAdsIdAlias and mAdsIdSupport stay null, so callers of their
		// getters must handle null.
		if (!TextUtils.isEmpty(adsPlugin)) {
			StringBuilder adsIdAllBuilder = new StringBuilder();
			adsPlugin.split(",");
			// 初始化列表
			mAdsIdAlias = new SparseArray<String>();
			mAdsIdSupport = adsIdAllBuilder.toString();
		}
	}

	/**
	 * 构建分享列表
	 */
	public void buildShare(ZGSDKBaseInfo info) {
		// The list is replaced on each call, so calling buildShare again drops earlier entries
		// instead of adding to them.
		mShareList = new ArrayList<String>();
		String shareList = info.getShare();
		if (!TextUtils.isEmpty(shareList)) {
			String[] sdkNames = shareList.split(",");
			for (int i = 0; i < sdkNames.length; i++) {
				// Blank pieces and the literal text "null" are dropped; for example "a,,null,b"
				// gives [a, b].
				if (!TextUtils.isEmpty(sdkNames[i]) && !sdkNames[i].equals("null")) {
					mShareList.add(sdkNames[i]);
				}
			}
		}
	}

	private Set<String> buildSDKNames(ZGSDKBaseInfo info) {
		final String separator = ",";
		StringBuilder builder = new StringBuilder();
		// A null setting is appended as the text "null", which the loop below filters out: "x",
		// null, "y,x", null gives "x,null,y,x,null" and then the set [x, y].
		builder.append(info.getSdkDefault()).append(separator);
		builder.append(info.getSdkSupport()).append(separator);
		builder.append(info.getPayDefault()).append(separator);
		builder.append(info.getPaySupport());
		String[] sdkNames = builder.toString().split(separator);

		// LinkedHashSet keeps first-seen order, so default SDK names come before support and pay
		// names, and a repeated name counts once.
		Set<String> nameSet = new LinkedHashSet<String>();

		for (int i = 0; i < sdkNames.length; i++) {
			if (!TextUtils.isEmpty(sdkNames[i]) && !sdkNames[i].equals("null")) {
				nameSet.add(sdkNames[i]);
			}
		}
		return nameSet;
	}
}
