/*
 * Callback that, given an activity, shows an IronSource ad through the manager when one is
 * available.
 */
package com.welrenex;

import android.app.Activity;

public class IronSourceRefreshCallback implements Callback2<Void, Activity> {
	
	public final IronSourceAdProvider owner;
	public final IronSourceManager sessionizer;

	public IronSourceRefreshCallback(IronSourceAdProvider ironSourceAdProvider, IronSourceManager sessionizer) {
		this.owner = ironSourceAdProvider;
		this.sessionizer = sessionizer;
	}

	@Override
	public Void call(Activity input) {
		IronSourceAdProvider.getLogger().info("IronSource  refresh callback b4 adavail");
		// If the manager is null or no ad is available, showing is skipped and only the first log
		// line appears. The result is null either way.
		if (sessionizer != null && sessionizer.isAdAvailable()){
			IronSourceAdProvider.getLogger().info("IronSource  refresh sessionizer.isAdAvailable()");
			sessionizer.showAd(input);
		}
		return null;
	}

}
