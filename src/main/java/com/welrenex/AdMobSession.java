package com.welrenex;

/**
 * An AdMob full-screen session (AdMobLoader), as its listeners see it.
 */
public interface AdMobSession {

	/**
	 * Hears a shown AdMob interstitial or rewarded video.
	 */
	interface RewardListener {

		void adClicked();

		void adDismissed();

		void videoCompleted(boolean skipped);
	}
}
