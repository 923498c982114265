/*
 * Performs blocking HTTP GET and form POST calls and returns the response body as UTF-8 text. Both
 * get and post go through request. request checks connectivity through ConnectivityUtil, escapes
 * the URL, applies the shared timeout and every entry of the static ua header map, then reads the
 * whole body. Every failure, including a status other than 200, surfaces as an unchecked
 * RuntimeException, so a caller gets either the full text or an exception.
 */
package com.fennolio.bal.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * HTTP工具类：GET与表单POST，返回响应正文
 * 
 */
public class HttpUtil {
	/**
	 * 随每个请求发送的请求头
	 */
	public static Map<String, String> ua = new HashMap<String, String>();

	/**
	 * 连接与读取超时（毫秒）
	 */
	public static int timeout = 10 * 1000;

	public static String get(String url) {
		// A null form is what makes request send a GET.
		return request(url, null);
	}

	/**
	 * 以application/x-www-form-urlencoded方式提交params
	 */
	public static String post(String url, Map params) {
		StringBuilder body = new StringBuilder();
		try {
			if (params != null) {
				for (Iterator iter = params.entrySet().iterator(); iter.hasNext();) {
					Map.Entry entry = (Map.Entry) iter.next();
					// The separator goes before every pair except the first, in the map's
					// iteration order. For example {a=1, b="x y"} gives a=1&b=x+y.
					if (body.length() > 0) {
						body.append('&');
					}
					// A null value is sent as an empty string, giving key= rather than key=null.
					body.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8")).append('=')
							.append(URLEncoder.encode(entry.getValue() == null ? "" : String.valueOf(entry.getValue()), "UTF-8"));
				}
			}
		} catch (java.io.UnsupportedEncodingException e) {
			// UTF-8 is a charset every Java platform must support, so this branch is not expected
			// to run.
			throw new RuntimeException(e);
		}
		return request(url, body.toString());
	}

	/**
	 * 参数未经编码拼入地址：空格、控制字符与中文按UTF-8转义，已有的转义保持不变
	 */
	private static String escape(String url) throws java.io.UnsupportedEncodingException {
		StringBuilder out = new StringBuilder();
		// Steps by code point, so a character outside the BMP is encoded as one four-byte UTF-8
		// sequence rather than two separate surrogates.
		for (int i = 0; i < url.length(); i = url.offsetByCodePoints(i, 1)) {
			int c = url.codePointAt(i);
			// Printable ASCII 0x21 to 0x7e passes through unchanged, including '%', so an existing
			// %20 survives. Space, control characters, DEL and non-ASCII are percent-encoded: a
			// space becomes %20 and 中 becomes %E4%B8%AD.
			if (c > 0x20 && c < 0x7f) {
				out.append((char) c);
			} else {
				for (byte b : new String(Character.toChars(c)).getBytes("UTF-8")) {
					// Masking with 0xff turns the signed byte into 0..255, so byte -28 prints as
					// E4 and not as a negative number.
					out.append('%').append(String.format("%02X", b & 0xff));
				}
			}
		}
		return out.toString();
	}

	private static String request(String url, String form) {
		// Refuses before opening any connection when neither WiFi nor mobile data reports active.
		if (!(ConnectivityUtil.isWiFiActive() || ConnectivityUtil.isEdgeActive())) {
			throw new RuntimeException("net is not Active");
		}
		HttpURLConnection conn = null;
		try {
			// trim runs first, so a trailing space or newline is dropped rather than escaped into
			// %20 or %0A.
			conn = (HttpURLConnection) new URL(escape(url.trim())).openConnection();
			conn.setConnectTimeout(timeout);
			conn.setReadTimeout(timeout);
			// The ua headers are set before Content-Type, so a POST always ends up with the form
			// Content-Type even if ua carries one.
			for (Map.Entry<String, String> header : ua.entrySet()) {
				conn.setRequestProperty(header.getKey(), header.getValue());
			}
			if (form != null) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				// The body must be written before getResponseCode, which is the call that
				// completes the request.
				OutputStream out = conn.getOutputStream();
				out.write(form.getBytes("UTF-8"));
				out.close();
			}
			int code = conn.getResponseCode();
			// Any other status, even 201 or 204, becomes an exception carrying the code and the
			// untrimmed URL.
			if (code != HttpURLConnection.HTTP_OK) {
				throw new RuntimeException("HTTP " + code + " " + url);
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Loops until read returns -1 at end of stream.
			for (int n; (n = in.read(buffer)) > 0;) {
				bytes.write(buffer, 0, n);
			}
			in.close();
			return bytes.toString("UTF-8");
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			// Runs on every path, success or failure, so the connection is always released.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
