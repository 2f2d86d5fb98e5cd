package com.welrenex;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Client of the WebView that renders an ad's HTML ahead of its show; it only notes when the page
 * is done.
 */
public class PreRenderClient extends WebViewClient {
	public final HtmlLoader owner;

	public PreRenderClient(HtmlLoader owner) {
		this.owner = owner;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		RenderHost.getLogger().debug("pre rendered " + url);
	}
}
