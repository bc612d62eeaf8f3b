/*
 * Checks what ZGSDK.initApp sets up: the base info and the Xiaomi app info from the configuration,
 * and the ads plug-in's initApp call. It also checks that string and drawable resources load under
 * the wxsdk R ids, and that the JNIDefine action-name table logs unknown codes.
 */
package com.lannoria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.lannoria.gamelib.JNIDefine;
import com.lannoria.platform.ZGBaseConfigHelper;
import com.lannoria.stubad.AdSdk;
import com.lannoria.wxsdk.R;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.ScreenOrientation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void initAppLoadsConfigAndStartsThePlugins() {
        // CALLS is static, so it is cleared first to keep calls from an earlier start out of the
        // check.
        AdSdk.CALLS.clear();
        Sdk.start();
        assertEquals("Stub_Ad", ZGBaseConfigHelper.getInstance().getBaseInfo().getAdsPlugin());
        assertEquals("2882303", MiCommplatform.appInfo.getAppId());
        assertEquals("sample-mi-app-key", MiCommplatform.appInfo.getAppKey());
        assertEquals(ScreenOrientation.horizontal, MiCommplatform.appInfo.getOrientation());
        assertTrue(AdSdk.CALLS.contains("initApp"));
    }

    @Test
    public void resourcesLoadByTheCommittedIds() {
        Application app = Sdk.start();
        assertEquals("已取消", app.getString(R.string.errcode_cancel));
        Bitmap share = BitmapFactory.decodeResource(app.getResources(), R.drawable.ic_share);
        assertTrue(share.getWidth() > 0);
    }

    @Test
    public void actionTableMapsCodesAndLogsUnmappedOnes() {
        assertEquals("getImei", JNIDefine.getMethodName(JNIDefine.GET_IMEI));
        assertEquals("getPackageName", JNIDefine.getMethodName(103));
        // An unmapped code returns null and logs an info line under tag JNIDEFINE, which is
        // searched for below.
        assertNull(JNIDefine.getMethodName(999));
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JNIDEFINE")) {
            // The whole tag's log is scanned, because other entries may come before the wanted
            // one.
            logged |= item.type == Log.INFO && item.msg.equals("action999 is Deprecated");
        }
        assertTrue(logged);
    }
}
