/*
 * Drives RequestApi.post against three targets: the platform server, a closed port, and a local
 * HTTP server that answers with plain text. Any JSON answer must go to onFinished, while
 * connection failures and non-JSON bodies go to onError.
 */
package com.lannoria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.lannoria.service.RequestApi;
import com.lannoria.service.RequestUtils;
import com.melrevo.net.INetworkListener;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestApiTest {

    /**
     * Keeps whichever callback arrived. The fields are volatile so that the polling in Sdk.await
     * sees a write made on another thread.
     */
    static class Listener implements INetworkListener {
        volatile JSONObject answer;
        volatile String error;

        @Override
        public void onFinished(JSONObject jsonObject) {
            answer = jsonObject;
        }

        @Override
        public void onError(String errorStr) {
            error = errorStr;
        }
    }

    /**
     * Posts a single playerId field and returns once either callback has fired.
     */
    private static Listener post(String url) throws Exception {
        Listener listener = new Listener();
        Map<String, Object> params = new HashMap<>();
        params.put("playerId", "7");
        new RequestApi().post(url, params, listener);
        Sdk.await(() -> listener.answer != null || listener.error != null);
        return listener;
    }

    @Test
    public void anyJsonAnswerReachesOnFinishedAndTheRestOnError() throws Exception {
        Sdk.start();
        Sdk.server();
        // Without a sessionId this login path answers ret 0 with an error message, but the answer
        // is still valid JSON, so it arrives through onFinished.
        Listener refused = post(RequestUtils.getHostUrl("v3/pay/mi/login"));
        assertEquals(0, refused.answer.getInt("ret"));
        assertEquals("no sessionId", refused.answer.getString("msg"));

        // Nothing listens on port 1 of the loopback address, so the connection fails.
        assertNotNull(post("http://127.0.0.1:1/").error);

        // Port 0 lets the system pick a free port, which is read back through getAddress.
        HttpServer text = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        text.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 7);
            exchange.getResponseBody().write("not json".getBytes(), 0, 7);
            exchange.close();
        });
        text.start();
        try {
            assertNotNull(post("http://127.0.0.1:" + text.getAddress().getPort() + "/").error);
        } finally {
            // Stopping in finally keeps the server from outliving a failed assertion.
            text.stop(0);
        }
    }
}
