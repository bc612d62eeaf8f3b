/*
 * Receives WeChat's responses to auth and share requests and turns each into a result code and a
 * localized message. Auth codes and auth failures go to the ThirdPartySdk chosen by
 * WXConstant.ZG_WX_TYPE, and share results go to the share plugin. Intents are handled only after
 * init has set WX_APP_ID, and the activity closes itself after each response.
 */
package com.lannoria.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.lannoria.txwx.WXConstant;
import com.lannoria.wechat.ThirdPartySdk;
import com.lannoria.wxsdk.R;
import com.lannoria.zgsdk.ZGErrorCode;
import com.melrevo.log.ZGLog;
import com.melrevo.utils.AndroidUtils;

/**
 * 微信回调获取到的Activity
 */
public class ZGWXEntryActivity extends Activity implements IWXAPIEventHandler {

   private static final String TAG = "ZGWXEntryActivity";
   private IWXAPI mWxApi;

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      ZGLog.d(TAG, "=======onCreate ================= " + WXConstant.WX_APP_ID);
      // Without an app id from init, no API is created and the launching intent is not handled.
      if (!TextUtils.isEmpty(WXConstant.WX_APP_ID)) {
         mWxApi = WXAPIFactory.createWXAPI(this, WXConstant.WX_APP_ID, false);
         mWxApi.registerApp(WXConstant.WX_APP_ID);
         mWxApi.handleIntent(getIntent(), this);
      }
   }

   @Override
   protected void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      // Replaced so that getIntent returns the latest intent delivered to this running instance.
      setIntent(intent);
      if (mWxApi != null) {
         mWxApi.handleIntent(intent, this);
      }
   }

   @Override
   public void onReq(BaseReq req) {
      ZGLog.d(TAG, "onReq, errCode = " + req);
      switch (req.getType()) {
      default:
         break;

      }
   }

   /**
    * 应用发送到微信的请求处理后，微信的响应结果回调到该方法
    * 
    * @param resp
    *           BaseResp
    */

   @Override
   public void onResp(final BaseResp resp) {
      // Moves the work to the main thread, so the callbacks run and finish is called there.
      AndroidUtils.runOnMainThread(new Runnable() {
         @Override
         public void run() {
            ZGLog.d(TAG,
                  "onResp, errCode = " + resp.errCode + ",resp.getType() = "
                        + resp.getType());
            int msgId = 0;
            // Set to 1 only for ERR_OK. The share callback receives this value unchanged.
            int result = 0;
            switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
               result = 1;
               msgId = R.string.errcode_success;
               if (resp instanceof SendAuth.Resp) {
                  String code = ((SendAuth.Resp) resp).code;
                  // Type 2 goes to the wechat package's class and type 1 goes to txwx's. Any other
                  // value, including the default 0, drops the code.
                  if (WXConstant.ZG_WX_TYPE == 2) {
                     ZGLog.d(TAG, "wechat login auth");
                     ThirdPartySdk.getInstance("wechat")
                           .weChatLoginAuth(code);
                  } else if (WXConstant.ZG_WX_TYPE == 1) {
                     ZGLog.d(TAG, "wxlogin login auth");
                     com.lannoria.txwx.ThirdPartySdk.getInstance("wxlogin")
                           .weChatLoginAuth(code);
                  }
               }
               break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
               msgId = R.string.errcode_cancel;
               break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
               msgId = R.string.errcode_deny;
               break;
            default:
               msgId = R.string.errcode_unknown;
               break;
            }
            // A failed auth maps cancel to LOGIN_CANCLE and every other error to
            // LOGIN_SDK_FAILURE. For example, ERR_AUTH_DENIED gives LOGIN_SDK_FAILURE with the
            // errcode_deny text.
            if (resp instanceof SendAuth.Resp && result == 0) {
               ZGErrorCode loginCode = resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL
                     ? ZGErrorCode.LOGIN_CANCLE : ZGErrorCode.LOGIN_SDK_FAILURE;
               if (WXConstant.ZG_WX_TYPE == 2) {
                  ThirdPartySdk.getInstance("wechat").weChatLoginFailed(loginCode, getString(msgId));
               } else if (WXConstant.ZG_WX_TYPE == 1) {
                  com.lannoria.txwx.ThirdPartySdk.getInstance("wxlogin")
                        .weChatLoginFailed(loginCode, getString(msgId));
               }
            }
            if (resp instanceof SendMessageToWX.Resp) {
               ZGLog.d(TAG, "share Resp---");
               com.lannoria.wxshare.ThirdPartySdk.getInstance().shareResult(result,
                     getString(msgId));
            }
            // Closes the activity after every response, whatever its type.
            finish();
         }
      });

   }
}
