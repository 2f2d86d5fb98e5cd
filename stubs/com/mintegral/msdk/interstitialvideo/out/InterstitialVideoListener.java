// Stand-in for the listener of Mintegral's interstitial video.
package com.mintegral.msdk.interstitialvideo.out;

public interface InterstitialVideoListener {
	void onLoadSuccess(String unitId);

	void onVideoLoadSuccess(String unitId);

	void onVideoLoadFail(String message);

	void onAdShow();

	void onAdClose(boolean rewardOfferClicked);

	void onShowFail(String message);

	void onVideoAdClicked(String unitId);

	void onVideoComplete(String unitId);

	void onEndcardShow(String unitId);
}
