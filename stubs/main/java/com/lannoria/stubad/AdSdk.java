/*
 * Stand-in for an ad network plug-in (Config adsPlugin "Stub_Ad"): no ad network is reached.
 * It supports banner and video, answers through the callback as a real plug-in would, and keeps
 * the names of the calls it received in CALLS for tests to read.
 */
package com.lannoria.stubad;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.lannoria.plugin.ad.AdConstant;
import com.lannoria.plugin.ad.AdSdkAdapter;
import com.lannoria.plugin.ad.IAdCallBack;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * Records each call's name in CALLS and answers only through the callback: init reports banner and
 * video ready, video starts finish at once, a banner's tag is kept until hideBanner cancels it,
 * and after onDestroy, until the next init, checks fail and starts report no-ad.
 */
public class AdSdk extends AdSdkAdapter {
    private static AdSdk sInstance;

    public static final List<String> CALLS = new CopyOnWriteArrayList<String>();

    private static final int[] SUPPORTED = {AdConstant.AD_TYPE_BANNER, AdConstant.AD_TYPE_VIDEO};

    private boolean mDestroyed;
    private String mBannerTag;

    public static synchronized AdSdk getInstance() {
        if (sInstance == null) {
            sInstance = new AdSdk();
        }
        return sInstance;
    }

    @Override
    public void initApp(Application app) {
        CALLS.add("initApp");
    }

    @Override
    public void init(Activity activity, IAdCallBack callback) {
        super.init(activity, callback);
        CALLS.add("init");
        mDestroyed = false;
        for (int type : SUPPORTED) {
            callback.onReady(type, "");
        }
    }

    @Override
    public int[] getSupportAdType() {
        return SUPPORTED.clone();
    }

    @Override
    public boolean checkAdState(Activity activity, int adType, JSONObject params) {
        CALLS.add("checkAdState");
        return !mDestroyed && isSupported(adType);
    }

    @Override
    public void startAd(Activity activity, int type, View adContainView, JSONObject params) {
        CALLS.add("startAd");
        String tag = params == null ? "" : params.optString("tag");
        if (mDestroyed || !isSupported(type)) {
            mCallback.onError(type, AdConstant.ERROR_TYPE_NOAD, tag);
            return;
        }
        mCallback.onStart(type, tag);
        if (type == AdConstant.AD_TYPE_VIDEO) {
            mCallback.onFinish(type, tag);
        } else {
            mBannerTag = tag;
        }
    }

    @Override
    public void hideBanner(Activity activity) {
        CALLS.add("hideBanner");
        if (mBannerTag != null) {
            mCallback.onCancel(AdConstant.AD_TYPE_BANNER, mBannerTag);
            mBannerTag = null;
        }
    }

    @Override
    public void removeNativeAd(Activity activity) {
        CALLS.add("removeNativeAd");
    }

    @Override
    public void onDestroy(Activity activity) {
        CALLS.add("onDestroy");
        mDestroyed = true;
        mBannerTag = null;
    }

    private boolean isSupported(int type) {
        for (int supported : SUPPORTED) {
            if (supported == type) {
                return true;
            }
        }
        return false;
    }
}
