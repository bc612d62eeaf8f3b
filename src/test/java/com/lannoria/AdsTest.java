/*
 * Exercises the ad path from AdController through the plug-in named Stub_Ad. Every IAdCallBack
 * event is recorded in order, and reports are checked among those PlatformServer received. Before
 * each test Sdk.start runs and the controller is initialised with one Events instance. Init yields
 * two ready events first, as the first test asserts, which is why later checks start their
 * sublists at index 2. Report checks go through Sdk.await because RequestApi sends reports on
 * background threads.
 */
package com.lannoria;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lannoria.platform.ZGBaseConfigHelper;
import com.lannoria.platform.model.ZGSDKBaseInfo;
import com.lannoria.plugin.ad.AdConstant;
import com.lannoria.plugin.ad.AdController;
import com.lannoria.plugin.ad.AdDispatcher;
import com.lannoria.plugin.ad.IAdCallBack;
import com.lannoria.stubad.AdSdk;
import com.lannoria.stubserver.PlatformServer;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The expected strings below show the values 1 for BANNER, 4 for VIDEO and 5 for ICON.
     */
    private static final int BANNER = AdConstant.AD_TYPE_BANNER;
    private static final int VIDEO = AdConstant.AD_TYPE_VIDEO;
    private static final int ICON = AdConstant.AD_TYPE_ICON;

    /** keeps each event as "name type tag" */
    static class Events implements IAdCallBack {
        /**
         * Copy-on-write, so an event added from another thread cannot disturb a read in progress.
         */
        final List<String> seen = new CopyOnWriteArrayList<>();

        /**
         * Ready events record only the type, without the tag.
         */
        public void onReady(int type, String tag) { seen.add("ready " + type); }
        public void onStart(int type, String tag) { seen.add("start " + type + " " + tag); }
        public void onCancel(int type, String tag) { seen.add("cancel " + type + " " + tag); }
        public void onFinish(int type, String tag) { seen.add("finish " + type + " " + tag); }
        public void onClick(int type, String tag) { seen.add("click " + type + " " + tag); }
        public void onError(int type, int error, String tag) { seen.add("error " + type + " " + error + " " + tag); }
    }

    private static boolean reported(PlatformServer server, int code, String data) {
        for (Map<String, String> r : server.received) {
            // Matches a report of type 14 with the given code and exactly this data.
            if ("14".equals(r.get("type")) && String.valueOf(code).equals(r.get("code")) && data.equals(r.get("data"))) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject params(String tag) throws Exception {
        // reportData differs from the tag, so the show report, which carries reportData, can be
        // told apart from the others, which carry the tag.
        return new JSONObject().put("tag", tag).put("reportData", "r-" + tag);
    }

    private PlatformServer server;
    private Activity activity;
    private AdController ads;
    private final Events events = new Events();

    @Before
    public void startAndInitAds() throws Exception {
        Sdk.start();
        server = Sdk.server();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ads = AdController.getInstance();
        ads.init(activity, events);
    }

    @Test
    public void controllerReachesThePluginAndReports() throws Exception {
        assertEquals(List.of("ready 1", "ready 4"), events.seen);
        assertArrayEquals(new int[]{BANNER, VIDEO}, ads.getSupportAdType());
        assertTrue(ads.checkAdState(activity, VIDEO, null));

        ads.startAd(activity, VIDEO, null, params("v1"));
        assertEquals(List.of("start 4 v1", "finish 4 v1"), events.seen.subList(2, 4));
        // Show reports type#reportData, while start and finish report type#tag: "4#r-v1" against
        // "4#v1".
        Sdk.await(() -> reported(server, AdConstant.GAME_ADV_SHOW, "4#r-v1")
                && reported(server, AdConstant.GAME_ADV_START, "4#v1")
                && reported(server, AdConstant.GAME_ADV_FINISH, "4#v1"));
    }

    @Test
    public void adBranches() throws Exception {
        // Cleared so that the later CALLS check sees only this test's calls.
        AdSdk.CALLS.clear();

        assertFalse(ads.checkAdState(activity, ICON, null));
        ads.startAd(activity, ICON, null, params("i1"));
        ads.startAd(activity, BANNER, null, params("b1"));
        ads.hideBanner(activity);
        ads.removeNativeAd(activity);
        // The unsupported ICON start ends in error 1, hideBanner cancels b1, and removeNativeAd
        // adds no event.
        assertEquals(List.of("error 5 1 i1", "start 1 b1", "cancel 1 b1"), events.seen.subList(2, 5));
        // Error reports put the error code between type and tag: 5#1#i1.
        Sdk.await(() -> reported(server, AdConstant.GAME_ADV_ERROR, "5#1#i1")
                && reported(server, AdConstant.GAME_ADV_CANCEL, "1#b1"));

        new AdDispatcher("Stub_Ad").onDestroy(activity);
        assertEquals(List.of("checkAdState", "startAd", "startAd", "hideBanner", "removeNativeAd", "onDestroy"),
                AdSdk.CALLS);
        // After onDestroy from a separate dispatcher, the controller no longer sees VIDEO as
        // ready.
        assertFalse(ads.checkAdState(activity, VIDEO, null));

        AdDispatcher none = new AdDispatcher(null);
        Events noneEvents = new Events();
        none.init(activity, noneEvents);
        assertEquals(0, none.getSupportAdType().length);
        assertFalse(none.checkAdState(activity, VIDEO, null));
        none.startAd(activity, VIDEO, null, null);
        // A dispatcher without a name supports no types and answers startAd with error 1 and the
        // message no ad plugin.
        assertEquals(List.of("error 4 1 no ad plugin"), noneEvents.seen);
    }

    @Test
    public void controllerWithNoAdPluginAnswersNoAd() throws Exception {
        // Swaps in a config with no ad plug-in and clears the static dispatcher, so the next init
        // rebuilds the controller from that config; both writes change shared singletons.
        Field baseInfo = ZGBaseConfigHelper.class.getDeclaredField("mBaseInfo");
        baseInfo.setAccessible(true);
        baseInfo.set(ZGBaseConfigHelper.getInstance(), new ZGSDKBaseInfo(new JSONObject()));
        Field dispatcher = AdController.class.getDeclaredField("mDispatcher");
        dispatcher.setAccessible(true);
        dispatcher.set(null, null);
        Events noAd = new Events();
        AdController.getInstance().init(activity, noAd);
        AdController.getInstance().startAd(activity, VIDEO, null, params("n1"));
        // With no plug-in the controller answers by itself, with no ready event and the message no
        // ad.
        assertEquals(List.of("error 4 1 no ad"), noAd.seen);
        Sdk.await(() -> reported(server, AdConstant.GAME_ADV_ERROR, "4#1#no ad"));
    }
}
