/*
 * Records the outcome of an AdColony interstitial request on the configurer's owner. A fill stores
 * the ad itself, and a no-fill sets a failed flag.
 */
package com.welrenex;

import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;

/**
 * Hands the result of an AdColony interstitial request to the configurer's holder.
 */
public class AdColonyRequestListener extends AdColonyInterstitialListener {

	public final AdColonyConfigurer owner;

	public AdColonyRequestListener(AdColonyConfigurer owner) {
		this.owner = owner;
	}

	@Override
	public void onRequestFilled(AdColonyInterstitial ad) {
		AdColonyInterstitialHolder.getLogger().debug("AdColony filled " + ad.getZoneID());
		// Neither callback clears the other's field, so a reader checks both the ad and the flag.
		owner.owner.interstitial = ad;
	}

	@Override
	public void onRequestNotFilled(AdColonyZone zone) {
		AdColonyInterstitialHolder.getLogger().debug("AdColony not filled " + zone.getZoneID());
		owner.owner.failed = true;
	}
}
