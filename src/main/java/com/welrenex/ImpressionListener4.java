/*
 * Forwards each impression callback for a placement to the owning native ad wrapper's listener;
 * start and dismiss callbacks do nothing.
 */
package com.welrenex;

public class ImpressionListener4 implements AdContent {

	public final SaNativeAdWrapper owner;

	public ImpressionListener4(SaNativeAdWrapper owner) {
		this.owner = owner;
	}

	@Override
	public void onImpression(AdPlacement placement) {
		SaNativeAdWrapper.getLogger().debug("post impresssion");
		SaNativeAdWrapper.getListener(owner).call(placement);
	}

	@Override
	public void onStart(AdPlacement placement) {
	}

	@Override
	public void onDismissed(AdPlacement placement) {
	}
}
