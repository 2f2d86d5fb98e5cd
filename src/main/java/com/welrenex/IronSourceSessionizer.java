package com.welrenex;

/**
 * Holds the listener type of an interstitial holder's session events.
 */
public class IronSourceSessionizer {

	public interface Listener {
		void onAdImpression();

		void onStateChanged(boolean completed);

		void adClicked();

		void adDismissed();
	}
}
