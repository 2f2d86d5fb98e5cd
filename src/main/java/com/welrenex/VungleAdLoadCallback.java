package com.welrenex;

import com.vungle.warren.LoadAdCallback;

/**
 * Load result callback; marks the owning manager loaded on success or failed on error.
 */
public class VungleAdLoadCallback implements LoadAdCallback {

    public final VungleAdManager owner;

    public VungleAdLoadCallback(VungleAdManager owner) {

        this.owner = owner;
    }

    @Override public void onAdLoad(String placementReferenceId) {

        VungleAdManager.getLogger().debug("vungle ad loaded");
        // The placement id is not checked here; any successful load marks the owner loaded.
        VungleAdManager.setLoaded(owner, true);
    }

    @Override public void onError(String placementReferenceId, Throwable t) {

        VungleAdManager.getLogger().debug("vungle Failed to load ad placementReferenceId " + placementReferenceId);

        VungleAdManager.getLogger().debug("vungle Failed to load ad " + t.getMessage());
            VungleAdManager.setFailed(owner, true);

    }
}
