/*
 * Registers IronSource listeners for the adapter's ad type and, for interstitials, starts a load.
 * A non-empty instance id selects the demand-only listener and calls; otherwise the general
 * listener replaces any earlier one. Each listener is created here, stored on the adapter through
 * its setter, then read back and handed to IronSource, so the adapter holds the same object the
 * SDK calls. Ad types other than VIDEO and STATIC_INTERSTITIAL do nothing.
 */
package com.welrenex;

import com.ironsource.mediationsdk.IronSource;

public class IronSourceInitTask implements Runnable {
	public IronSourceInitTask(final IronSourceManager adapterImpl) {
		adapter = adapterImpl;
	}

	public final IronSourceManager adapter;

	@Override
	public void run() {
		IronSourceManager.getLogger().info("starting IronSource request with appKey: " + IronSourceManager.getAppKey(adapter));
		
		switch(IronSourceManager.getAdType(adapter)) {
		case VIDEO:										
			// A null or empty instance id takes the non-instance branch below.
			if (IronSourceManager.getInstanceId(adapter)!=null && !IronSourceManager.getInstanceId(adapter).isEmpty()) {
				IronSourceManager.setDemandOnlyVideoListener(adapter,new IronSourceVideoListener(this));																											
				//is instance init
				IronSourceManager.getLogger().info("IRONSOURCE INSTANCED init");

				IronSource.setISDemandOnlyRewardedVideoListener(IronSourceManager.getDemandOnlyVideoListener(adapter));

			} else {
				//non instance init				
				IronSourceManager.setVideoListener(adapter,new IronSourceRewardedListener(this));
				// Clears the previously set rewarded-video listener before the new one is set.
				IronSource.removeRewardedVideoListener();
				IronSource.setRewardedVideoListener(IronSourceManager.getVideoListener(adapter));
				IronSourceManager.getLogger().info("IRONSOURCE non-INSTANCED init");
				
			}				
			break;
		case STATIC_INTERSTITIAL:
			
			if (IronSourceManager.getInstanceId(adapter)!=null && !IronSourceManager.getInstanceId(adapter).isEmpty()) {
				IronSourceManager.setDemandOnlyInterstitialListener(adapter,new IronSourceInterstitialListener(this));
				
				// is instance init
				// set the listener
				IronSource.setISDemandOnlyInterstitialListener(IronSourceManager.getDemandOnlyInterstitialListener(adapter));
				IronSourceManager.getLogger().info("IRONSOURCE_INITIALIZATION Interstitial instance pre 1");
				// A load is requested only when the adapter is not already ready, so a run on a
				// ready adapter only re-registers listeners.
				if(!adapter.isReady()) {
					IronSourceManager.getLogger().info("IRONSOURCE_INITIALIZATION Interstitial instance pre 2");
					
					// load the IronSourceInterstitialAd
					IronSource.loadISDemandOnlyInterstitial(IronSourceManager.getInstanceId(adapter));
				}
				
			} else {		
				
				// non instance init
				// set the listener
				IronSourceManager.setInterstitialListener(adapter,new IronSourceInterstitialListener2(this));
				// Same clear-then-set order as the video branch, here for the general interstitial
				// listener.
				IronSource.removeInterstitialListener();
				IronSource.setInterstitialListener(IronSourceManager.getInterstitialListener(adapter));
				IronSourceManager.getLogger().info("IRONSOURCE_INITIALIZATION Interstitial non-instance pre 1");
				if(!adapter.isReady()) {
					IronSourceManager.getLogger().info("IRONSOURCE_INITIALIZATION Interstitial non-instance pre 2");
					
					// Load the IronSourceInterstitialAd
					IronSource.loadInterstitial();
				}
			}			
			break;
		default:
			break;
		}
	}
}
