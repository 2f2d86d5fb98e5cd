/*
 * Injects the script held in the MRAID ad's config, under the after-view-shown key, into the ad's
 * web view.
 */
package com.welrenex;

public class DelayedJsInjectionTask implements Runnable {

	public final MraidAd owner;

	public DelayedJsInjectionTask(MraidAd owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Any failure is logged, not thrown to the thread running the task.
		try {
			JavascriptInjector.inject(owner.getConfig().get("JAVASCRIPT_INJECTION_AFTER_AD_VIEW_SHOWN_VALUE"), MraidAd.getWebView(owner));
		} catch (Throwable e) {
			MraidAd.getLog().error("ERROR", e);
		}
	}
}
