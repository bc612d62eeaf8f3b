/*
 * Drives the SDK end to end the way a game would, under Robolectric. initApp reads the config, and
 * PlatformServer is then started on the configured host and report key so server calls get
 * answers. The TX_WX plug-in is initialised and logs in, and the WeChat reply is played back by
 * launching WXEntryActivity with result extras. The run waits until both callbacks have counted
 * in, then pays through the xiaomi plug-in, shares and starts a video ad, whose results are only
 * printed.
 */
package com.lannoria.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.lannoria.platform.ZGBaseConfigHelper;
import com.lannoria.platform.pay.ZGPayObject;
import com.lannoria.plugin.ad.AdConstant;
import com.lannoria.plugin.ad.AdController;
import com.lannoria.plugin.ad.IAdCallBack;
import com.lannoria.plugin.model.share.ZGShareInfo;
import com.lannoria.plugin.sdk.IPluginCallback;
import com.lannoria.stubserver.PlatformServer;
import com.lannoria.wxsdk.wxapi.WXEntryActivity;
import com.lannoria.zgsdk.ZGSDK;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A game app using the SDK, on Robolectric with the stand-ins of stubs/ and the server stand-in:
 * mvn -q test -Dtest=GameAppExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameAppExample {
    /**
     * Counts every callback from every printer over the whole run, so waitForAnswers compares
     * against a running total, not a count per call.
     */
    private final AtomicInteger answers = new AtomicInteger();

    /** prints each answer of a plug-in */
    private IPluginCallback printer(final String call) {
        return (code, msg) -> {
            System.out.println(call + " -> " + code + " " + msg);
            answers.incrementAndGet();
        };
    }

    /** lets the main thread deliver the server's answers until count answers came */
    private void waitForAnswers(int count) throws InterruptedException {
        // At most 500 rounds of about 10 ms, roughly five seconds; after that it returns quietly
        // even if fewer answers came. Idling is needed because server answers are posted to the
        // main looper, which Robolectric runs only when idled.
        for (int i = 0; i < 500 && answers.get() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** what the WeChat app does after a request: start the callback activity with its answer */
    private static void weChatAnswers(Intent answer) {
        Robolectric.buildActivity(WXEntryActivity.class, answer).create();
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ZGSDK.getInstance().initApp(app);
        PlatformServer.start(ZGBaseConfigHelper.getInstance().getHost(), ZGBaseConfigHelper.getInstance().getReportKey());
        System.out.println("initApp -> ad types " + Arrays.toString(AdController.getInstance().getSupportAdType()));

        PackageInfo weChatApp = new PackageInfo();
        weChatApp.packageName = "com.tencent.mm";
        // Registers a package named com.tencent.mm with the package manager, so a lookup of that
        // package finds it.
        shadowOf(app.getPackageManager()).installPackage(weChatApp);
        com.lannoria.txwx.ThirdPartySdk weChat = com.lannoria.txwx.ThirdPartySdk.getInstance("TX_WX");
        weChat.init(app, printer("WeChat init"), new JSONObject().put("appId", "wx0123456789"));
        weChat.login(app, printer("WeChat login"), new JSONObject());
        weChatAnswers(new Intent().putExtra("type", 1).putExtra("errCode", 0).putExtra("code", "demo-code"));
        // Two answers means both the init printer and the login printer have been called.
        waitForAnswers(2);

        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        // A visible game activity is used for payment and ads, while init, login and share get the
        // application.
        com.lannoria.xiaomi.ThirdPartySdk.getInstance("xiaomi").pay(game, printer("Xiaomi pay"),
                new JSONObject(), "order-1", new ZGPayObject(new ZGPayObject.PayInfo("6", 1)));

        com.lannoria.wxshare.ThirdPartySdk.getInstance().share(app, new ZGShareInfo(new JSONObject()
                .put("way", 0).put("url", "https://example.invalid/game").put("title", "Play with me")), printer("WeChat share"));
        weChatAnswers(new Intent().putExtra("type", 2).putExtra("errCode", 0));

        // Every IAdCallBack method only prints its name and arguments; returning null is enough
        // because the callback methods are void.
        IAdCallBack ad = (IAdCallBack) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IAdCallBack.class},
                (proxy, method, args) -> {
                    System.out.println("ad " + method.getName() + " -> " + Arrays.toString(args));
                    return null;
                });
        AdController.getInstance().init(game, ad);
        // No ad container view is given, and the tag travels in params.
        AdController.getInstance().startAd(game, AdConstant.AD_TYPE_VIDEO, null, new JSONObject().put("tag", "level-1"));
    }
}
