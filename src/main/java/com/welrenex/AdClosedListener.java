package com.welrenex;

import android.app.Activity;

/**
 * Shows the manager's Mintegral ad in the activity it is given.
 */
public class AdClosedListener implements Callback2<Void, Activity> {

	public final MintegralAdapter owner;
	public final InterstitialManager2 manager;

	public AdClosedListener(MintegralAdapter owner, InterstitialManager2 manager) {
		this.owner = owner;
		this.manager = manager;
	}

	@Override
	public Void call(Activity activity) {
		MintegralAd ad = manager.getInterstitial();
		if (ad != null) {
			ad.show(activity);
		}
		return null;
	}
}
