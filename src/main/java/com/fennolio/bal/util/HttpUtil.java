package com.fennolio.bal.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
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
					if (body.length() > 0) {
						body.append('&');
					}
					body.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8")).append('=')
							.append(URLEncoder.encode(entry.getValue() == null ? "" : String.valueOf(entry.getValue()), "UTF-8"));
				}
			}
		} catch (java.io.UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
		return request(url, body.toString());
	}

	private static String request(String url, String form) {
		if (!(ConnectivityUtil.isWiFiActive() || ConnectivityUtil.isEdgeActive())) {
			throw new RuntimeException("net is not Active");
		}
		HttpURLConnection conn = null;
		try {
			// 参数未经编码拼入地址：空格与中文按URI规则转义
			URL u = new URL(url.trim());
			String query = u.getQuery() == null ? null : u.getQuery().replace(" ", "");
			URL target = new URI(u.getProtocol(), u.getAuthority(), u.getPath(), query, null).toURL();
			conn = (HttpURLConnection) target.openConnection();
			conn.setConnectTimeout(timeout);
			conn.setReadTimeout(timeout);
			for (Map.Entry<String, String> header : ua.entrySet()) {
				conn.setRequestProperty(header.getKey(), header.getValue());
			}
			if (form != null) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream out = conn.getOutputStream();
				out.write(form.getBytes("UTF-8"));
				out.close();
			}
			int code = conn.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				throw new RuntimeException("HTTP " + code + " " + url);
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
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
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
