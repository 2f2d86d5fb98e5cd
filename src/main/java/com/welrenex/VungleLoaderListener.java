/*
 * Loader view listener with empty bodies, so load, completion, click and dismiss events have no
 * effect; the loader is only stored.
 */
package com.welrenex;

public class VungleLoaderListener implements LoaderAdView.Listener{
	public final VungleAdLoader owner;

	public VungleLoaderListener(VungleAdLoader owner) {
		this.owner = owner;
	}

	@Override
	public void onAdLoaded() {
		
	}

	@Override
	public void onVideoComplete(boolean success) {
		
	}

	@Override
	public void adClicked() {
		
	}

	@Override
	public void adDismissed() {
		
	}
	
}
