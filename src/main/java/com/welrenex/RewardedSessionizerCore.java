package com.welrenex;

/**
 * The listener a rewarded ad session reports to.
 */
public interface RewardedSessionizerCore {

	/** Hears the ad shown, clicked, completed (or not) and dismissed. */
	interface AdListener {
		void adShown();

		void adClicked();

		void adCompleted(boolean completed);

		void adDismissed();
	}
}
