package com.welrenex;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * Plain HTTP exchanges over HttpURLConnection.
 */
public final class HttpClient2 {

	/**
	 * The body of a GET as UTF-8 text; a status of 300 or above is a NetworkException.
	 */
	public static String get(URL url, Map<String, String> headers) throws IOException, NetworkException {
		Response response = request(url, headers, "GET", null, 10000);
		if (response.getStatusCode() >= 300) {
			throw new NetworkException("HTTP " + response.getStatusCode() + " from " + url);
		}
		return new String(response.getBody(), "UTF-8");
	}

	/**
	 * Sends the body, when there is one, with the method given; a 401 is a NetworkException.
	 */
	public static Response request(URL url, Map<String, String> headers, String method, String body, int timeoutMs)
			throws IOException, NetworkException {
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		try {
			conn.setConnectTimeout(timeoutMs);
			conn.setReadTimeout(timeoutMs);
			conn.setRequestMethod(method == null || method.trim().isEmpty() ? "GET" : method.trim().toUpperCase());
			for (Map.Entry<String, String> header : headers.entrySet()) {
				conn.setRequestProperty(header.getKey(), header.getValue());
			}
			if (body != null && !body.isEmpty()) {
				conn.setDoOutput(true);
				OutputStream out = conn.getOutputStream();
				out.write(body.getBytes("UTF-8"));
				out.close();
			}
			int status = conn.getResponseCode();
			if (status == 401) {
				throw new NetworkException("HTTP 401 from " + url);
			}
			InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			if (in != null) {
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) > 0;) {
					bytes.write(buf, 0, n);
				}
				in.close();
			}
			return new Response(status, conn.getHeaderFields(), bytes.toByteArray());
		} finally {
			conn.disconnect();
		}
	}

	/**
	 * A status, the response headers (the status line under a null key) and the body.
	 */
	public static class Response {
		public final int statusCode;
		public final Map<String, List<String>> headers;
		public final byte[] body;

		public Response(int statusCode, Map<String, List<String>> headers, byte[] body) {
			this.statusCode = statusCode;
			this.headers = headers;
			this.body = body;
		}

		public int getStatusCode() {
			return statusCode;
		}

		public Map<String, List<String>> getHeaders() {
			return headers;
		}

		public byte[] getBody() {
			return body;
		}
	}
}
