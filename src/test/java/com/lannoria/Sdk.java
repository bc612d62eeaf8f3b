/*
 * Shared by the tests. start runs ZGSDK.initApp on Robolectric's application, server starts
 * PlatformServer from the configuration that initApp loaded, and the WeChat helpers mark WeChat as
 * installed and replay its answers through a callback activity. Asynchronous results land in an
 * Answer and are polled with await.
 */
package com.lannoria;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.lannoria.platform.ZGBaseConfigHelper;
import com.lannoria.plugin.sdk.IPluginCallback;
import com.lannoria.stubserver.PlatformServer;
import com.lannoria.zgsdk.ZGErrorCode;
import com.lannoria.zgsdk.ZGSDK;

import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helpers: the started SDK, the server stand-in, and waiting for answers. */
public final class Sdk {
    private Sdk() {
    }

    /** the application after ZGSDK.initApp, as a game app starts it */
    public static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        ZGSDK.getInstance().initApp(app);
        return app;
    }

    public static PlatformServer server() throws Exception {
        ZGBaseConfigHelper config = ZGBaseConfigHelper.getInstance();
        // The server takes its host and report key from ZGBaseConfigHelper, so requests the SDK
        // builds from the same configuration reach it. Tests call start before this.
        return PlatformServer.start(config.getHost(), config.getReportKey());
    }

    /** the started SDK with WeChat installed and the txwx plug-in initialised */
    public static Application startWithWeChat() throws Exception {
        Application app = start();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering a package named com.tencent.mm is what makes WeChat count as installed.
        // Tests remove it again to reach the not-installed paths.
        shadowOf(app.getPackageManager()).installPackage(weChat);
        com.lannoria.txwx.ThirdPartySdk.getInstance("TX_WX")
                .init(app, new Answer(), new JSONObject().put("appId", "wx0123456789"));
        return app;
    }

    /** plays the WeChat app: starts the callback activity with its answer */
    public static void weChatAnswers(Class<? extends Activity> callbackActivity, Intent answer) {
        // Only create() runs, so the activity handles the answer intent in onCreate.
        Robolectric.buildActivity(callbackActivity, answer).create();
    }

    /** runs the main looper until done holds, failing after five seconds */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // 500 rounds with a 10 ms sleep each give the five-second limit.
        for (int i = 0; i < 500; i++) {
            // Idling runs the tasks queued on the main looper, so callbacks posted there are
            // delivered before done is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /** keeps the last answer of a plug-in */
    public static class Answer implements IPluginCallback {
        public volatile ZGErrorCode code;
        public volatile String msg;

        @Override
        public void onFinished(ZGErrorCode code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }
}
