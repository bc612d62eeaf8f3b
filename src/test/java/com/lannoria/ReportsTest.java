/*
 * Sends a plain, a muted, an encrypted and a common report through ReportConstant. It then checks
 * which of them PlatformServer recorded on the report path, and with what fields. Each recorded
 * request is a map whose path entry names the endpoint and whose other entries are the sent
 * fields.
 */
package com.lannoria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.lannoria.platform.define.ReportConstant;
import com.lannoria.stubserver.PlatformServer;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    private static final String REPORT = "v3/report/common";

    /**
     * Returns the first report request whose data field equals data, or null when none has arrived
     * yet.
     */
    private static Map<String, String> reported(PlatformServer server, String data) {
        for (Map<String, String> request : server.received) {
            if (REPORT.equals(request.get("path")) && data.equals(request.get("data"))) {
                return request;
            }
        }
        return null;
    }

    /**
     * The no-argument reportData sends a request without a type field, which tells it apart from
     * the typed reports.
     */
    private static Map<String, String> common(PlatformServer server) {
        return server.received.stream()
                .filter(r -> REPORT.equals(r.get("path")) && !r.containsKey("type")).findFirst().orElse(null);
    }

    @Test
    public void reportsReachTheServer() throws Exception {
        Sdk.start();
        PlatformServer server = Sdk.server();
        ReportConstant.reportData(ReportConstant.DROIDPLUGIN_LANNORIA_REPORT, ReportConstant.DROIDPLUGIN_LANNORIA_START, "plain");
        // The trailing false is expected to keep this report from being sent, as the assertNull
        // below checks.
        ReportConstant.reportData(ReportConstant.GAME_COMMON_REPORT, ReportConstant.GAME_COMMON_REPORT_DOWNLOAD, "muted", false);
        ReportConstant.reportEncryptData(ReportConstant.DATE_COLLECT_SET, ReportConstant.AES_RESULT, "secret");
        ReportConstant.reportData();
        // The muted report cannot be awaited, since its absence is the result, so waiting ends
        // once the other three have arrived.
        Sdk.await(() -> reported(server, "plain") != null && reported(server, "secret") != null && common(server) != null);

        Map<String, String> plain = reported(server, "plain");
        assertEquals("13", plain.get("type"));
        assertEquals("13001", plain.get("code"));
        assertEquals("10086", plain.get("appId"));
        assertNull(reported(server, "muted"));
        Map<String, String> secret = reported(server, "secret");
        assertEquals("2003", secret.get("code"));
        assertNotNull(secret.get("rawData"));
        // The encrypted report carries rawData, and the plain text must not appear in it.
        assertFalse(secret.get("rawData").contains("secret"));
        assertEquals("10086", common(server).get("appId"));
    }
}
