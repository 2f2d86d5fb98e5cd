package com.welrenex;

/**
 * The listeners a full-screen ad session reports to.
 */
public interface InterstitialAdSession {

	/** Hears the session start, its result, clicks and the dismissal. */
	interface AdSessionListener {
		void onSessionReady();

		void onSessionResult(boolean success);

		void adClicked();

		void adDismissed();
	}

	/** Hears the ad shown, its video completed, clicks and the dismissal. */
	interface AdSessionCallback {
		void onShown();

		void onVideoCompleted(boolean rewarded);

		void adClicked();

		void adDismissed();
	}
}
