package com.welrenex;

/**
 * Only impressions are acted on; close and click events are ignored.
 */
public class PostImpressionListener implements AdContent {

	public final ImpressionHost owner;

	public PostImpressionListener(final ImpressionHost im) {
		owner = im;
	}


	@Override
	public void onImpression(AdPlacement adPlacement) {
		getLogger().debug("post impresssion");
		// Each impression is forwarded to the owner's impression tracker.
		ImpressionHost.getImpressionTracker(owner).trackImpression(adPlacement);
	}


	private static Logger2 getLogger() {
		return ImpressionHost.getLogger();
	}


	@Override
	public void onDismissed(AdPlacement adPlacement) {
		
	}


	@Override
	public void onStart(AdPlacement adPlacement) {
		
	}

}
