package com.welrenex;

import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.Tapjoy;

/**
 * Forwards Tapjoy video events only when the provider is rewardable and has a callback.
 */
public class TapjoyVideoListener implements TJPlacementVideoListener {

	public final TapjoyConnectListener connectListener;
	
	public TapjoyVideoListener(TapjoyConnectListener connectListener) {
		this.connectListener = connectListener;
	}

	@Override
	public void onVideoStart(TJPlacement arg0) {
		TapjoyAdProvider.getLogger().debug("tapjoy onVideoStart");
		if(TapjoyAdProvider.isRewardable(connectListener.owner.adProvider)){
			TapjoyVideoAd.AdEventListener2 eventListener = TapjoyAdProvider.getCallback(connectListener.owner.adProvider);
			if(eventListener != null){
				eventListener.videoStarted();
			}
		}
		
	}

	@Override
	public void onVideoComplete(TJPlacement placement) {
		TapjoyAdProvider.getLogger().debug("tapjoy onVideoComplete "+TapjoyAdProvider.isRewardable(connectListener.owner.adProvider));
		// The balance is requested on every completion, rewardable or not.
		Tapjoy.getCurrencyBalance(new CurrencyBalanceCallback(this));
		if(TapjoyAdProvider.isRewardable(connectListener.owner.adProvider)){
			// report the completion only once
			if(connectListener.owner.adProvider.pendingLoad == false){
				// Set before the callback, so a repeat is dropped even if the callback throws.
				connectListener.owner.adProvider.pendingLoad = true;
				TapjoyVideoAd.AdEventListener2 eventListener = TapjoyAdProvider.getCallback(connectListener.owner.adProvider);
				if(eventListener != null){
					eventListener.videoCompleted(false);
				}
			}
		}
		
	}

	@Override
	public void onVideoError(TJPlacement arg0, String arg1) {
		if(TapjoyAdProvider.isRewardable(connectListener.owner.adProvider)){
			TapjoyVideoAd.AdEventListener2 eventListener = TapjoyAdProvider.getCallback(connectListener.owner.adProvider);
			if(eventListener != null){
				// An error reports videoCompleted(true), the opposite of the flag sent on normal
				// completion.
				eventListener.videoCompleted(true);
			}
		}
		
	}

}
