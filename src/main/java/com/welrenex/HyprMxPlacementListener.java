/*
 * HyprMX placement listener that turns SDK callbacks into flag changes on the rewarded handler
 * owned by the request task. Availability sets the ready flag. A display error or a missing offer
 * sets the loaded flag instead. Close and start are ignored.
 */
package com.welrenex;

import com.hyprmx.android.sdk.core.HyprMXErrors;
import com.hyprmx.android.sdk.placement.Placement;
import com.hyprmx.android.sdk.placement.PlacementListener;

public class HyprMxPlacementListener implements PlacementListener {

    public final HyperMxRequestTask task;

    public HyprMxPlacementListener(HyperMxRequestTask un) {
        task = un;
    }

    @Override
    public void onAdAvailable(Placement arg0) {
        RewardedAdHandler.getLog().debug("hypermx offersAvailable ");
        // Only this callback marks the handler ready.
        RewardedAdHandler.setReady(task.owner, true);
    }

    @Override
    public void onAdClosed(Placement arg0, boolean arg1) {

    }

    @Override
    public void onAdDisplayError(Placement arg0, HyprMXErrors arg1) {
        RewardedAdHandler.getLog().debug("hypermx error " + arg1.name());
        // Both failure paths set the loaded flag, not the ready flag, so the handler can tell that
        // loading ended without an ad.
        RewardedAdHandler.setLoaded(task.owner, true);
    }

    @Override
    public void onAdNotAvailable(Placement arg0) {
        RewardedAdHandler.getLog().debug("hypermx noOffersAvailable ");
        RewardedAdHandler.setLoaded(task.owner, true);
    }

    @Override
    public void onAdStarted(Placement arg0) {

    }

}
