package com.welrenex;

/**
 * Hears what a rendered ad does: a click, its dismissal, the end of loading and a video start.
 */
public interface AdListener2 {

	void adClicked();

	void adDismissed();

	void onLoadFinished(boolean success);

	void onVideoStarted();
}
