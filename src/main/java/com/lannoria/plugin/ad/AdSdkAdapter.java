/*
 * Base class whose IAdPlugin and IActivity methods all do nothing, so a plugin that extends it
 * overrides only what it needs. init stores the callback in the protected mCallback for subclasses
 * to raise events. The defaults report no supported ad types and a false ad state.
 */
package com.lannoria.plugin.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.lannoria.zgsdk.IActivity;

import org.json.JSONObject;

public class AdSdkAdapter implements IAdPlugin, IActivity {
    /**
     * Null until init runs, so a subclass that fires events before then needs a null check.
     */
    protected IAdCallBack mCallback;

    /**
     * 初始化全局应用
     */
    @Override
    public void initApp(Application app){

    }

    /**
     * 广告SDK初始化
     */
    @Override
    public void init(Activity activity, IAdCallBack callback) {
        this.mCallback = callback;
    }

    /**
     * 获取SDK支持的类型
     */
    @Override
    public int[] getSupportAdType() {
        // An empty array, so the default adapter supports no ad type.
        return new int[0];
    }
    /**
     * 检查广告状态
     * @param adType 广告类型{非第三方SDK定义}
     */
    @Override
    public boolean checkAdState(Activity activity, int adType,  final JSONObject params) {
        // Always false here, so checking any ad type on the base adapter reports it as not ready.
        return false;
    }

    /**
     * 开始广告
     * @param type 广告类型{非第三方SDK定义}
     */
    @Override
    public void startAd(Activity activity, int type, View adContainView, final JSONObject params) {

    }

    /**
     * 关闭banner广告
     */
    @Override
    public void hideBanner(Activity activity){

    }

    /**
     * 移除原生广告view
     */
    @Override
    public void removeNativeAd(Activity activity){

    }


    /*****************************
     * Activity的生命周期
     *******************************************/

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }


    @Override
    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }


    @Override
    public void onKillProcess(Activity activity) {

    }



}
