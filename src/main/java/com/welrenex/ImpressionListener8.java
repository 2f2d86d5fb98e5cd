package com.welrenex;

public class ImpressionListener8 implements AdContent {
	
	public final AppLovinAd owner;

	public ImpressionListener8(AppLovinAd owner) {
		this.owner = owner;
	}

	@Override
	public void onImpression(AdPlacement placement) {
		AppLovinLogs.getLog().debug("post impresssion");
		// Only impressions are forwarded, to the owner's start callback. Load and failure events
		// are ignored.
		owner.onStartCallback.call(placement);
	}

	@Override
	public void onStart(AdPlacement placement) {
	}

	@Override
	public void onDismissed(AdPlacement placement) {
	}

}
