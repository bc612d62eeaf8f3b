/*
 * Stand-in for the platform's sign-in, pay-order and report server, run in-process on
 * 127.0.0.1 by the tests and the example. Form POST in, JSON out; every answer is computed from
 * the request, bad input gets {"ret":0,"msg":...}. What it received is kept for tests to read.
 */
package com.lannoria.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class PlatformServer {
    private static PlatformServer sRunning;

    /**
     * what each request carried, with its path under "path" and the JSON sent back under "answer";
     * reports keep their data decrypted
     */
    public final List<Map<String, String>> received = new CopyOnWriteArrayList<Map<String, String>>();

    private final String reportKey;
    private HttpServer http;

    private PlatformServer(String reportKey) {
        this.reportKey = reportKey;
    }

    /** starts the server once on host's port (host as Config gives it) and returns it */
    public static synchronized PlatformServer start(String host, String reportKey) throws IOException {
        if (sRunning == null) {
            PlatformServer server = new PlatformServer(reportKey);
            server.http = HttpServer.create(
                    new InetSocketAddress("127.0.0.1", java.net.URI.create(host).getPort()), 0);
            server.http.createContext("/", server::handle);
            server.http.start();
            sRunning = server;
        }
        return sRunning;
    }

    /** stops the running server: the host is then unreachable until start is called again */
    public static synchronized void stop() {
        if (sRunning != null) {
            sRunning.http.stop(0);
            sRunning = null;
        }
    }

    /** the newest request to path, or null */
    public Map<String, String> last(String path) {
        for (int i = received.size() - 1; i >= 0; i--) {
            if (path.equals(received.get(i).get("path"))) {
                return received.get(i);
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> in = parse(exchange.getRequestBody());
        String path = exchange.getRequestURI().getPath().substring(1);
        in.put("path", path);
        String answer;
        int status = 200;
        try {
            answer = answer(path, in);
        } catch (Exception e) {
            answer = "{\"ret\":0,\"msg\":\"" + e.getMessage() + "\"}";
        }
        if (answer == null) {
            status = 404;
            answer = "{\"ret\":0,\"msg\":\"no such path\"}";
        }
        in.put("answer", answer);
        received.add(in);
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String answer(String path, Map<String, String> in) throws Exception {
        switch (path) {
            case "v3/pay/wechat/login":
                return ok("userId", "wx_" + need(in, "wxCode"));
            case "v3/pay/wechat/loginX": {
                String code = need(in, "wxCode");
                String name = in.getOrDefault("username", "");
                String pwd = in.getOrDefault("pwd", "");
                if (name.isEmpty()) {
                    name = "zg" + digest(code).substring(0, 8);
                    pwd = digest(name).substring(0, 8);
                }
                return ok("userId", "zg_" + name, "zgUsername", name, "zgPwd", pwd);
            }
            case "v3/pay/mi/login":
                need(in, "sessionId");
                return ok("userId", "mi_" + need(in, "playerId"));
            case "v3/pay/wechat/getWeChatAccInfo": {
                String code = need(in, "wxCode");
                return ok("openid", "o" + digest(code).substring(0, 16),
                        "unionid", "u" + digest(need(in, "gameId") + code).substring(0, 16));
            }
            case "v3/pay/wechat/bindWeChatAccInfo":
                need(in, "openid");
                need(in, "userId");
                return ok();
            case "v3/pay/wechat/prepay": {
                String paymentId = need(in, "paymentId");
                String[] order = {"appId", "wx" + digest("app").substring(0, 16),
                        "partnerId", digest("partner").substring(0, 10),
                        "prepayId", "wx" + digest(paymentId + in.get("price") + in.get("count")).substring(0, 28),
                        "packageValue", "Sign=WXPay",
                        "nonceStr", digest(paymentId + in.get("timestamp")).substring(0, 32),
                        "timeStamp", in.getOrDefault("timestamp", ""),
                        "sign", ""};
                order[order.length - 1] = digest(String.join("&", order)).toUpperCase();
                return ok(order);
            }
            case "v3/report/common":
                need(in, "appId");
                if ("1".equals(in.get("encrypt"))) {
                    in.put("rawData", in.get("data"));
                    Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                    cipher.init(Cipher.DECRYPT_MODE,
                            new SecretKeySpec(reportKey.getBytes(StandardCharsets.UTF_8), "AES"));
                    in.put("data", new String(cipher.doFinal(Base64.getDecoder().decode(in.get("data"))),
                            StandardCharsets.UTF_8));
                }
                return ok();
            default:
                return null;
        }
    }

    private static String need(Map<String, String> in, String key) {
        String value = in.get(key);
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("no " + key);
        }
        return value;
    }

    private static String ok(String... pairs) {
        StringBuilder json = new StringBuilder("{\"ret\":1");
        for (int i = 0; i < pairs.length; i += 2) {
            json.append(",\"").append(pairs[i]).append("\":\"").append(pairs[i + 1]).append('"');
        }
        return json.append('}').toString();
    }

    private static String digest(String text) throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : hash) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static Map<String, String> parse(InputStream body) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        body.transferTo(out);
        Map<String, String> params = new HashMap<String, String>();
        for (String pair : out.toString(StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }
}
