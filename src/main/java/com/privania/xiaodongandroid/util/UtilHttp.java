/*
 * Sends one object as a JSON POST body and returns the reply body decoded as UTF-8. It returns
 * null on any exception or on a non-2xx status. Each call opens, writes, reads and disconnects its
 * own connection, so calls share no state.
 */
package com.privania.xiaodongandroid.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP请求
 */
public class UtilHttp {

	/**
	 * 以JSON为请求体POST参数，返回应答内容；失败（异常或非2xx）返回null
	 */
	public static String postData(String url, Object param) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			// Connecting may take up to 15 s and each read up to 30 s. A timeout throws, which
			// ends in the null return below.
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type",
					"application/json; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			// The parameter is turned into JSON by UtilGsonTransform, and the bytes are sent as
			// UTF-8 to match the Content-Type header.
			out.write(UtilGsonTransform.toJson(param).getBytes("UTF-8"));
			out.close();
			int code = conn.getResponseCode();
			// Only 200 to 299 count as success. For example, 204 goes on to read the body, while
			// 199 or 300 return null without reading.
			if (code < 200 || code >= 300) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			// Copies the body in 4096-byte chunks until read returns -1 at end of stream.
			while ((len = in.read(buffer)) != -1) {
				body.write(buffer, 0, len);
			}
			in.close();
			return body.toString("UTF-8");
		} catch (Exception e) {
			return null;
		} finally {
			// Runs on every path, including the early null returns.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
