/*
 * Sets up the AdColony SDK for one ad and then requests an interstitial for its zone. Ids and
 * options are read from the AdColonyInterstitialHolder passed in. The request result goes to an
 * AdColonyRequestListener that keeps a reference to this task.
 */
package com.welrenex;

import android.app.Activity;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAppOptions;

public class AdColonyConfigurer implements Runnable {

	public final AdColonyInterstitialHolder owner;
	public final Activity activity;

	public AdColonyConfigurer(AdColonyInterstitialHolder owner, Activity activity) {
		super();
		this.owner = owner;
		this.activity = activity;
	}

	@Override
	public void run() {
		AdColonyInterstitialHolder.getLogger().debug(
				"AdColony configure " + AdColonyInterstitialHolder.getAdId(owner) + " "
						+ AdColonyInterstitialHolder.getZoneId(owner));
		// The static flag is set before configure is called, so the plain configure runs only on
		// the first run that finds the flag false, across every instance.
		if (!AdColonyInterstitialHolder.isLoggingEnabled()) {
			AdColonyInterstitialHolder.setLoggingEnabled(true);
			AdColony.configure(activity, AdColonyInterstitialHolder.getAdId(owner),
					AdColonyInterstitialHolder.getAdIdOrZone(owner));
		}

		// Rewarded ads configure a second time with app options, this time with the zone id in
		// place of the id-or-zone value.
		if (AdColonyInterstitialHolder.isRewarded(owner)) {
			AdColonyAppOptions cfg = new AdColonyAppOptions();
			// All three options are the negation of isVideoEnabled, so with video enabled each one
			// is false.
			cfg.setOption("forget_device", !AdColonyInterstitialHolder.isVideoEnabled(owner));
			cfg.setOption("disable_processing", !AdColonyInterstitialHolder.isVideoEnabled(owner));
			cfg.setOption("disable_storage", !AdColonyInterstitialHolder.isVideoEnabled(owner));
			AdColony.configure(activity, cfg, AdColonyInterstitialHolder.getAdId(owner),
					AdColonyInterstitialHolder.getZoneId(owner));
		}
		AdColonyRequestListener listener = new AdColonyRequestListener(this);
		AdColony.requestInterstitial(AdColonyInterstitialHolder.getZoneId(owner), listener);

	}

}
