package com.welrenex;

/**
 * Holds the listener type of a presented video ad's events.
 */
public class VideoAdRunner {

	public interface Listener {
		void adImpression();

		void videoCompleted(boolean skipped);

		void adClicked();

		void adDismissed();
	}
}
