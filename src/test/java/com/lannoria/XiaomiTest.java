/*
 * Robolectric tests that drive ThirdPartySdk's "xiaomi" channel through init, login, pay, exit and
 * account switching. Each outcome is chosen by presetting the public result fields of the
 * MiCommplatform stub. Each test then checks the ZGErrorCode returned, the MiBuyInfo the stub
 * kept, and the requests PlatformServer recorded. Calls keep the order the channel needs: init,
 * then login, then pay, because pay sends the user id that login obtained.
 */
package com.lannoria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.lannoria.platform.pay.ZGPayObject;
import com.lannoria.stubserver.PlatformServer;
import com.lannoria.xiaomi.ThirdPartySdk;
import com.lannoria.zgsdk.ZGErrorCode;
import com.lannoria.zgsdk.ZGSDK;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class XiaomiTest {
    /**
     * The stub hands out one shared instance, so a field set here decides what the channel's next
     * Xiaomi call answers.
     */
    private final MiCommplatform mi = MiCommplatform.getInstance();

    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Waits with Sdk.await until the callback has filled in a code, so callers can read the result
     * straight away.
     */
    private static Sdk.Answer login(Activity activity) throws Exception {
        Sdk.Answer answer = new Sdk.Answer();
        ThirdPartySdk.getInstance("xiaomi").login(activity, answer, new JSONObject());
        Sdk.await(() -> answer.code != null);
        return answer;
    }

    /**
     * Unlike login, this does not wait, so the tests rely on the channel answering pay before it
     * returns. The assertions show that a non-empty money is used as the amount: "12" gives 12. An
     * empty money leaves the amount to price times 3 with the fraction dropped: 9.99 gives 29 and
     * 3.33 gives 9.
     */
    private static Sdk.Answer pay(Activity activity, String money, String orderId, String price) throws Exception {
        Sdk.Answer answer = new Sdk.Answer();
        ThirdPartySdk.getInstance("xiaomi").pay(activity, answer, new JSONObject().put("money", money), orderId,
                new ZGPayObject(new ZGPayObject.PayInfo(price, 3)));
        return answer;
    }

    @Test
    public void initLoginAndPay() throws Exception {
        Sdk.start();
        PlatformServer server = Sdk.server();
        Activity activity = activity();
        Sdk.Answer init = new Sdk.Answer();
        ThirdPartySdk.getInstance("xiaomi").init(activity, init, new JSONObject());
        assertEquals(ZGErrorCode.SUCCEED, init.code);

        // The stub passes loginAccount on only for a zero code. Uid 42 reaches the server as
        // playerId "42", and the server answers with userId "mi_" + playerId, which gives "mi_42".
        mi.loginCode = 0;
        mi.loginAccount = new MiAccountInfo(42L, "sess");
        assertEquals(ZGErrorCode.SUCCEED, login(activity).code);
        assertEquals("42", server.last("v3/pay/mi/login").get("playerId"));
        assertEquals("sess", server.last("v3/pay/mi/login").get("sessionId"));
        assertEquals("mi_42", ZGSDK.getInstance().getUserInfo().getUserId());

        // -18003 is also the stub's default unpaid answer and maps to PLATCOIN_PAY_FAILURE. The
        // MiBuyInfo is kept anyway, because the stub stores it before answering; its cpUserInfo
        // carries the user id from login.
        mi.payCode = -18003;
        assertEquals(ZGErrorCode.PLATCOIN_PAY_FAILURE, pay(activity, "12", "o1", "1").code);
        assertEquals(12, mi.lastBuyInfo.getAmount());
        assertEquals("o1", mi.lastBuyInfo.getCpOrderId());
        assertEquals("mi_42", mi.lastBuyInfo.getCpUserInfo());
        mi.payCode = 0;
        assertEquals(ZGErrorCode.SUCCEED, pay(activity, "12", "o2", "1").code);
    }

    @Test
    public void initLoginAndPayBranches() throws Exception {
        Sdk.start();
        Sdk.server();
        Activity activity = activity();
        Sdk.Answer early = new Sdk.Answer();
        // A ThirdPartySdk built directly, instead of taken from getInstance, is refused at init
        // with SDK_INIT_ILLEGAL_ARGUMENT.
        new ThirdPartySdk("xiaomi").init(activity, early, new JSONObject());
        assertEquals(ZGErrorCode.SDK_INIT_ILLEGAL_ARGUMENT, early.code);

        // -12 maps to LOGIN_CANCLE, and -102, the stub's default, maps to LOGIN_SDK_FAILURE.
        mi.loginCode = -12;
        assertEquals(ZGErrorCode.LOGIN_CANCLE, login(activity).code);
        mi.loginCode = -102;
        assertEquals(ZGErrorCode.LOGIN_SDK_FAILURE, login(activity).code);
        mi.loginCode = 0;
        // A success code with an empty session id still fails; the stub server would also refuse
        // it, since need rejects empty values.
        mi.loginAccount = new MiAccountInfo(7L, "");
        assertEquals(ZGErrorCode.LOGIN_SDK_FAILURE, login(activity).code);

        mi.payCode = -18004;
        assertEquals(ZGErrorCode.PAY_CANCEL, pay(activity, "", "o3", "9.99").code);
        assertEquals(29, mi.lastBuyInfo.getAmount());
        pay(activity, "", "o4", "3.33");
        assertEquals(9, mi.lastBuyInfo.getAmount());
        assertEquals(ZGErrorCode.SDK_PAY_ILLEGAL_ARGUMENT, pay(activity, "5", "", "1").code);
        // The order id is still "o4" because the empty order id was refused before miUniPay ran,
        // and only that stub call replaces lastBuyInfo.
        assertEquals("o4", mi.lastBuyInfo.getCpOrderId());
    }

    @Test
    public void exitAndSwitchAccount() {
        Sdk.start();
        ThirdPartySdk xiaomi = ThirdPartySdk.getInstance("xiaomi");
        Activity online = activity();
        // 10001 is also the stub's default exit code. With no game exit handler set, the channel
        // finishes the activity and returns true.
        mi.exitCode = 10001;
        assertTrue(xiaomi.exit(online, false));
        assertTrue(online.isFinishing());

        AtomicBoolean gameExited = new AtomicBoolean();
        // With a handler set, the same exit code runs the handler instead of finishing the
        // activity.
        ZGSDK.getInstance().setGameExitHandler(() -> gameExited.set(true));
        try {
            Activity handled = activity();
            assertTrue(xiaomi.exit(handled, false));
            assertTrue(gameExited.get());
            assertFalse(handled.isFinishing());
        } finally {
            // Cleared in finally so the offline step below runs without the handler even if an
            // assertion fails.
            ZGSDK.getInstance().setGameExitHandler(null);
        }

        Activity offline = activity();
        ConnectivityManager cm = (ConnectivityManager) offline.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(xiaomi.exit(offline, false));
        assertFalse(offline.isFinishing());

        // switchAccount only shows a toast here; the Answer passed in is never checked.
        xiaomi.switchAccount(offline, new Sdk.Answer());
        assertEquals("暂不支持此功能", ShadowToast.getTextOfLatestToast());
    }
}
