/*
 * Tears down an MRAID ad's web content when run: each of its two web views that exists is given a
 * new load, and then the container's child views are removed if it has any.
 */
package com.welrenex;

public class WebViewCleanupRunnable implements Runnable {
	public final MraidLifecycleBridge owner;

	public WebViewCleanupRunnable(MraidLifecycleBridge owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Either web view may never have been created, so each is null-checked; the container is
		// used without a check.
		if (MraidAd.getWebView(owner.mraidAd) != null) {
			MraidAd.getWebView(owner.mraidAd).loadUrl("");
		}
		if (MraidAd.getDisplayWebView(owner.mraidAd) != null) {
			MraidAd.getDisplayWebView(owner.mraidAd).loadUrl("");
		}

		if (MraidAd.getContainer(owner.mraidAd).getChildCount() > 0) {
			MraidAd.getContainer(owner.mraidAd).removeAllViews();
		}

	}
}
