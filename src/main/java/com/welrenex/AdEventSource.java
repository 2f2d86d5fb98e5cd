package com.welrenex;

/**
 * Holds the listener type of a presented ad's show events.
 */
public class AdEventSource {

	public interface Callback {
		void onShown();

		void onFinished(boolean completed);

		void adClicked();

		void adDismissed();
	}
}
