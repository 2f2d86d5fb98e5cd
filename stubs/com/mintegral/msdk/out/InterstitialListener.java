// Stand-in for the listener of Mintegral's plain interstitial.
package com.mintegral.msdk.out;

public interface InterstitialListener {
	void onInterstitialLoadSuccess();

	void onInterstitialLoadFail(String message);

	void onInterstitialShowSuccess();

	void onInterstitialShowFail(String message);

	void onInterstitialClosed();

	void onInterstitialAdClick();
}
