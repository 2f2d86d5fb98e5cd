package com.welrenex;

import java.io.Serializable;
import java.util.Map;

/**
 * One request of a Highlander schema: the URL, method, body and headers as templates with
 * ${KEY} placeholders, the default params, the render type and whether a REDIRECT is followed.
 */
public class AdRequestTemplate implements Serializable {
	public static final long serialVersionUID = 1L;

	public final String url;
	public final String requestMethod;
	public final String requestBody;
	public final Map<String, String> headers;
	public final Map<String, String> params;
	public final int renderType;
	public final boolean redirect;

	public AdRequestTemplate(String url, String requestMethod, String requestBody, Map<String, String> headers,
			Map<String, String> params, int renderType, boolean redirect) {
		this.url = url;
		this.requestMethod = requestMethod;
		this.requestBody = requestBody;
		this.headers = headers;
		this.params = params;
		this.renderType = renderType;
		this.redirect = redirect;
	}

	public String getUrl() {
		return url;
	}

	public String getRequestMethod() {
		return requestMethod;
	}

	public String getRequestBody() {
		return requestBody;
	}

	public Map<String, String> getHeaders() {
		return headers;
	}

	public Map<String, String> getParams() {
		return params;
	}

	public int getRenderType() {
		return renderType;
	}

	public boolean isRedirect() {
		return redirect;
	}
}
