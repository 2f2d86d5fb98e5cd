// Stands in for AdColony's interstitial: showing it shows the placeholder ad; closing it grants the zone's reward.
package com.adcolony.sdk;

import adnetwork.Placeholder;

import android.app.ActivityThread;

public class AdColonyInterstitial {

	final String zoneId;
	AdColonyInterstitialListener listener;
	boolean shown;

	AdColonyInterstitial(String zoneId, AdColonyInterstitialListener listener) {
		this.zoneId = zoneId;
		this.listener = listener;
	}

	public String getZoneID() {
		return zoneId;
	}

	public void setListener(AdColonyInterstitialListener listener) {
		this.listener = listener;
	}

	public boolean show() {
		if (shown || AdColony.activity == null) {
			return false;
		}
		shown = true;
		// The SDK is configured once per process, so its activity may be gone: show over the app as it is now.
		Placeholder.show(ActivityThread.currentApplication(), new Runnable() {
			@Override
			public void run() {
				if (AdColony.rewardListener != null) {
					AdColony.rewardListener.onReward(new AdColonyReward(true));
				}
				listener.onClosed(AdColonyInterstitial.this);
			}
		});
		listener.onOpened(this);
		return true;
	}
}
