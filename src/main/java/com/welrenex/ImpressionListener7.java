/*
 * Logs each native ad impression and forwards it, with its placement, to the owner's callback;
 * start and dismiss events are ignored.
 */
package com.welrenex;

public class ImpressionListener7 implements AdContent {

	public final NativeAdWrapper owner;

	public ImpressionListener7(final NativeAdWrapper owner) {
		this.owner = owner;
	}

	@Override
	public void onImpression(final AdPlacement placement) {
		NativeAdWrapper.getLog().debug("post impresssion");
		NativeAdWrapper.getCallback(owner).call(placement);
	}

	@Override
	public void onStart(final AdPlacement placement) {

	}

	@Override
	public void onDismissed(final AdPlacement placement) {

	}

}
