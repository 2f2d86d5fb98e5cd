package com.welrenex;

import android.webkit.WebView;

/**
 * Runs a script in the page a WebView shows; call it on the main thread.
 */
public class JavascriptInjector {

	public static void inject(String js, WebView webView) {
		if (js != null && webView != null) {
			webView.evaluateJavascript(js, null);
		}
	}
}
