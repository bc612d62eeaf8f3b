/*
 * Sends form-encoded POSTs to the server and parses each answer as JSON. post does the blocking
 * HTTP exchange on a new thread and hands the result or the error to the listener on the main
 * thread. The other methods only fill in parameters: pay pre-orders add price and count, and
 * reports start from the configured appId, with a variant that AES-encrypts the data under the
 * configured reportKey.
 */
package com.lannoria.service;

import android.util.Base64;

import com.lannoria.platform.ZGBaseConfigHelper;
import com.lannoria.platform.pay.ZGPayObject;
import com.melrevo.net.INetworkListener;
import com.melrevo.utils.AndroidUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * 服务端请求：表单POST，返回JSON；在子线程请求，在主线程回调
 */
public class RequestApi {
	private static final int TIMEOUT = 10000;

	/**
	 * POST表单到url，任何JSON应答都交给onFinished，由调用方判断ret
	 */
	public void post(final String url, final Map<String, Object> params, final INetworkListener listener) {
		// Each call gets its own thread, so the answers to several posts can arrive in any order.
		new Thread(new Runnable() {
			@Override
			public void run() {
				JSONObject answer = null;
				String error = null;
				try {
					answer = new JSONObject(request(url, params));
				} catch (Exception e) {
					// Connection failures, HTTP failures and bodies that are not JSON all end up
					// here, as the exception's toString.
					error = String.valueOf(e);
				}
				// Without a listener the request is still sent and only the answer is dropped,
				// which is how the report methods use it.
				if (listener == null) {
					return;
				}
				final JSONObject result = answer;
				final String errorStr = error;
				AndroidUtils.runOnMainThread(new Runnable() {
					@Override
					public void run() {
						if (result != null) {
							listener.onFinished(result);
						} else {
							listener.onError(errorStr);
						}
					}
				});
			}
		}).start();
	}

	private String request(String url, Map<String, Object> params) throws Exception {
		StringBuilder form = new StringBuilder();
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			// Null values are left out entirely. Example: {appId="7", data=null} gives "appId=7";
			// the order of pairs follows the map's iteration order.
			if (entry.getValue() == null) {
				continue;
			}
			if (form.length() > 0) {
				form.append('&');
			}
			form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			// Connect and read each time out after 10 seconds.
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			try (OutputStream out = conn.getOutputStream()) {
				out.write(form.toString().getBytes(StandardCharsets.UTF_8));
			}
			// getInputStream throws on an error status, so a 4xx or 5xx answer goes to onError
			// instead of being parsed.
			try (InputStream in = conn.getInputStream()) {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int len;
				while ((len = in.read(buffer)) != -1) {
					body.write(buffer, 0, len);
				}
				return body.toString("UTF-8");
			}
		} finally {
			conn.disconnect();
		}
	}

	/**
	 * 第三方SDK支付预下单，附带单价和数量
	 */
	public void reqThirdSdkPayInfo(String url, Map<String, Object> params, ZGPayObject.PayInfo payInfo,
								   INetworkListener listener) {
		// Writes into the caller's map; the count is sent as a string, so count 1 gives "1".
		params.put("price", payInfo.getPrice());
		params.put("count", String.valueOf(payInfo.getCount()));
		post(url, params, listener);
	}

	/**
	 * 只上报公共字段
	 */
	public void commonReport() {
		post(RequestId.COMMON_REPORT.getUrl(), commonParams(), null);
	}

	public void commonReport(int type, int code, String data, boolean flag) {
		if (flag) {
			post(RequestId.COMMON_REPORT.getUrl(), reportParams(type, code, data), null);
		}
	}

	/**
	 * 上报内容以配置的reportKey做AES加密后Base64
	 */
	public void commonEncryptReport(int type, int code, String data, boolean flag) {
		if (!flag) {
			return;
		}
		try {
			// AES needs a key of 16, 24 or 32 UTF-8 bytes; any other length, null data or another
			// cipher failure is caught and printed, and nothing is sent.
			byte[] key = ZGBaseConfigHelper.getInstance().getReportKey().getBytes(StandardCharsets.UTF_8);
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
			byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
			// NO_WRAP keeps the Base64 text on one line before it is form-encoded.
			Map<String, Object> params = reportParams(type, code, Base64.encodeToString(encrypted, Base64.NO_WRAP));
			params.put("encrypt", "1");
			post(RequestId.COMMON_REPORT.getUrl(), params, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private Map<String, Object> commonParams() {
		Map<String, Object> params = new HashMap<String, Object>();
		// appId is 0 when the config has none or has not been read.
		params.put("appId", String.valueOf(ZGBaseConfigHelper.getInstance().getAppId()));
		return params;
	}

	private Map<String, Object> reportParams(int type, int code, String data) {
		Map<String, Object> params = commonParams();
		params.put("type", String.valueOf(type));
		params.put("code", String.valueOf(code));
		params.put("data", data);
		return params;
	}
}
