/*
 * Handles WeChat login and account binding. login borrows the IWXAPI from the TX_WX plugin
 * singleton, keeps the context and callback, and sends an OAuth SendAuth request. The code that
 * comes back is passed to weChatLoginAuth, which posts it with the game and user ids to the info
 * endpoint; that response fills openId and unionId. bind then posts those stored ids to the bind
 * endpoint, so weChatLoginAuth must succeed first or null ids are sent.
 */
package com.lannoria.wechat;

import android.content.Context;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.lannoria.common.view.ZGToast;
import com.lannoria.platform.ZGBaseConfigHelper;
import com.lannoria.platform.define.ReportConstant;
import com.lannoria.plugin.sdk.IPluginCallback;
import com.lannoria.plugin.sdk.ThirdSdkAdapter;
import com.lannoria.service.RequestUtils;
import com.lannoria.txwx.WXConstant;
import com.lannoria.zgsdk.ZGErrorCode;
import com.lannoria.zgsdk.ZGSDK;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ThirdPartySdk extends ThirdSdkAdapter{

	private static ThirdPartySdk sInstance;

    private static final String WECHAT_BIND = "v3/pay/wechat/bindWeChatAccInfo";
    private static final String WECHAT_INFO = "v3/pay/wechat/getWeChatAccInfo";
    /**
     * Both stay null until the info request in weChatLoginAuth succeeds, and weChatBind sends
     * whatever they hold.
     */
    private String openId = null;
    private String unionId = null;
    private IWXAPI mWxApi;
    private Context mContext;
    private IPluginCallback mCallback;


    public ThirdPartySdk(String sdkType) {
        super(sdkType);
        mType = 689;
        mInitOnline = false;
    }

    /**
     * Lazy, synchronized singleton: type is used only on the first call, and later calls return
     * the existing instance whatever type they pass.
     */
    public synchronized static ThirdPartySdk getInstance(String type) {
        if (null == sInstance) {
            sInstance = new ThirdPartySdk(type);
        }
        return sInstance;
    }

    @Override
    public void init(final Context context, final IPluginCallback callback, final JSONObject sdkInitInfo) {
        super.init(context, callback, sdkInitInfo);
    }

    @Override
    public void login(final Context context, final IPluginCallback callback, final JSONObject sdkLoginInfo) {

        // If the TX_WX plugin has no API, only a toast is shown and the callback is never invoked.
        if (com.lannoria.txwx.ThirdPartySdk.getInstance("TX_WX").getMsgApi() != null) {
            WXConstant.ZG_WX_TYPE = 2;
            mWxApi = com.lannoria.txwx.ThirdPartySdk.getInstance("TX_WX").getMsgApi();
            // Stored because weChatLoginAuth and weChatLoginFailed run later with no context or
            // callback parameter of their own.
            mContext = context;
            mCallback = callback;

            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            mWxApi.sendReq(req);
        } else {
            ZGToast.showToast("初始化失败");
        }
    }


    @Override
    public void bind(final Context context, final IPluginCallback callback, final JSONObject sdkLoginInfo) {
        super.bind(context, callback, sdkLoginInfo);
        mContext = context;
        weChatBind(callback);
    }

    public void weChatLoginAuth(String code) {
        ReportConstant.reportData(ReportConstant.START_APP_SET, ReportConstant.LOGINTHIRD_SUCCESS, "WeChat_SDK Bind Login Succeed");
        Map<String, Object> map = new HashMap<>();
        map.put("wxCode", code);
        map.put("gameId", String.valueOf(ZGBaseConfigHelper.getInstance().getAppId()));
        map.put("userId", ZGSDK.getInstance().getUserInfo().getUserId());
        // onError is empty, so after a failed request openId and unionId keep their previous
        // values.
        loginAuth(mContext, mCallback, RequestUtils.getHostUrl(WECHAT_INFO), map, new PlatformCallback() {
            @Override
            public void onFinished(JSONObject object) {
                openId = object.optString("openid");
                unionId = object.optString("unionid");
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * Needs login to have run first so that mCallback is set.
     */
    public void weChatLoginFailed(ZGErrorCode code, String msg) {
        mCallback.onFinished(code, msg);
    }

    public void weChatBind(IPluginCallback callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("openid", openId);
        map.put("unionid", unionId);
        map.put("userId", ZGSDK.getInstance().getUserInfo().getUserId());
        // The result goes to the callback passed to bind, not to the one stored by login.
        loginAuth(mContext, callBack, RequestUtils.getHostUrl(WECHAT_BIND), map);
    }

}
