package com.welrenex;

public class ImpressionListener8 implements AdContent {
	
	public final AdInstance owner;

	public ImpressionListener8(AdInstance owner) {
		this.owner = owner;
	}

	@Override
	public void onImpression(AdPlacement placement) {
		AdInstance.getLogger().debug("post impresssion");
		// Only impressions are forwarded, to the owner's destroy callback. Load and failure events
		// are ignored.
		AdInstance.getDestroyCallback(owner).convert(placement);
	}

	@Override
	public void onStart(AdPlacement placement) {
	}

	@Override
	public void onDismissed(AdPlacement placement) {
	}

}
