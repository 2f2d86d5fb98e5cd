/*
 * Receives Vungle load results for a VungleAdLoader. A loaded placement marks the loader ready. An
 * error logs the placement id and the message, then marks the loader failed.
 */
package com.welrenex;

import com.vungle.warren.LoadAdCallback;

public class VungleAdLoadCallback implements LoadAdCallback {

    public final VungleAdLoader owner;

    public VungleAdLoadCallback(VungleAdLoader owner) {

        this.owner = owner;
    }

    @Override public void onAdLoad(String placementReferenceId) {

        VungleAdLoader.getLogger().debug("vungle ad loaded");
        VungleAdLoader.setReady(owner, true);
    }

    @Override public void onError(String placementReferenceId, Throwable t) {

        VungleAdLoader.getLogger().debug("vungle Failed to load ad placementReferenceId " + placementReferenceId);

        // A null message is joined in as the text null.
        VungleAdLoader.getLogger().debug("vungle Failed to load ad " + t.getMessage());
            VungleAdLoader.setFailed(owner, true);

    }
}
