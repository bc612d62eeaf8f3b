/*
 * Contract an ad plug-in implements: setup for the application and the activity, the list of
 * supported ad types, a readiness check, and showing, hiding and removing ads.
 */
package com.lannoria.plugin.ad;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import org.json.JSONObject;

/**
 * 广告插件接口
 */
public interface IAdPlugin {

    void initApp(Application app);

    void init(Activity activity, IAdCallBack callback);

    int[] getSupportAdType();

    boolean checkAdState(Activity activity, int type, JSONObject params);

    void startAd(Activity activity, int type, View adContainView, JSONObject params);

    void hideBanner(Activity activity);

    void removeNativeAd(Activity activity);
}
