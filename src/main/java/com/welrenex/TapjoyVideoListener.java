/*
 * Forwards Tapjoy video events to the connector's ad callback, but only when the connector is
 * rewardable and a callback is set. Start maps to onAdLoaded, the first completion to
 * onAdResult(false), and each error to onAdResult(true). Every completion also requests the
 * currency balance.
 */
package com.welrenex;

import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.Tapjoy;

public class TapjoyVideoListener implements TJPlacementVideoListener {

	public final TapjoyConnectListener connectListener;
	
	public TapjoyVideoListener(TapjoyConnectListener connectListener) {
		this.connectListener = connectListener;
	}

	@Override
	public void onVideoStart(TJPlacement arg0) {
		TapjoyPlacementManager.getLogger().debug("tapjoy onVideoStart");
		if(TapjoyPlacementManager.isRewardable(connectListener.owner.connector)){
			AdInstanceHolder.AdCallback eventListener = TapjoyPlacementManager.getCallback(connectListener.owner.connector);
			if(eventListener != null){
				eventListener.onAdLoaded();
			}
		}
		
	}

	@Override
	public void onVideoComplete(TJPlacement placement) {
		TapjoyPlacementManager.getLogger().debug("tapjoy onVideoComplete "+TapjoyPlacementManager.isRewardable(connectListener.owner.connector));
		// Requested on every completion, rewardable or not; CurrencyBalanceCallback handles the
		// reply.
		Tapjoy.getCurrencyBalance(new CurrencyBalanceCallback(this));
		if(TapjoyPlacementManager.isRewardable(connectListener.owner.connector)){
			// report the completion only once
			if(connectListener.owner.connector.pendingLoad == false){
				// Set before the callback runs, so a later onVideoComplete is dropped; nothing in
				// this class clears the flag.
				connectListener.owner.connector.pendingLoad = true;
				AdInstanceHolder.AdCallback eventListener = TapjoyPlacementManager.getCallback(connectListener.owner.connector);
				if(eventListener != null){
					eventListener.onAdResult(false);
				}
			}
		}
		
	}

	@Override
	public void onVideoError(TJPlacement arg0, String arg1) {
		// Errors are not gated by the once flag, so every error is reported.
		if(TapjoyPlacementManager.isRewardable(connectListener.owner.connector)){
			AdInstanceHolder.AdCallback eventListener = TapjoyPlacementManager.getCallback(connectListener.owner.connector);
			if(eventListener != null){
				// An error reports onAdResult(true), the opposite of the flag sent on normal
				// completion.
				eventListener.onAdResult(true);
			}
		}
		
	}

}
