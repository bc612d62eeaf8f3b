/*
 * Checks ZGLog's level filtering through AndroidLog by counting the entries Robolectric's
 * ShadowLog keeps for tag T. Debug and verbose lines are dropped at first, and they reach the log
 * once setDebugModel has been called.
 */
package com.lannoria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.melrevo.log.AndroidLog;
import com.melrevo.log.ZGLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LogTest {

    @Test
    public void logModuleIsFoundAndDebugLevelsOpen() {
        ZGLog.setLogImp(new AndroidLog());
        ZGLog.d("T", "hidden");
        ZGLog.v("T", "hidden");
        ZGLog.e("T", "error");
        ZGLog.w("T", "warn", new RuntimeException());
        // Only the e and w calls are counted, since d and v were dropped.
        assertEquals(2, ShadowLog.getLogsForTag("T").size());

        ZGLog.setDebugModel();
        ZGLog.v("T", "verbose");
        // Index 2 is the first entry after those two, so it is the verbose line.
        assertEquals(Log.VERBOSE, ShadowLog.getLogsForTag("T").get(2).type);

        ZGLog.setLogImp(new AndroidLog());
        ZGLog.initApp(RuntimeEnvironment.getApplication());
        ZGLog.d("T", "debug");
        ShadowLog.LogItem last = ShadowLog.getLogsForTag("T").get(3);
        // After the implementation is replaced and initApp runs, a debug line still reaches the
        // log as the fourth entry.
        assertTrue(last.type == Log.DEBUG && last.msg.equals("debug"));
    }
}
