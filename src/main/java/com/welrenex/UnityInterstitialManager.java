package com.welrenex;

/**
 * Holds the listener type of a shown Unity ad.
 */
public class UnityInterstitialManager {

	/**
	 * Hears a shown Unity ad: its start, its result (true when completed) and its dismissal.
	 */
	public interface UnityAdListener {
		void onReady();

		void onResult(boolean result);

		void adDismissed();
	}
}
