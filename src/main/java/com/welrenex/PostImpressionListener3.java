package com.welrenex;

/**
 * Runs the request's start callback on each impression; start and dismissal are ignored.
 */
public class PostImpressionListener3 implements AdContent {

	public final AdRequestParams owner;

	public PostImpressionListener3(AdRequestParams owner) {
		this.owner = owner;
	}

	@Override
	public void onStart(AdPlacement placement) {
	}

	@Override
	public void onImpression(AdPlacement placement) {
		AdRequestParams.getStartCallback(owner).call(placement);
	}

	@Override
	public void onDismissed(AdPlacement placement) {
	}
}
