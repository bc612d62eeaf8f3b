/*
 * Receives WeChat's payment result, maps its error code to a ZGErrorCode, and reports successful
 * payments. It then returns the result to the callback that ThirdPartySdk.pay stored under the
 * payment id. The id comes back in PayResp.extData, which pay set before launching WeChat.
 */
package com.lannoria.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.lannoria.plugin.sdk.IPluginCallback;
import com.lannoria.txwx.WXConstant;
import com.lannoria.zgsdk.ZGErrorCode;
import com.melrevo.log.ZGLog;
import com.melrevo.utils.AndroidUtils;

/**
 * 微信支付回调获取到的Activity
 */
public class ZGWXPayEntryActivity extends Activity implements
      IWXAPIEventHandler {

   private static final String TAG = "ZGWXPayEntryActivity";
   private IWXAPI mWxApi;

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      LinearLayout layout = new LinearLayout(this);
      // An empty layout is the only content shown while the response is handled.
      setContentView(layout);
      ZGLog.d(TAG, "=======onCreate ================= " + WXConstant.WX_APP_ID);
      if (!TextUtils.isEmpty(WXConstant.WX_APP_ID)) {
         // Unlike the login entry activity, this one does not call registerApp. The intent is
         // handled only after init has set WX_APP_ID.
         mWxApi = WXAPIFactory.createWXAPI(this, WXConstant.WX_APP_ID);
         mWxApi.handleIntent(getIntent(), this);
      }
   }

   @Override
   protected void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      setIntent(intent);
      if (mWxApi != null) {
         mWxApi.handleIntent(intent, this);
      }
   }

   @Override
   public void onReq(BaseReq req) {
      ZGLog.d(TAG, "onReq, errCode = " + req);
   }

   /**
    * 微信支付完成后，支付结果回调到该方法
    * 
    * @param baseResp
    *           BaseResp
    */

   @Override
   public void onResp(final BaseResp baseResp) {
      AndroidUtils.runOnMainThread(new Runnable() {
         @Override
         public void run() {
            ZGLog.d(TAG,
                  "onPayFinish, errCode = " + baseResp.errCode
                        + ",resp.getType() = " + baseResp.getType());
            ZGErrorCode errorCode = null;
            PayResp payResp = null;
            // 5 为微信支付响应类型
            if ((baseResp.getType() == 5)
                  && ((baseResp instanceof PayResp))) {
               payResp = (PayResp) baseResp;
               // Cancel becomes SDK_PAY_CANCEL, and any other non-OK code becomes SDK_PAY_FAILURE.
               if (payResp.errCode != BaseResp.ErrCode.ERR_OK) {
                  switch (payResp.errCode) {
                  case BaseResp.ErrCode.ERR_USER_CANCEL:
                     errorCode = ZGErrorCode.SDK_PAY_CANCEL;
                     break;
                  default:
                     errorCode = ZGErrorCode.SDK_PAY_FAILURE;
                  }
               } else {
                  // The report uses the context and amount saved by the latest pay call, because
                  // every alias returns the same shared instance.
                  errorCode = ZGErrorCode.SUCCEED;
                  // 上报支付成功
                  com.lannoria.txwx.ThirdPartySdk.getInstance("TX_WX")
                        .mmPayReport(
                              com.lannoria.txwx.ThirdPartySdk
                                    .getInstance("TX_WX").mContext, "WeChat",
                              com.lannoria.txwx.ThirdPartySdk.getInstance(
                                    "TX_WX").amount);
               }
            }
            // Responses that are not pay responses close the activity without calling any
            // callback.
            if (payResp == null) {
               finish();
               return;
            }
            ZGLog.v(TAG, "errorCode " + errorCode
                  + "payResp.errCode " + payResp.errCode);
            // Fetches and removes the callback by the returned payment id. If it was already taken
            // or the id is unknown, nothing is notified.
            IPluginCallback callBack = com.lannoria.txwx.ThirdPartySdk
                  .getInstance("TX_WX").getPayCallBack(payResp.extData);
            if (callBack != null) {
               // For example, errCode 0 with a null errStr produces "code:0 result:null" together
               // with SUCCEED.
               callBack.onFinished(errorCode, String.format(
                     "code:%d result:%s", payResp.errCode,
                     payResp.errStr));
            }
            finish();
         }
      });

   }

}
