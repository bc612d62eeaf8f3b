/*
 * Adapts the Xiaomi game center SDK (MiCommplatform) to the plugin adapter for login, payment and
 * exit. initApp runs with the Application. It reads the app id and key from manifest meta-data,
 * chooses the orientation from the special config, initialises MiCommplatform and sets
 * isInitSuccess. init later only reports that flag, so initApp must run first. Login hands the
 * SDK's uid and session to loginAuth against the MISDK_LOGIN endpoint. Pay builds a MiBuyInfo and
 * maps SDK result codes onto ZGErrorCode values.
 */
package com.lannoria.xiaomi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;
import android.widget.Toast;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xiaomi.gamecenter.sdk.entry.ScreenOrientation;
import com.lannoria.platform.ZGSDKForLannoRia;
import com.lannoria.platform.define.ReportConstant;
import com.lannoria.platform.pay.ZGPayObject;
import com.lannoria.plugin.sdk.IPluginCallback;
import com.lannoria.plugin.sdk.ThirdSdkAdapter;
import com.lannoria.service.RequestUtils;
import com.lannoria.zgsdk.IApplication;
import com.lannoria.zgsdk.ZGErrorCode;
import com.lannoria.zgsdk.ZGSDK;
import com.melrevo.log.ZGLog;
import com.melrevo.utils.AndroidUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 接入小米SDK：登录、支付、退出
 */
public class ThirdPartySdk extends ThirdSdkAdapter implements IApplication{

    /**
     * A single shared instance. Only the tag from the first getInstance call is used; later tags
     * are ignored.
     */
    private static ThirdPartySdk sInstance;

    /**
     * A relative path, turned into a full URL by RequestUtils.getHostUrl during login.
     */
    private static String MISDK_LOGIN = "v3/pay/mi/login";

    /**
     * Set to true only at the end of initApp, after MiCommplatform.Init returns.
     */
    private boolean isInitSuccess = false;

    public ThirdPartySdk(String sdkTag){
        super(sdkTag);
        mType = 253;
        mInitOnline = false;
    }

    public static synchronized ThirdPartySdk getInstance(String sdkTag) {
        if (sInstance == null) {
            sInstance = new ThirdPartySdk(sdkTag);
        }
        return sInstance;
    }

    @Override
    public void init(Context context, IPluginCallback callback, JSONObject sdkParams) {
        // No SDK setup happens here; the result depends only on whether initApp already ran.
        if(isInitSuccess){
            callback.onFinished(ZGErrorCode.SUCCEED,null);
        }else{
            callback.onFinished(ZGErrorCode.SDK_INIT_ILLEGAL_ARGUMENT,null);
        }
    }

    /**
     * 登录
     */
    @Override
    public void login(final Context context, final IPluginCallback callback, final JSONObject loginInfo) {
        super.login(context, callback, loginInfo);
        doLogin(context,callback);
    }

    /**
     * 切换账号，暂不支持
     * @param context
     * @param callback
     */
    @Override
    public void switchAccount(final Context context, final IPluginCallback callback) {
        // Only a toast is shown; the callback is not invoked here.
        super.switchAccount(context,callback);
        Toast.makeText(context, "暂不支持此功能", Toast.LENGTH_SHORT).show();
    }



    /**
     * 退出，无网络时返回false
     * @param context
     * @param shouldKillGameProcess
     */
    @Override
    public boolean exit(final Context context, final boolean shouldKillGameProcess) {
        // Returns true only when a network is connected, meaning the SDK exit dialog was
        // requested. The user's choice arrives later, in the listener.
        boolean isOnline = false;
        if(AndroidUtils.isConnected(context)){
            MiCommplatform.getInstance().miAppExit((Activity) context, new OnExitListner() {
                @Override
                public void onExit(int code) {
                    // Only code 10001 acts. If the game does not handle exit itself, the activity
                    // is finished. The context must be an Activity because of the casts.
                    if(code == 10001){
                        if (!ZGSDK.getInstance().andGameExit(context)) {
                            ((Activity) context).finish();
                        }
                    }
                }
            });
            isOnline = true;
        }
        return isOnline;
    }

    private void doLogin(final Context context, final IPluginCallback callback){
        MiCommplatform.getInstance().miLogin((Activity) context, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
                // 0 logs success and continues to server authentication. -102 and any unlisted
                // code report LOGIN_SDK_FAILURE, and -12 reports LOGIN_CANCLE. -18006 reports
                // nothing and leaves the callback uncalled.
                switch (code){
                    case 0://0 成功
                        ReportConstant.reportData(ReportConstant.START_APP_SET, ReportConstant.LOGINTHIRD_SUCCESS, "MIO_SDK");
                        Map<String, Object> param = new HashMap<String, Object>();
                        // Concatenating with an empty string turns the numeric uid into a String
                        // before it is posted.
                        param.put("playerId",accountInfo.getUid()+"");
                        param.put("sessionId",accountInfo.getSessionId());
                        loginAuth(context, callback,RequestUtils.getHostUrl(MISDK_LOGIN),param);
                        break;
                    case -102://-102 登录失败
                        ReportConstant.reportData(ReportConstant.START_APP_SET, ReportConstant.LOGINTHIRD_FAILER, "MIO_SDK");
                        callback.onFinished(ZGErrorCode.LOGIN_SDK_FAILURE,null);
                        break;
                    case -18006:
                        break;
                    case -12://用户取消
                        ReportConstant.reportData(ReportConstant.START_APP_SET, ReportConstant.LOGINTHIRD_CANCEL, "MIO_SDK");
                        callback.onFinished(ZGErrorCode.LOGIN_CANCLE,null);
                        break;
                    default:
                        ReportConstant.reportData(ReportConstant.START_APP_SET, ReportConstant.LOGINTHIRD_FAILER, "MIO_SDK");
                        callback.onFinished(ZGErrorCode.LOGIN_SDK_FAILURE,null);
                        break;
                }
            }
        });
    }


    /**
     * 支付
     */
    @Override
    public void pay(Context context, IPluginCallback callback, JSONObject sdkParams, String uniqueKey, ZGPayObject zgPayObject) {
        super.pay(context,callback,sdkParams,uniqueKey,zgPayObject);
        // A null or empty order key is rejected before the Xiaomi SDK is contacted.
        if(TextUtils.isEmpty(uniqueKey)){
            callback.onFinished(ZGErrorCode.SDK_PAY_ILLEGAL_ARGUMENT,null);
        }else{
            doPay(context, callback,sdkParams,zgPayObject,uniqueKey);
        }
    }

    /**
     * 调起小米支付，金额优先取sdkParams中的money，否则按单价乘数量计算
     *
     * @param context
     * @param sdkParams
     * @param zgPayObject
     */

    private void doPay(Context context,IPluginCallback callback,JSONObject sdkParams,ZGPayObject zgPayObject,String uniqueKey){
        MiBuyInfo miBuyInfo = new MiBuyInfo();
        miBuyInfo.setCpOrderId(uniqueKey);//开发者应用订单号
        double price = 0;
        // A non-empty "money" in sdkParams takes priority. For example, "6" gives 6. Otherwise
        // price times count is used: a price of "3.5" with a count of 2 gives 7.0.
        if(!sdkParams.optString("money").isEmpty()){
            price = Double.parseDouble(sdkParams.optString("money"));
        }else{
            price = Double.parseDouble(zgPayObject.getPayInfo().getPrice()) * zgPayObject.getPayInfo().getCount();
        }
        // The cast drops the fraction, so 6.9 is sent as 6.
        miBuyInfo.setAmount((int)price);
        // The platform user id is passed to Xiaomi as the developer's pass-through field.
        miBuyInfo.setCpUserInfo(ZGSDK.getInstance().getUserInfo().getUserId());//开发者应用透传参数
        try {
            MiCommplatform.getInstance().miUniPay((Activity) context, miBuyInfo, new OnPayProcessListener() {
                @Override
                public void finishPayProcess(int code) {
                    // 0 reports SUCCEED, -18004 reports PAY_CANCEL, and -18003 and any unlisted
                    // code report PLATCOIN_PAY_FAILURE. -18006 leaves the callback uncalled.
                    switch (code){
                        case 0:
                            callback.onFinished(ZGErrorCode.SUCCEED,null);
                            break;
                        case -18003://支付失败
                            callback.onFinished(ZGErrorCode.PLATCOIN_PAY_FAILURE,null);
                            break;
                        case -18006:
                            //action is executed.
                            break;
                        case -18004:
                            callback.onFinished(ZGErrorCode.PAY_CANCEL,null);
                            break;
                        default:
                            callback.onFinished(ZGErrorCode.PLATCOIN_PAY_FAILURE,null);
                            break;
                    }
                }
            });
        } catch (RemoteException e) {
            e.printStackTrace();
            // If the SDK call itself throws RemoteException, the payment is reported as a failure.
            callback.onFinished(ZGErrorCode.PLATCOIN_PAY_FAILURE,null);
        }
    }


    @Override
    public void initApp(Application application) {
        // Both values come from the manifest application meta-data under these exact keys.
        String appId = AndroidUtils.getMetaInApplication(application,"MIO_SDK_INIT_AppID");
        String appKey = AndroidUtils.getMetaInApplication(application,"MIO_SDK_INIT_AppKey");
        ZGLog.e("mio_sdk", "APPID:" + appId);

        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId(appId);
        appInfo.setAppKey(appKey);
        // Only the exact value "landscape" selects horizontal. A missing key or any other value
        // selects vertical.
        if ("landscape".equals(ZGSDKForLannoRia.getSpecialConfig().get("game_type"))) {
            appInfo.setOrientation(ScreenOrientation.horizontal);
        } else {
            appInfo.setOrientation(ScreenOrientation.vertical);
        }
        MiCommplatform.setNeedCheckPayment(false);
        MiCommplatform.Init(application, appInfo);
        isInitSuccess = true;
    }

}
