package com.welrenex;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Blocking HTTP calls of the SDK.
 */
public final class HttpClient2 {

	private HttpClient2() {
	}

	/** A server's answer: status code, headers and body. */
	public static final class Response {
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

	/**
	 * GETs the url and answers the body; a status outside 2xx is a NetworkException.
	 */
	public static String get(URL url, Map<String, String> headers) throws IOException, NetworkException {
		Response response = request(url, headers, "GET", null, 10000);
		if (response.statusCode < 200 || response.statusCode >= 300) {
			throw new NetworkException("status " + response.statusCode + " from " + url);
		}
		return new String(response.body, "UTF-8");
	}

	/**
	 * Sends the request (GET when no method is given; the body only with another method) and answers
	 * whatever status the server gives. A reply that is not HTTP is a NetworkException.
	 */
	public static Response request(URL url, Map<String, String> headers, String method, String body, int timeoutMs)
			throws IOException, NetworkException {
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		try {
			connection.setConnectTimeout(timeoutMs);
			connection.setReadTimeout(timeoutMs);
			if (method != null && !method.isEmpty()) {
				connection.setRequestMethod(method.toUpperCase(Locale.ROOT));
			}
			if (headers != null) {
				for (Map.Entry<String, String> header : headers.entrySet()) {
					connection.setRequestProperty(header.getKey(), header.getValue());
				}
			}
			if (body != null && !body.isEmpty() && !"GET".equals(connection.getRequestMethod())) {
				connection.setDoOutput(true);
				try (OutputStream out = connection.getOutputStream()) {
					out.write(body.getBytes("UTF-8"));
				}
			}
			int code = connection.getResponseCode();
			if (code < 0) {
				throw new NetworkException("no HTTP response from " + url);
			}
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
			if (in != null) {
				try (InputStream stream = in) {
					byte[] buffer = new byte[4096];
					for (int n; (n = stream.read(buffer)) > 0; ) {
						bytes.write(buffer, 0, n);
					}
				}
			}
			return new Response(code, connection.getHeaderFields(), bytes.toByteArray());
		} finally {
			connection.disconnect();
		}
	}
}
