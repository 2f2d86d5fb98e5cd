/*
 * AdContent listener for an AdInstance4 in which only onImpression does anything. onDismissed and
 * onStart are empty, and logging goes through the owner class's logger.
 */
package com.welrenex;

public class PostImpressionListener implements AdContent {

	public final AdInstance4 owner;

	public PostImpressionListener(final AdInstance4 im) {
		owner = im;
	}


	@Override
	public void onImpression(AdPlacement adPlacement) {
		getLogger().debug("post impresssion");
		// Each impression is forwarded to the owner's start callback.
		AdInstance4.getOnStartCallback(owner).call(adPlacement);
	}


	private static Logger2 getLogger() {
		return AdInstance4.getLog();
	}


	@Override
	public void onDismissed(AdPlacement adPlacement) {
		
	}


	@Override
	public void onStart(AdPlacement adPlacement) {
		
	}

}
