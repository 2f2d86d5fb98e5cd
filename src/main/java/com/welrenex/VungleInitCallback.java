package com.welrenex;

import com.vungle.warren.InitCallback;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.Vungle;

/**
 * After Vungle init succeeds, registers the manager, marks it initialized and starts loading its
 * placement.
 */
public class VungleInitCallback implements InitCallback {

    public final VungleAdManager owner;
    public final LoadAdCallback callback;

    public VungleInitCallback(VungleAdManager owner, LoadAdCallback callback) {

        this.owner = owner;
        this.callback = callback;
    }

    @Override public void onSuccess() {

        VungleAdFactory.register(VungleAdManager.getRegistrationKey(owner), VungleAdManager.getRegistrationValue(owner));
        VungleAdManager.getLogger().debug("vungle initializing success");
        VungleAdManager.setInitialized(owner, true);

       // Loading starts only after init succeeded and the manager is marked initialized.
       Vungle.loadAd(VungleAdManager.getPlacementId(owner), callback);
    }

    @Override public void onError(Throwable throwable) {

        VungleAdManager.getLogger().debug("vungle initializing failure");
        // Init failure sets the same failed flag as a load error.
        VungleAdManager.setFailed(owner, true);
    }

    @Override public void onAutoCacheAdAvailable(String placementId) {

        VungleAdManager.getLogger().debug("vungle auto cache available");
    }
}
