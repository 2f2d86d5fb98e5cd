package com.welrenex;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's server: placement configs and log uploads. The system property "welrenex.url" (for
 * example http://127.0.0.1:8080) points it at another host; the paths stay.
 */
public class RemoteApi {
	public static final Logger2 logger = LoggerFactory.getLogger(RemoteApi.class);

	public static final String DEFAULT_URL = "https://sdk.welrenex.example";

	public static String url(String path) {
		String base = System.getProperty("welrenex.url");
		return (base == null || base.isEmpty() ? DEFAULT_URL : base) + path;
	}

	/**
	 * The config for the request, or null when the server has none newer (204). Another status or
	 * an unreadable config is an AdRequestException; no answer is an SdkException.
	 */
	public AdReport getConfig(ConfigRequest request) throws SdkException {
		String body = post("/config", request.serialize());
		if (body == null) {
			return null;
		}
		try {
			return new AdReport(body);
		} catch (EncodingException | WrappedRuntimeException e) {
			logger.error("unreadable config", e);
			throw new AdRequestException("unreadable config: " + e.getMessage());
		}
	}

	public LogEventResponse send(LogEventRequest request) throws SdkException {
		String body = post("/logevent", request.serialize());
		return new LogEventResponse(body == null ? "" : body);
	}

	/** POSTs the JSON and answers the body, or null for 204. */
	public String post(String path, String json) throws SdkException {
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("Content-Type", "application/json");
		headers.put("Connection", "close");
		HttpClient2.Response response;
		try {
			response = HttpClient2.request(new URL(url(path)), headers, "POST", json, 10000);
		} catch (IOException | NetworkException e) {
			throw new SdkException("no answer from " + path + ": " + e);
		}
		if (response.getStatusCode() == 204) {
			return null;
		}
		if (response.getStatusCode() < 200 || response.getStatusCode() >= 300) {
			throw new AdRequestException("status " + response.getStatusCode() + " from " + path);
		}
		try {
			return new String(response.getBody(), "UTF-8");
		} catch (IOException e) {
			throw new SdkException(e.toString());
		}
	}
}
