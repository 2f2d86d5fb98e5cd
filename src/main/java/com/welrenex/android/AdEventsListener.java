package com.welrenex.android;

/**
 * What an app hears of its ad.
 */
public interface AdEventsListener {

	void adLoaded();

	void adFailedToLoad();

	void adImpression();

	void adClicked();

	void adDismissed();

	void videoStarted();

	void videoCompleted(boolean skipped);
}
