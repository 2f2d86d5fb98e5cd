// Stands in for PlayableAds' listener of a presented ad.
package com.playableads;

public interface PlayLoadingListener {

	void onVideoStart();

	void onVideoFinished();

	void playableAdsIncentive();

	void onAdClosed();

	void onLandingPageInstallBtnClicked();

	void onAdsError(int code, String message);
}
