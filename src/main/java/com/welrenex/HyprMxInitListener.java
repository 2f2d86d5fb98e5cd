/*
 * Handles HyprMX SDK initialization for a RewardedAdHandler. On success it makes sure the handler
 * has a placement, attaches a HyprMxRewardForwarder as that placement's listener and starts
 * loading an ad. Failure is only logged.
 */
package com.welrenex;

import com.hyprmx.android.sdk.core.HyprMX;
import com.hyprmx.android.sdk.core.HyprMXIf;
import com.hyprmx.android.sdk.placement.PlacementListener;
import com.welrenex.android.configuration.AdSpec;

public class HyprMxInitListener implements HyprMXIf.HyprMXInitializationListener {

	public final RewardedAdHandler owner;
	public final PlacementListener listener;

	public HyprMxInitListener(RewardedAdHandler owner, PlacementListener listener) {
		this.owner = owner;
		this.listener = listener;
	}

	/**
	 * A placement is chosen only on first init: VIDEO specs get "Rewarded", all others
	 * "Interstitial", each with a forwarder that also tells the handler's listener of start, close
	 * and dismissal.
	 */
	@Override
	public void initializationComplete() {
		try {
			RewardedAdHandler.getLog().debug("init complete ");
			PlacementListener listenerToUse;
			if (RewardedAdHandler.getPlacement(owner) == null) {
				// VIDEO_TABLET is treated like VIDEO and also gets the "Rewarded" placement.
				if (RewardedAdHandler.getSpec(owner) == AdSpec.VIDEO || RewardedAdHandler.getSpec(owner) == AdSpec.VIDEO_TABLET) {
					RewardedAdHandler.setPlacement(owner, HyprMX.INSTANCE.getPlacement("Rewarded"));
					listenerToUse = new HyprMxRewardForwarder(this);
				} else {
					RewardedAdHandler.setPlacement(owner, HyprMX.INSTANCE.getPlacement("Interstitial"));
					listenerToUse = new HyprMxRewardForwarder(this);
                }

			} else {
				// A placement kept from an earlier init is reused, and only its listener is
				// replaced.
				listenerToUse = new HyprMxRewardForwarder(this);
            }

			// An exception from placement lookup, listener setup or loading is logged as a warning
			// and not rethrown, so the SDK callback returns normally.
			RewardedAdHandler.getPlacement(owner).setPlacementListener(listenerToUse);
			RewardedAdHandler.getPlacement(owner).loadAd();
		} catch (Exception eIn) {
            RewardedAdHandler.getLog().warn("ERROR", eIn);
        }
    }

	@Override
	public void initializationFailed() {
        RewardedAdHandler.getLog().debug("failed to init");
	}

}
