/*
 * Ad content listener that reacts only to impressions, logging each one and passing the placement
 * to the holder's start callback. Start and dismiss events are ignored.
 */
package com.welrenex;

public class ImpressionListener implements AdContent{
	
	public final LoadedAd2 holder;
	
	public ImpressionListener(final LoadedAd2 holderIn) {
		holder=holderIn;
	}
	
	@Override
	public void onStart(final AdPlacement adPlacement) {
	}

	@Override
	public void onImpression(final AdPlacement adPlacement) {
		LoadedAd2.getLog().debug("post impresssion");
		LoadedAd2.getStartCallback(holder).call(adPlacement);
	}

	@Override
	public void onDismissed(final AdPlacement adPlacement) {
	}

}
