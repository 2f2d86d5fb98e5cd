/*
 * AdContent listener for an AdInstanceWithState. An impression passes the placement to the owner's
 * start callback, a dismissal tears down the owner's state, and start events are ignored.
 */
package com.welrenex;

public class ImpressionListener5 implements AdContent {

	public final AdInstanceWithState owner;

	public ImpressionListener5(final AdInstanceWithState im) {
		owner = im;
	}

	@Override
	public void onDismissed(final AdPlacement adPlacement) {
		// Closing destroys the owner's loader and then clears the reference to it.
		AdInstanceWithState.getState(owner).destroy();
		AdInstanceWithState.setState(owner, null);
	}

	@Override
	public void onStart(AdPlacement adPlacement) {
	}

	@Override
	public void onImpression(AdPlacement adPlacement) {
		getLogger().debug("post impresssion");
		AdInstanceWithState.getOnStartCallback(owner).call(adPlacement);
	}


	private static Logger2 getLogger() {
		return AdInstanceWithState.getLog();
	}

}
