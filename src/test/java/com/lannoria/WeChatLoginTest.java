/*
 * Exercises the TX_WX plug-in's login flows against PlatformServer. It covers init with and
 * without an appId, plain WeChat login, and the SG login that reuses a saved account or takes one
 * from the caller. Each successful flow runs the same way: the plug-in hands a SendAuth request to
 * WeChat, the test replays WeChat's answer through WXEntryActivity, and the plug-in posts the code
 * to the server and answers the caller. Saved SG accounts live in ExtSP preferences, which the
 * test reads back.
 */
package com.lannoria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import com.lannoria.stubserver.PlatformServer;
import com.lannoria.txwx.ThirdPartySdk;
import com.lannoria.txwx.WXConstant;
import com.lannoria.wxsdk.wxapi.WXEntryActivity;
import com.lannoria.zgsdk.ZGErrorCode;
import com.lannoria.zgsdk.ZGSDK;
import com.melrevo.utils.esp.ExtSPFactory;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {
    private static final String LOGIN = "v3/pay/wechat/login";
    private static final String SG_LOGIN = "v3/pay/wechat/loginX";

    /**
     * A successful WeChat auth answer: type 1, errCode 0 and the given code.
     */
    private static Intent auth(String code) {
        return new Intent().putExtra("type", 1).putExtra("errCode", 0).putExtra("code", code);
    }

    /** logs in through WeChat's auth answer and waits for the caller's answer */
    private static Sdk.Answer loginWith(String code, Runnable login, Sdk.Answer answer) throws Exception {
        // Clearing SENT makes index 0 the auth request sent by this login. The login must send one
        // or get(0) fails, so flows that stop before WeChat are not run through here.
        WXAPIFactory.SENT.clear();
        login.run();
        SendAuth.Req req = (SendAuth.Req) WXAPIFactory.SENT.get(0);
        assertEquals("snsapi_userinfo", req.scope);
        Sdk.weChatAnswers(WXEntryActivity.class, auth(code));
        Sdk.await(() -> answer.code != null);
        return answer;
    }

    @Test
    public void initNeedsAnAppId() throws Exception {
        Application app = Sdk.start();
        Sdk.Answer answer = new Sdk.Answer();
        ThirdPartySdk.getInstance("TX_WX").init(app, answer, new JSONObject().put("appId", "wxabc"));
        assertEquals(ZGErrorCode.SUCCEED, answer.code);
        assertEquals("wxabc", WXConstant.WX_APP_ID);
        // The same Answer is reused, and the missing appId overwrites its code.
        ThirdPartySdk.getInstance("TX_WX").init(app, answer, new JSONObject());
        assertEquals(ZGErrorCode.SDK_INIT_ILLEGAL_ARGUMENT, answer.code);
    }

    @Test
    public void loginSignsInWithTheAuthCode() throws Exception {
        Application app = Sdk.startWithWeChat();
        PlatformServer server = Sdk.server();
        Sdk.Answer answer = new Sdk.Answer();
        loginWith("c7", () -> ThirdPartySdk.getInstance("TX_WX").login(app, answer, new JSONObject()), answer);
        assertEquals(ZGErrorCode.SUCCEED, answer.code);
        // The expected userId wx_c7 contains the code c7 that was sent, which shows the answer
        // came from this request.
        assertEquals("wx_c7", new JSONObject(answer.msg).getString("userId"));
        // The logged-in userId is also stored in ZGSDK's user info.
        assertEquals("wx_c7", ZGSDK.getInstance().getUserInfo().getUserId());
        Map<String, String> sent = server.last(LOGIN);
        assertEquals("c7", sent.get("wxCode"));
        // hasWx is true because startWithWeChat registered WeChat.
        assertEquals("true", sent.get("hasWx"));
    }

    @Test
    public void sgLoginSendsTheGivenOrTheSavedAccount() throws Exception {
        Application app = Sdk.startWithWeChat();
        PlatformServer server = Sdk.server();
        ThirdPartySdk sdk = ThirdPartySdk.getInstance("TX_WX");
        // This is the same preference store the plug-in saves the SG account to.
        SharedPreferences saved = ExtSPFactory.getInstance().getExtSharedPreferences("LannoRia", "WX_SG_SDK");

        Sdk.Answer first = new Sdk.Answer();
        loginWith("s1", () -> sdk.loginFromSG(app, first, new JSONObject(), true), first);
        assertEquals(ZGErrorCode.SUCCEED, first.code);
        // Nothing is saved before the first SG login, so an empty username goes out, and the
        // answer saves an account.
        assertEquals("", server.last(SG_LOGIN).get("username"));
        String account = saved.getString("zgUsername", "");
        assertFalse(account.isEmpty());

        Sdk.Answer again = new Sdk.Answer();
        loginWith("s2", () -> sdk.loginFromSG(app, again, new JSONObject(), true), again);
        assertEquals(account, server.last(SG_LOGIN).get("username"));
        // The second login sends the saved username and password.
        assertEquals(saved.getString("zgPwd", ""), server.last(SG_LOGIN).get("pwd"));

        Sdk.Answer given = new Sdk.Answer();
        loginWith("s3", () -> sdk.loginFirstFromSG(app, given, new JSONObject(), true, "alice", "pw1"), given);
        assertEquals("alice", server.last(SG_LOGIN).get("username"));
        // An account given to loginFirstFromSG is sent and replaces the saved one.
        assertEquals("alice", saved.getString("zgUsername", ""));
        assertEquals("zg_alice", ZGSDK.getInstance().getUserInfo().getUserId());

        // loginFromSG(false) turns back to the plain WeChat login
        Sdk.Answer plain = new Sdk.Answer();
        loginWith("s4", () -> sdk.loginFromSG(app, plain, new JSONObject(), false), plain);
        assertEquals("s4", server.last(LOGIN).get("wxCode"));
    }

    @Test
    public void loginErrorPaths() throws Exception {
        Application app = Sdk.startWithWeChat();
        Sdk.server();
        Sdk.Answer refused = new Sdk.Answer();
        // An empty code still goes through WeChat's answer, and it comes back as LOGIN_SDK_FAILURE
        // with the message no wxCode.
        loginWith("", () -> ThirdPartySdk.getInstance("TX_WX").login(app, refused, new JSONObject()), refused);
        assertEquals(ZGErrorCode.LOGIN_SDK_FAILURE, refused.code);
        assertEquals("no wxCode", refused.msg);

        Sdk.Answer cancelled = new Sdk.Answer();
        ThirdPartySdk.getInstance("TX_WX").login(app, cancelled, new JSONObject());
        // No await follows, so the answer must already be set by the time create() returns.
        Sdk.weChatAnswers(WXEntryActivity.class, new Intent().putExtra("type", 1).putExtra("errCode", -2));
        assertEquals(ZGErrorCode.LOGIN_CANCLE, cancelled.code);
        assertEquals("已取消", cancelled.msg);
        Sdk.Answer denied = new Sdk.Answer();
        // The same WXEntryActivity answer also reaches the separate wechat plug-in's login.
        com.lannoria.wechat.ThirdPartySdk.getInstance("wechat").login(app, denied, new JSONObject());
        Sdk.weChatAnswers(WXEntryActivity.class, new Intent().putExtra("type", 1).putExtra("errCode", -4));
        assertEquals(ZGErrorCode.LOGIN_SDK_FAILURE, denied.code);

        // A ThirdPartySdk built directly, not through getInstance, has not been initialised, so
        // login shows the init-failure toast.
        new ThirdPartySdk("TX_WX").login(app, new Sdk.Answer(), new JSONObject());
        assertEquals("初始化失败", ShadowToast.getTextOfLatestToast());

        shadowOf(app.getPackageManager()).removePackage("com.tencent.mm");
        WXAPIFactory.SENT.clear();
        // With WeChat removed, login shows a toast and sends nothing to WeChat.
        ThirdPartySdk.getInstance("TX_WX").login(app, new Sdk.Answer(), new JSONObject());
        assertEquals("您未安装微信，请先安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue(WXAPIFactory.SENT.isEmpty());
    }
}
