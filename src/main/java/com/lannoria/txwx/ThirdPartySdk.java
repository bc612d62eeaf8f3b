/*
 * Bridges the app's login and pay plugin interface to the WeChat open SDK through one shared
 * instance. init registers the app id and stores it in WXConstant so the callback activities can
 * read it. login sends an auth request, and the entry activity later passes the returned code to
 * weChatLoginAuth, which posts it to the server on either the plain route or the SG route. pay
 * fetches prepay data from the server, launches WeChat with the payment id as extData, and keeps
 * the caller's callback in callMap until the pay entry activity looks it up by that id. mContext,
 * mCallback and isLoginFromSG carry state between these separate calls.
 */
package com.lannoria.txwx;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.lannoria.common.view.ZGToast;
import com.lannoria.platform.ZGBaseConfigHelper;
import com.lannoria.platform.define.ReportConstant;
import com.lannoria.platform.pay.ZGPayObject;
import com.lannoria.plugin.sdk.IPluginCallback;
import com.lannoria.plugin.sdk.ThirdSdkAdapter;
import com.lannoria.service.RequestApi;
import com.lannoria.service.RequestId;
import com.lannoria.service.RequestUtils;
import com.lannoria.zgsdk.ZGErrorCode;
import com.melrevo.log.ZGLog;
import com.melrevo.net.INetworkListener;
import com.melrevo.utils.AndroidUtils;
import com.melrevo.utils.esp.ExtSPFactory;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdPartySdk extends ThirdSdkAdapter {
   private static ThirdPartySdk sInstance;
   /**
    * Pending pay callbacks keyed by paymentId. pay fills it and getPayCallBack drains each entry
    * once, so each id gets at most one result.
    */
   ConcurrentHashMap<String, IPluginCallback> callMap = new ConcurrentHashMap<String, IPluginCallback>();
   private static final String TAG = "SGWX";
   public Context mContext;
   private IWXAPI msgApi;
   /**
    * Callback from the latest login call. Both weChatLoginAuth and weChatLoginFailed use it, so
    * login must run before either of them.
    */
   private IPluginCallback mCallback;
   /**
    * Chooses the server route in weChatLoginAuth. Only loginFromSG and loginFirstFromSG set it, so
    * a plain login keeps whatever value was set last.
    */
   private boolean isLoginFromSG = false;
   private static final String WECHAT_LOGIN = "v3/pay/wechat/login";
   private static final String WECHAT_SG_LOGIN = "v3/pay/wechat/loginX";
   public String amount;
   private static final String ACCOUNT_KEY = "zgUsername";
   private static final String PWD_KEY = "zgPwd";
   private static final String USER_NAME = "username";
   private static final String PWD = "pwd";
   private static final String SP_FOLDER_NAME = "LannoRia";
   private static final String SP_FILE_NAME = "WX_SG_SDK";
   private String mAppName;
   /**
    * Credentials from loginFirstFromSG. While both are non-empty they replace the cached pair in
    * appendCacheAccount, and they stay set for later SG logins.
    */
   private String mUserName = "";
   private String mPassWord = "";

   public ThirdPartySdk(String alias) {
      super(alias);
      this.mType = ZGBaseConfigHelper.getInstance().getPayTypes().get(alias);
      mInitOnline = true;
   }

   /**
    * The alias matters only on the first call. Later calls with another alias, such as "wxlogin"
    * or "TX_WX" from the entry activities, return the same instance, whose mType came from the
    * first alias.
    */
   public static synchronized ThirdPartySdk getInstance(String alias) {
      if (sInstance == null) {
         sInstance = new ThirdPartySdk(alias);
      }
      return sInstance;
   }

   /**
    * 初始化微信SDK
    *
    * @param context 上下文
    * @param callback 初始化结果回调
    * @param initInfo 初始化参数，需包含appId
    */
   @Override
   public void init(Context context, IPluginCallback callback, JSONObject initInfo) {
      String appId = initInfo.optString("appId");
      if (!TextUtils.isEmpty(appId)) {
         // Stored statically because the entry activities are started by WeChat and read the id
         // from here. Until init succeeds they create no API and ignore their intents.
         WXConstant.WX_APP_ID = appId;
         // The API is created without an app id and is then bound to it by registerApp.
         msgApi = WXAPIFactory.createWXAPI(context, null);
         msgApi.registerApp(appId);
         mAppName = AndroidUtils.getAppName(context);
         callback.onFinished(ZGErrorCode.SUCCEED, null);
         ZGLog.d(TAG, "WX init success");
      } else {
         callback.onFinished(ZGErrorCode.SDK_INIT_ILLEGAL_ARGUMENT,"微信appId为空");
      }
   }

   /**
    * sg登陆中转到微信登录
    *
    * @param context 上下文
    * @param callback 回调
    * @param loginInfo 登录参数
    * @param isFromSG 是否由sg登陆发起
    */
   public void loginFromSG(Context context, IPluginCallback callback,
                           JSONObject loginInfo, Boolean isFromSG) {
      isLoginFromSG = isFromSG;
      ZGLog.d(TAG, "WX loginFromSG");
      login(context, callback, loginInfo);
   }

   public void loginFirstFromSG(Context context, IPluginCallback callback,
                                JSONObject loginInfo, Boolean isFromSG, String userName,
                                String passWord) {
      this.isLoginFromSG = isFromSG;
      this.mUserName = userName;
      this.mPassWord = passWord;
      ZGLog.d(TAG, "WX loginFirstFromSG");
      login(context, callback, loginInfo);
   }

   @Override
   public void login(Context context, IPluginCallback callback,
                     JSONObject loginInfo) {
      // When WeChat is missing or init has not run, these branches only show a toast and do not
      // call the callback.
      if ((null != msgApi) && !msgApi.isWXAppInstalled()) {
         ZGToast.showToast("您未安装微信，请先安装微信");
      } else if (msgApi != null) {
         // Tells ZGWXEntryActivity to send the auth response to this class rather than the wechat
         // package's class, which uses type 2.
         WXConstant.ZG_WX_TYPE = 1;
         // Saved for weChatLoginAuth, which runs later from the entry activity and has no context
         // or callback of its own.
         mContext = context;
         mCallback = callback;
         SendAuth.Req req = new SendAuth.Req();
         req.scope = "snsapi_userinfo";
         req.state = "wechat_sdk_demo_test";
         msgApi.sendReq(req);
      } else {
         ZGToast.showToast("初始化失败");
      }
   }

   /**
    * 微信支付：先向服务端获取预下单信息，再调起微信支付
    */
   @Override
   public void pay(Context context, IPluginCallback callback,
                   JSONObject payInfo, final String paymentId, ZGPayObject payObject) {
      Class<?> wxClass = null;
      // 动态获得应用的WXPayEntryActivity类
      try {
         // WeChat returns pay results to <package>.wxapi.WXPayEntryActivity. If the host app lacks
         // that class, no result could come back, so pay is refused up front.
         wxClass = Class.forName(context.getPackageName()
               + ".wxapi.WXPayEntryActivity");
      } catch (Exception e) {
         e.printStackTrace();
      }
      if (wxClass == null) {
         ZGToast.showToast("微信暂不支持！");
         callback.onFinished(ZGErrorCode.SDK_PAY_ILLEGAL_ARGUMENT,
               "支付客户端回调异常，不支持微信支付！");
      } else {
         // Stored before the request so the pay entry activity can find the callback through the
         // paymentId that comes back in extData.
         callMap.put(paymentId, callback);
         amount = String.valueOf(payObject.getPayInfo().getPrice());
         mContext = context;
         Map<String, Object> params = new HashMap<String, Object>();
         // Seconds since the epoch; for example, 12345678 ms becomes "12345".
         long time = Calendar.getInstance().getTimeInMillis() / 1000;
         params.put("timestamp", String.valueOf(time));
         params.put("paymentId", paymentId);

         INetworkListener listener = new INetworkListener() {
            @Override
            public void onFinished(JSONObject jsonObject) {
               int ret = jsonObject.optInt("ret");
               // Only ret 1 goes on to WeChat. Any other value passes the whole server JSON back
               // as the failure message.
               if (ret == 1) {
                  String prepayId = jsonObject.optString("prepayId");
                  String sign = jsonObject.optString("sign");
                  if (TextUtils.isEmpty(paymentId) || TextUtils.isEmpty(sign)
                        || TextUtils.isEmpty(prepayId) || msgApi == null) {
                     callback.onFinished(ZGErrorCode.SDK_PAY_ILLEGAL_ARGUMENT, "传递参数有误");
                     return;
                  }
                  // These two branches only show a toast, which leaves the callback in callMap
                  // with no result.
                  if (!msgApi.isWXAppInstalled()) {
                     ZGToast.showToast("未安装微信，请先安装！");
                  } else if (!msgApi.isWXAppSupportAPI()) {
                     ZGToast.showToast("微信不支持该功能，请先升级微信");
                  } else {
                     PayReq req = new PayReq();
                     req.appId = jsonObject.optString("appId");
                     req.partnerId = jsonObject.optString("partnerId");
                     req.prepayId = prepayId;
                     req.packageValue = jsonObject.optString("packageValue");
                     req.nonceStr = jsonObject.optString("nonceStr");
                     req.timeStamp = jsonObject.optString("timeStamp");
                     req.sign = sign;
                     // Carries paymentId through WeChat so that ZGWXPayEntryActivity can fetch the
                     // stored callback with getPayCallBack.
                     req.extData = paymentId; // optional
                     // Registers the app id returned by the server, which is also the id this pay
                     // request carries.
                     msgApi.registerApp(req.appId);
                     msgApi.sendReq(req);
                  }
               } else {
                  callback.onFinished(ZGErrorCode.SDK_PAY_FAILURE,
                        jsonObject.toString());
               }
            }

            @Override
            public void onError(String errorStr) {
               ZGLog.i("TXWX", "error: " + errorStr);
               callback.onFinished(ZGErrorCode.SDK_PAY_ILLEGAL_ARGUMENT,
                     "error:" + errorStr);
            }
         };
         RequestApi api = new RequestApi();
         api.reqThirdSdkPayInfo(RequestId.GET_PAY_SMS.getUrl(), params,
               payObject.getPayInfo(), listener);
      }
   }

   /**
    * 取出并移除该订单的支付结果回调
    *
    * @param paymentId 订单ID
    * @return 支付回调，不存在时为null
    */
   public IPluginCallback getPayCallBack(String paymentId) {
      // Gets and then removes the entry, so a second lookup for the same id, or a lookup for an
      // unknown id, yields null.
      IPluginCallback call = callMap.get(paymentId);
      callMap.remove(paymentId);
      return call;
   }

   /**
    * 微信授权成功后，用授权code向服务端登录
    *
    * @param code 微信授权code
    */
   public void weChatLoginAuth(String code) {
      // The SG route posts to loginX with cached or supplied credentials added. The plain route
      // first reports a third-party login success, then posts only wxCode to login.
      if (isLoginFromSG) {
         ZGLog.d(TAG, "WX login back succeed");
         Map<String, Object> params = new HashMap<String, Object>();
         params.put("wxCode", code);
         loginAuth(mContext, new IPluginCallback() {
            @Override
            public void onFinished(ZGErrorCode code, String msg) {
               // The caller is notified before the account is saved. If msg is not JSON, the error
               // is only logged and nothing is saved.
               mCallback.onFinished(code, msg);
               if (msg != null) {
                  try {
                     JSONObject jsonObject = new JSONObject(msg);
                     saveAccount(jsonObject);
                     ZGLog.d(TAG, "Save Account Succeed");
                  } catch (JSONException e) {
                     e.printStackTrace();
                  }
               }
            }
         }, RequestUtils.getHostUrl(WECHAT_SG_LOGIN), appendCacheAccount(params));
      } else {
         ReportConstant.reportData(ReportConstant.START_APP_SET, ReportConstant.LOGINTHIRD_SUCCESS, "TX_WX_SDK");
         Map<String, Object> params = new HashMap<String, Object>();
         params.put("wxCode", code);
         loginAuth(mContext, mCallback, RequestUtils.getHostUrl(WECHAT_LOGIN),
               params);
      }
   }

   /**
    * 微信授权被取消或拒绝时，通知登录回调
    */
   public void weChatLoginFailed(ZGErrorCode code, String msg) {
      mCallback.onFinished(code, msg);
   }

   /**
    * Copies only the zgUsername and zgPwd keys from the server reply into the WX_SG_SDK
    * preferences and ignores other keys. A reply with neither key still commits an empty edit.
    */
   private void saveAccount(JSONObject json) {
      SharedPreferences prefs = ExtSPFactory.getInstance()
            .getExtSharedPreferences(SP_FOLDER_NAME, SP_FILE_NAME);
      SharedPreferences.Editor editor = prefs.edit();
      Iterator<String> keys = json.keys();
      while (keys.hasNext()) {
         String key = keys.next();
         if (key.equals(ACCOUNT_KEY)) {
            editor.putString(ACCOUNT_KEY, json.optString(ACCOUNT_KEY));
         } else if (key.equals(PWD_KEY)) {
            editor.putString(PWD_KEY, json.optString(PWD_KEY));
         }
      }
      editor.commit();
   }

   /**
    * Both fields must be non-empty to be used; otherwise both values come from the preferences,
    * defaulting to "". For example, user "a" with an empty password sends the saved pair instead.
    */
   private Map<String, Object> appendCacheAccount(Map<String, Object> params) {
      if (!TextUtils.isEmpty(mUserName) && !TextUtils.isEmpty(mPassWord)) {
         params.put(USER_NAME, mUserName);
         params.put(PWD, mPassWord);
         return params;
      } else {
         SharedPreferences prefs = ExtSPFactory.getInstance()
               .getExtSharedPreferences(SP_FOLDER_NAME, SP_FILE_NAME);
         params.put(USER_NAME, prefs.getString(ACCOUNT_KEY, ""));
         params.put(PWD, prefs.getString(PWD_KEY, ""));
         return params;
      }
   }

   @Override
   public void appendQueryParameter(Map<String, Object> data) {
      super.appendQueryParameter(data);
      // No WeChat fields are added until init has created msgApi.
      if (msgApi != null) {
         data.put("hasWx", String.valueOf(msgApi.isWXAppInstalled()));
         data.put("packageName", mAppName);
         data.put("wxVersion", "2.0");
      }
   }

   public IWXAPI getMsgApi() {
      return msgApi;
   }
}
