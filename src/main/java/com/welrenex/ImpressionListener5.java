package com.welrenex;

public class ImpressionListener5 implements AdContent {

	public final ImpressionSink owner;

	public ImpressionListener5(final ImpressionSink im) {
		owner = im;
	}

	@Override
	public void onDismissed(final AdPlacement adPlacement) {
		// Closing cancels the owner's pending item and then clears the reference to it.
		ImpressionSink.getPending(owner).cancel();
		ImpressionSink.setPending(owner, null);
	}

	@Override
	public void onStart(AdPlacement adPlacement) {
	}

	/**
	 * Impressions are tracked; clicks are ignored.
	 */
	@Override
	public void onImpression(AdPlacement adPlacement) {
		getLogger().debug("post impresssion");
		ImpressionSink.getImpressionTracker(owner).trackImpression(adPlacement);
	}


	private static Logger2 getLogger() {
		return ImpressionSink.getLogger();
	}

}
