/*
 * Ad content listener that reacts only to impressions, logging each one and passing the placement
 * to the wrapper's start callback. Start and dismiss events are ignored.
 */
package com.welrenex;

public class ImpressionListenerB implements AdContent{
	
	public final AdWrapper holder;
	
	public ImpressionListenerB(final AdWrapper holderIn) {
		holder=holderIn;
	}
	
	@Override
	public void onStart(final AdPlacement adPlacement) {
	}

	@Override
	public void onImpression(final AdPlacement adPlacement) {
		AdWrapper.getLogger().debug("post impresssion");
		AdWrapper.getStartCallback(holder).call(adPlacement);
	}

	@Override
	public void onDismissed(final AdPlacement adPlacement) {
	}

}
