/*
 * Runnable that calls loadUrl on the host's web view, and skips the call when RenderHost returns
 * no web view.
 */
package com.welrenex;

public class ClearWebViewRunnable implements Runnable {

	public final RenderEngineListener owner;

	public ClearWebViewRunnable(RenderEngineListener renderEngineListener) {
		owner=renderEngineListener;
	}
	
	@Override
	public void run() {
		if (RenderHost.getWebView(owner.host) != null) {
			RenderHost.getWebView(owner.host).loadUrl("");
		}
	}

}
