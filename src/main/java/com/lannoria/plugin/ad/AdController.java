/*
 * Singleton front end for the ad plugin named by the base config's ads-plugin setting. Each
 * IAdPlugin call is passed to one AdDispatcher when a name is configured, and otherwise returns an
 * empty or false result. init wraps the game's callback so that start, cancel, finish, click and
 * error events are first reported under ReportConstant.AD_REPORT with a "#"-joined payload and
 * then passed on; onReady is passed on without a report. The dispatcher, name, instance and
 * wrapped callback are static fields shared by every instance.
 */
package com.lannoria.plugin.ad;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import com.lannoria.platform.ZGBaseConfigHelper;
import com.lannoria.platform.define.ReportConstant;

import org.json.JSONObject;

public class AdController implements IAdPlugin {

    private static AdDispatcher mDispatcher;

    private static String mAdName;

    private static AdController mInstance;

    /**
     * Holds the wrapper built by the latest init, not the game's own callback; it is null until
     * init runs.
     */
    private static IAdCallBack mCallback;

    private AdController() {
        // Reads the config when constructed, so ZGBaseConfigHelper's base info must be available
        // before the first getInstance.
        mAdName = ZGBaseConfigHelper.getInstance().getBaseInfo().getAdsPlugin();
        if (!TextUtils.isEmpty(mAdName)) {
            mDispatcher = new AdDispatcher(mAdName);
        }
    }

    /**
     * 获取实例
     */
    public static synchronized AdController getInstance() {
        // The instance is rebuilt while no dispatcher exists, so each call retries reading the
        // config. The wrapped callback is static, so a rebuilt instance keeps the one init made.
        if (mInstance == null || mDispatcher == null) {
            mInstance = new AdController();
        }
        return mInstance;
    }

    /**
     * 初始化全局应用
     */
    @Override
    public void initApp(Application app) {
        // Without a configured plugin this call does nothing.
        if (mDispatcher != null) {
            mDispatcher.initApp(app);
        }
    }

    /**
     * 广告组件初始化
     */
    @Override
    public void init(Activity activity, final IAdCallBack callback) {
        // Each init replaces the static wrapper, so only the most recent game callback receives
        // events.
        mCallback = new IAdCallBack() {
            @Override
            public void onReady(int type, String tag) {
                // A null game callback is allowed: events are still reported, just not passed on.
                if (callback != null) {
                    callback.onReady(type, tag);
                }
            }

            @Override
            public void onStart(int type, String tag) {
                // The report is sent before the game's handler runs, so it goes out even if that
                // handler throws.
                ReportConstant.reportData(ReportConstant.AD_REPORT, AdConstant.GAME_ADV_START, type + "#" + tag, true);
                if (callback != null) {
                    callback.onStart(type, tag);
                }
            }

            @Override
            public void onCancel(int type, String tag) {
                ReportConstant.reportData(ReportConstant.AD_REPORT, AdConstant.GAME_ADV_CANCEL, type + "#" + tag, true);
                if (callback != null) {
                    callback.onCancel(type, tag);
                }
            }

            @Override
            public void onFinish(int type, String tag) {
                ReportConstant.reportData(ReportConstant.AD_REPORT, AdConstant.GAME_ADV_FINISH, type + "#" + tag, true);
                if (callback != null) {
                    callback.onFinish(type, tag);
                }
            }

            @Override
            public void onClick(int type, String tag) {
                ReportConstant.reportData(ReportConstant.AD_REPORT, AdConstant.GAME_ADV_CLICK, type + "#" + tag, true);
                if (callback != null) {
                    callback.onClick(type, tag);
                }
            }

            @Override
            public void onError(int type, int error, String tag) {
                // Error payloads carry three fields; for example, type 4, error 3 and tag "v1"
                // give "4#3#v1".
                ReportConstant.reportData(ReportConstant.AD_REPORT, AdConstant.GAME_ADV_ERROR, type + "#" + error + "#" + tag, true);
                if (callback != null) {
                    callback.onError(type, error, tag);
                }
            }
        };
        if (mDispatcher != null) {
            mDispatcher.init(activity, mCallback);
        }
    }

    /**
     * 获取SDK支持的类型
     */
    @Override
    public int[] getSupportAdType() {
        if (mDispatcher != null) {
            return mDispatcher.getSupportAdType();
        }
        // An empty array, never null, when no plugin is configured.
        return new int[0];
    }

    /**
     * 检查广告状态
     *
     * @param type 广告类型{非第三方SDK定义}
     */
    @Override
    public boolean checkAdState(Activity activity, int type, final JSONObject params) {
        if (mDispatcher != null) {
            return mDispatcher.checkAdState(activity, type, params);
        }
        return false;
    }

    /**
     * 关闭banner广告
     */
    @Override
    public void hideBanner(Activity activity) {
        if (mDispatcher != null) {
            mDispatcher.hideBanner(activity);
        }
    }

    /**
     * 移除原生广告view
     */
    @Override
    public void removeNativeAd(Activity activity) {
        if (mDispatcher != null) {
            mDispatcher.removeNativeAd(activity);
        }
    }

    /**
     * 开始广告
     *
     * @param type 广告类型{非第三方SDK定义}
     */
    @Override
    public void startAd(Activity activity, int type, View adContainView, final JSONObject params) {
        // The show event is reported on every startAd, before it is known whether a plugin exists.
        // Missing params or a missing key send an empty reportData, so type 2 gives "2#".
        String reportData = params == null ? "" : params.optString("reportData");
        ReportConstant.reportData(ReportConstant.AD_REPORT, AdConstant.GAME_ADV_SHOW, type + "#" + reportData, true);
        if (mDispatcher != null) {
            mDispatcher.startAd(activity, type, adContainView, params);
        } else if (mCallback != null) {
            mCallback.onError(type, AdConstant.ERROR_TYPE_NOAD, "no ad");
        }
    }

}
