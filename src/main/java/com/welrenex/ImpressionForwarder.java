package com.welrenex;

/**
 * Passes a Unity ad's impression to its start callback; start and dismissal are ignored.
 */
public class ImpressionForwarder implements AdContent {
	public final ActivityAdController owner;

	public ImpressionForwarder(ActivityAdController owner) {
		this.owner = owner;
	}

	@Override
	public void onStart(AdPlacement placement) {
	}

	@Override
	public void onImpression(AdPlacement placement) {
		ActivityAdController.getLogger().debug("post impresssion");
		ActivityAdController.getCallback(owner).call(placement);
	}

	@Override
	public void onDismissed(AdPlacement placement) {
	}
}
