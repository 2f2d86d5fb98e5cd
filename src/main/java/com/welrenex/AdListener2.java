package com.welrenex;

/**
 * Hears a rendered ad's clicks, its dismissal, its video's start and the video's end.
 */
public interface AdListener2 {

	void adClicked();

	void adDismissed();

	void onLoadFinished(boolean success);

	void onVideoStarted();
}
