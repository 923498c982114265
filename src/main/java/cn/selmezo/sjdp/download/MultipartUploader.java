/*
 * Stateless process-wide singleton with two jobs. upload posts a multipart/form-data body over
 * HttpURLConnection, and download fetches a URL with GET; both read the reply as UTF-8 text.
 * upload throws on network errors or any status other than 200, while download turns every failure
 * into null, and both disconnect in a finally block.
 */
package cn.selmezo.sjdp.download;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * 文件上传（multipart/form-data）与简单下载
 */
public class MultipartUploader {
	/**
	 * Part values and file data must not contain this text, since the receiver splits the body on
	 * it.
	 */
	private static final String BOUNDARY = "----SjdpFormBoundary7MA4YWxkTrZu0gW";
	/**
	 * Used for both the connect and read timeouts, in milliseconds (20 s).
	 */
	private static final int TIMEOUT = 20 * 1000;

	private static MultipartUploader instance;

	private MultipartUploader() {
	}

	public static synchronized MultipartUploader getInstance() {
		if (instance == null) {
			instance = new MultipartUploader();
		}
		return instance;
	}

	/**
	 * 上传：每个参数一个文本域，data作为名为fileField的文件域，返回响应正文
	 */
	public String upload(String url, Map<String, String> params, byte[] data, String fileField, String fileName)
			throws Exception {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
			OutputStream out = conn.getOutputStream();
			if (params != null) {
				for (Map.Entry<String, String> param : params.entrySet()) {
					StringBuilder part = new StringBuilder();
					// Each text part is a --boundary line, the name header, a text/plain header, a
					// blank line, the value and CRLF; a null value is sent as empty.
					part.append("--").append(BOUNDARY).append("\r\n");
					part.append("Content-Disposition: form-data; name=\"").append(param.getKey()).append("\"\r\n");
					part.append("Content-Type: text/plain; charset=UTF-8\r\n\r\n");
					part.append(param.getValue() == null ? "" : param.getValue()).append("\r\n");
					out.write(part.toString().getBytes("UTF-8"));
				}
			}
			if (data != null) {
				StringBuilder head = new StringBuilder();
				head.append("--").append(BOUNDARY).append("\r\n");
				head.append("Content-Disposition: form-data; name=\"").append(fileField)
						.append("\"; filename=\"").append(fileName).append("\"\r\n");
				// Declared as JPEG whatever fileName says.
				head.append("Content-Type: image/jpeg\r\n\r\n");
				out.write(head.toString().getBytes("UTF-8"));
				out.write(data);
				out.write("\r\n".getBytes("UTF-8"));
			}
			// The closing boundary has two trailing dashes and ends the body; it is written even
			// when there are no parts.
			out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
			out.close();
			// Reading the code completes the request; any status but 200 becomes a
			// RuntimeException naming the code and URL.
			int code = conn.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				throw new RuntimeException("HTTP " + code + " " + url);
			}
			return readBody(conn.getInputStream());
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * GET请求，返回响应正文；失败时返回null
	 */
	public String download(String url) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			return readBody(conn.getInputStream());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private String readBody(InputStream in) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		// read returns -1 at end of stream, which stops the loop.
		for (int n; (n = in.read(buffer)) > 0;) {
			bytes.write(buffer, 0, n);
		}
		in.close();
		return bytes.toString("UTF-8");
	}
}
