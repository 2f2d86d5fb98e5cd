package com.welrenex;

/**
 * A network interstitial that reports its show, click, completion and dismissal.
 */
public interface CustomInterstitialAd {

	interface AdCallback {

		void onLoaded();

		void onCompleted(boolean completed);

		void adClicked();

		void adDismissed();
	}
}
