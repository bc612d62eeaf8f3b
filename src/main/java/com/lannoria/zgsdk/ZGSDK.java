/*
 * Singleton entry point that holds the logged-in user and an optional game exit handler. initApp
 * must run first: it stores the application context, reads the config, then creates a dispatcher
 * for each SDK name the config lists and starts the ad controller.
 */
package com.lannoria.zgsdk;

import android.app.Application;
import android.content.Context;

import com.lannoria.platform.ZGBaseConfigHelper;
import com.lannoria.platform.define.ZGSDKConfig;
import com.lannoria.plugin.ad.AdController;
import com.lannoria.plugin.sdk.ThirdSdkDispatcher;
import com.melrevo.log.ZGLog;
import com.melrevo.utils.AndroidUtils;

/**
 * SDK入口：游戏在Application.onCreate中调用 ZGSDK.getInstance().initApp(this)
 */
public class ZGSDK {
	private static ZGSDK sInstance;

	private final UserInfo mUserInfo = new UserInfo();

	private Runnable mGameExitHandler;

	public static synchronized ZGSDK getInstance() {
		if (sInstance == null) {
			sInstance = new ZGSDK();
		}
		return sInstance;
	}

	/**
	 * 读取配置，初始化配置中的各个SDK插件和广告插件
	 */
	public void initApp(Application app) {
		// Comes first because helpers such as ZGToast and PathUtils read this context.
		AndroidUtils.setContext(app);
		ZGLog.initApp(app);
		// Throws IllegalStateException when the config asset is missing or unreadable, so no
		// plug-in is initialised.
		ZGBaseConfigHelper.getInstance().init(app);
		ZGSDKConfig config = new ZGSDKConfig(app, ZGBaseConfigHelper.getInstance().getBaseInfo());
		for (String sdkName : config.getInitSdkList()) {
			// A dispatcher is created only to call initApp and is not kept.
			new ThirdSdkDispatcher(sdkName).initApp(app);
		}
		AdController.getInstance().initApp(app);
	}

	/**
	 * 当前登录用户，未登录时userId为""
	 */
	public UserInfo getUserInfo() {
		return mUserInfo;
	}

	/**
	 * 游戏自己处理退出时设置
	 */
	public void setGameExitHandler(Runnable handler) {
		mGameExitHandler = handler;
	}

	/**
	 * @return true 游戏接管了退出
	 */
	public boolean andGameExit(Context context) {
		// Without a handler, false tells the caller to handle exit itself.
		if (mGameExitHandler == null) {
			return false;
		}
		mGameExitHandler.run();
		return true;
	}

	public static class UserInfo {
		private String userId = "";

		public String getUserId() {
			return userId;
		}

		public void setUserId(String userId) {
			this.userId = userId;
		}
	}
}
