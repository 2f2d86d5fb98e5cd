/*
 * Runs the config's page-finished script in the host's web view, then hides the loading view if it
 * is a ProgressBar. The hide step runs directly on this thread and is not posted.
 */
package com.welrenex;

import android.widget.ProgressBar;

/**
 * After a page has loaded: runs JAVASCRIPT_INJECTION_ON_PAGE_FINISHED and hides the loading
 * spinner.
 */
public class PageFinishedRunnable implements Runnable {
	public final AdWebViewClient owner;

	public PageFinishedRunnable(AdWebViewClient owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		RenderHost host = owner.owner;
		JavascriptInjector.inject(host.getConfig().get("JAVASCRIPT_INJECTION_ON_PAGE_FINISHED"), RenderHost.getWebView(host));
		if (RenderHost.getLoadingView(host) instanceof ProgressBar) {
			new HideProgressRunnable(host, (ProgressBar) RenderHost.getLoadingView(host)).run();
		}
	}
}
