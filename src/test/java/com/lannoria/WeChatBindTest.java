/*
 * Logs in through the wechat plug-in, then binds the account. The login sends the WeChat auth code
 * with the game and user ids to the account-info path. Its answer supplies the openid and unionid
 * that bind then sends on. A bind without a userId is refused.
 */
package com.lannoria;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.lannoria.stubserver.PlatformServer;
import com.lannoria.wechat.ThirdPartySdk;
import com.lannoria.wxsdk.wxapi.WXEntryActivity;
import com.lannoria.zgsdk.ZGErrorCode;
import com.lannoria.zgsdk.ZGSDK;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeChatBindTest {

    @Test
    public void accountInfoThenBind() throws Exception {
        Application app = Sdk.startWithWeChat();
        PlatformServer server = Sdk.server();
        // Both server requests are expected to carry the userId set here.
        ZGSDK.getInstance().getUserInfo().setUserId("u9");
        ThirdPartySdk wechat = ThirdPartySdk.getInstance("wechat");

        // SENT records what is handed to WeChat; clearing it makes index 0 this login's auth
        // request.
        WXAPIFactory.SENT.clear();
        Sdk.Answer login = new Sdk.Answer();
        wechat.login(app, login, new JSONObject());
        assertEquals("snsapi_userinfo", ((SendAuth.Req) WXAPIFactory.SENT.get(0)).scope);
        // Type 1 with errCode 0 and a code is a successful auth answer.
        Sdk.weChatAnswers(WXEntryActivity.class,
                new Intent().putExtra("type", 1).putExtra("errCode", 0).putExtra("code", "b9"));
        Sdk.await(() -> login.code != null);
        assertEquals(ZGErrorCode.SUCCEED, login.code);
        Map<String, String> info = server.last("v3/pay/wechat/getWeChatAccInfo");
        assertEquals("b9", info.get("wxCode"));
        assertEquals("10086", info.get("gameId"));
        assertEquals("u9", info.get("userId"));
        // The login message is JSON holding the account, kept to check what bind sends.
        JSONObject account = new JSONObject(login.msg);

        Sdk.Answer bind = new Sdk.Answer();
        wechat.bind(app, bind, new JSONObject());
        Sdk.await(() -> bind.code != null);
        assertEquals(ZGErrorCode.SUCCEED, bind.code);
        Map<String, String> bound = server.last("v3/pay/wechat/bindWeChatAccInfo");
        assertEquals(account.getString("openid"), bound.get("openid"));
        assertEquals(account.getString("unionid"), bound.get("unionid"));
        assertEquals("u9", bound.get("userId"));

        // With an empty userId, bind answers LOGIN_SDK_FAILURE with the message no userId.
        ZGSDK.getInstance().getUserInfo().setUserId("");
        Sdk.Answer refused = new Sdk.Answer();
        wechat.bind(app, refused, new JSONObject());
        Sdk.await(() -> refused.code != null);
        assertEquals(ZGErrorCode.LOGIN_SDK_FAILURE, refused.code);
        assertEquals("no userId", refused.msg);
    }
}
