/*
 * Renders WEBVIEW_CONTENT as HTML in a fresh WebView with JavaScript enabled and passes that view
 * to a WebAdRenderer for display.
 */
package com.welrenex;

import android.webkit.WebView;

import java.util.Map;

/**
 * Render type 4: WEBVIEW_CONTENT in a new WebView, laid out by a WebAdRenderer. Runs on the main
 * thread.
 */
public class WebViewRenderer implements AdRenderer {

	public final DeviceInfo env;
	public final Map<String, String> params;
	public final AdListener2 listener;

	public WebViewRenderer(DeviceInfo env, Map<String, String> params, AdListener2 listener) {
		this.env = env;
		this.params = params;
		this.listener = listener;
	}

	@Override
	public void onRequest(AdDisplay display) throws HighlanderException {
		String content = params.get("WEBVIEW_CONTENT");
		// Empty content fails the request before any view is made.
		if (DateFormats.isEmptyContent(content)) {
			throw new HighlanderException("WEBVIEW - Nothing to render");
		}
		WebView webView = new WebView(env.getContext());
		webView.getSettings().setJavaScriptEnabled(true);
		String baseUrl = params.get("BASE_URL");
		// A blank BASE_URL becomes null, so the page loads with no base URL.
		webView.loadDataWithBaseURL(DateFormats.isBlank(baseUrl) ? null : baseUrl, content, "text/html", "UTF-8", null);
		try {
			new WebAdRenderer(env.getContext(), env, params, listener, ThreadPools.getInstance().getExecutor(), webView)
					.render(display);
		} catch (HighlanderException e) {
			throw e;
		} catch (AdException e) {
			throw new HighlanderException(e.getMessage(), e);
		}
	}

	@Override
	public void onReady() {
	}
}
