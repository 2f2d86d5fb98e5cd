package com.welrenex;

import android.app.Activity;

/**
 * A loaded Smaato interstitial, as AdPresenter shows it.
 */
public interface SmaatoAd extends AdContainer {

	SmaatoAdWrapper getTracker();

	void show(Activity activity);
}
