package com.welrenex;

import android.app.Activity;

/**
 * A loaded Vungle ad: its loader, and showing it in an activity.
 */
public interface VungleAd extends AdContainer {

	/**
	 * Hears a played Vungle ad: start, click, end (skipped or not) and dismissal.
	 */
	interface AdLoadListener {
		void adStarted();

		void adClicked();

		void adEnded(boolean skipped);

		void adDismissed();
	}

	VungleAdLoader getTracker();

	void show(Activity activity);
}
