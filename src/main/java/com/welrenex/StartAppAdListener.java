/*
 * Records the outcome of a StartApp ad request on its manager: a failure logs the SDK error
 * message and sets the failed flag, a received ad sets the loaded flag.
 */
package com.welrenex;

import com.welrenex.sautils.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAdListener implements AdEventListener {

	public final StartAppInterstitialManager owner;
	
	
	public StartAppAdListener(StartAppInterstitialManager owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onFailedToReceiveAd(com.welrenex.sautils.android.publish.adsCommon.Ad callback) {
		StartAppInterstitialManager.getLogger().debug("startapp Ad failed " +  callback.getErrorMessage());
			// Only failed is set here; the loaded flag is left as it was.
			StartAppInterstitialManager.setFailed(owner, true);
		
	}

	@Override
	public void onReceiveAd(com.welrenex.sautils.android.publish.adsCommon.Ad callback) {
		StartAppInterstitialManager.getLogger().debug("startapp Ad Received " +  callback);
	StartAppInterstitialManager.setLoaded(owner, true);
	}

	

}
