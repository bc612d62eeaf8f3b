/*
 * Pays through the TX_WX plug-in. The plug-in asks PlatformServer for a prepay order and hands
 * WeChat a PayReq built from the server's answer. It then turns WeChat's pay result into the
 * caller's answer and, on success, a report. The failure paths cover WeChat's cancel and error
 * results, a missing paymentId and an unreachable server.
 */
package com.lannoria;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.lannoria.platform.pay.ZGPayObject;
import com.lannoria.stubserver.PlatformServer;
import com.lannoria.txwx.ThirdPartySdk;
import com.lannoria.wxsdk.wxapi.WXPayEntryActivity;
import com.lannoria.zgsdk.ZGErrorCode;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeChatPayTest {
    private static final String PREPAY = "v3/pay/wechat/prepay";

    /** pays, answers WeChat's pay result with errCode, and returns the caller's answer */
    private static Sdk.Answer pay(Application app, String paymentId, int errCode) throws Exception {
        WXAPIFactory.SENT.clear();
        Sdk.Answer answer = new Sdk.Answer();
        // The pay info is price 6 and count 2, which the prepay order is checked to carry.
        ThirdPartySdk.getInstance("TX_WX").pay(app, answer, new JSONObject(), paymentId,
                new ZGPayObject(new ZGPayObject.PayInfo("6", 2)));
        // Waits for either an early answer, when the plug-in stops before WeChat, or a PayReq
        // handed to WeChat. WeChat's result is replayed only in the second case.
        Sdk.await(() -> answer.code != null || !WXAPIFactory.SENT.isEmpty());
        if (answer.code == null) {
            // The pay result carries type 5 and the paymentId in extData, as the PayReq does.
            Sdk.weChatAnswers(WXPayEntryActivity.class, new Intent().putExtra("type", 5)
                    .putExtra("errCode", errCode).putExtra("extData", paymentId));
        }
        return answer;
    }

    @Test
    public void payGoesThroughThePrepayOrderAndWeChat() throws Exception {
        Application app = Sdk.startWithWeChat();
        PlatformServer server = Sdk.server();
        Sdk.Answer answer = pay(app, "p10", 0);

        Map<String, String> order = server.last(PREPAY);
        assertEquals("p10", order.get("paymentId"));
        assertEquals("6", order.get("price"));
        assertEquals("2", order.get("count"));
        // The server records the JSON it answered under the answer key, so the PayReq fields can
        // be compared with it.
        JSONObject prepay = new JSONObject(order.get("answer"));
        PayReq req = (PayReq) WXAPIFactory.SENT.get(0);
        assertEquals(prepay.getString("prepayId"), req.prepayId);
        assertEquals(prepay.getString("sign"), req.sign);
        assertEquals(prepay.getString("appId"), req.appId);
        assertEquals("p10", req.extData);

        assertEquals(ZGErrorCode.SUCCEED, answer.code);
        // The success report arrives later, so the test waits until the last report's data is
        // WeChat#6.
        Sdk.await(() -> "WeChat#6".equals(server.last("v3/report/common") == null ? null
                : server.last("v3/report/common").get("data")));
        assertEquals("13005", server.last("v3/report/common").get("code"));
    }

    @Test
    public void payErrorPaths() throws Exception {
        Application app = Sdk.startWithWeChat();
        Sdk.server();
        assertEquals(ZGErrorCode.SDK_PAY_CANCEL, pay(app, "p11", -2).code);
        assertEquals(ZGErrorCode.SDK_PAY_FAILURE, pay(app, "p12", -1).code);

        // An empty paymentId is refused before WeChat is reached, with a JSON message.
        Sdk.Answer refused = pay(app, "", 0);
        assertEquals(ZGErrorCode.SDK_PAY_FAILURE, refused.code);
        assertEquals("no paymentId", new JSONObject(refused.msg).getString("msg"));

        // A type 2 answer delivered to the pay activity must pass without throwing.
        Sdk.weChatAnswers(WXPayEntryActivity.class, new Intent().putExtra("type", 2).putExtra("errCode", 0));

        // With the server stopped the prepay request fails. The finally block starts the server
        // again even if the assertion fails.
        PlatformServer.stop();
        try {
            assertEquals(ZGErrorCode.SDK_PAY_ILLEGAL_ARGUMENT, pay(app, "p13", 0).code);
        } finally {
            Sdk.server();
        }
    }
}
