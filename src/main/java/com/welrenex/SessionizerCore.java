package com.welrenex;

/**
 * Holds the listener type of an ironSource ad's show events.
 */
public class SessionizerCore {

	/**
	 * Hears a shown ironSource ad: shown, video completed (skipped or not), clicked, dismissed.
	 */
	public interface AdListener {
		void onShown();

		void onVideoCompleted(boolean skipped);

		void adClicked();

		void adDismissed();
	}
}
