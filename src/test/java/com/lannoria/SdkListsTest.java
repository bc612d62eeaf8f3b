/*
 * Builds ZGSDKConfig from a hand-written base info and checks how the login, pay and share lists
 * are derived from it. Only names for which a plug-in is found are kept.
 */
package com.lannoria;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.lannoria.platform.define.ZGSDKConfig;
import com.lannoria.platform.model.ZGSDKBaseInfo;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkListsTest {

    @Test
    public void listsComeFromThePluginsFoundByName() throws Exception {
        Application app = Sdk.start();
        ZGSDKBaseInfo info = new ZGSDKBaseInfo(new JSONObject("{\"sdkDefault\":\"TX_WX\","
                + "\"sdkSupport\":\"wechat,no_such,xiaomi\",\"payDefault\":\"TX_WX\","
                + "\"paySupport\":\"xiaomi\",\"share\":\"wxshare,,null\"}"));
        ZGSDKConfig config = new ZGSDKConfig(app, info);
        // The default comes first, then the supported names; no_such matches no plug-in and is
        // dropped.
        assertEquals(Arrays.asList("TX_WX", "wechat", "xiaomi"), config.getInitSdkList());
        assertEquals(Arrays.asList("wechat", "xiaomi"), config.getOfflineSdkList());
        assertEquals("TX_WX", config.getPayTypeAlias().get(688));
        assertEquals("wechat", config.getPayTypeAlias().get(689));
        assertEquals("xiaomi", config.getPayTypeAlias().get(253));
        assertEquals(3, config.getPayTypeAlias().size());
        // The pay codes of payDefault and paySupport are joined with a dot: TX_WX gives 688 and
        // xiaomi gives 253.
        assertEquals("688.253", config.getPayTypeSupport());
        // The empty entry and the literal null are left out.
        assertEquals(Arrays.asList("wxshare"), config.getShareList());
    }
}
