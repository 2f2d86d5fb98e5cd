package com.welrenex;

/**
 * Holds the listener type of a Vungle loader's view events.
 */
public class LoaderAdView {

	public interface Listener {
		void onAdLoaded();

		void onVideoComplete(boolean success);

		void adClicked();

		void adDismissed();
	}
}
