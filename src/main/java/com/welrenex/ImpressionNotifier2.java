/*
 * Of the three placement events only the impression does work: it logs and passes the placement
 * on.
 */
package com.welrenex;

/**
 * Forwards a partner SDK banner's impression to its start callback.
 */
public class ImpressionNotifier2 implements AdContent {

	public final BaseAdController owner;

	public ImpressionNotifier2(BaseAdController owner) {
		this.owner = owner;
	}

	@Override
	public void onStart(AdPlacement placement) {
	}

	@Override
	public void onImpression(AdPlacement placement) {
		BaseAdController.getLogger().debug("post impression");
		// The callback is fetched from the controller at each impression rather than held here.
		BaseAdController.getCallback(owner).call(placement);
	}

	@Override
	public void onDismissed(AdPlacement placement) {
	}
}
