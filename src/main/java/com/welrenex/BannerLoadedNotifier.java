/*
 * Runnable that tells a mediation banner listener that the adapter held by the events listener has
 * loaded. It skips a null listener, and logs any throwable instead of letting it escape to the
 * thread that runs it.
 */
package com.welrenex;

import android.util.Log;

import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.welrenex.ads.mediation.adapter.MediationBannerEventsListener;

public class BannerLoadedNotifier implements Runnable {

	public final MediationBannerEventsListener adapterEvents;
	public final MediationBannerListener bannerListener;

	public BannerLoadedNotifier(MediationBannerEventsListener pMediationBannerEventsLister, 
			MediationBannerListener pMediationBannerListener) {
		adapterEvents=pMediationBannerEventsLister;
		bannerListener=pMediationBannerListener;
	}

	@Override
	public void run() {
		try{
			if(bannerListener!=null){
				bannerListener.onAdLoaded(adapterEvents.adapter);
			}
		}catch(Throwable t){
			Log.e("ERROR:","failed",t);
		}
	}

}
