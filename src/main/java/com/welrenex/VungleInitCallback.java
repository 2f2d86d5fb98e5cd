/*
 * Continues Vungle start-up after SDK initialization. On success it applies the loader's GDPR
 * consent values, marks the loader initialized and requests an ad for its placement with the given
 * load callback. On an init error it marks the loader failed.
 */
package com.welrenex;

import com.vungle.warren.InitCallback;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.Vungle;

public class VungleInitCallback implements InitCallback {

    public final VungleAdLoader owner;
    public final LoadAdCallback callback;

    public VungleInitCallback(VungleAdLoader owner, LoadAdCallback callback) {

        this.owner = owner;
        this.callback = callback;
    }

    @Override public void onSuccess() {

        // Consent is applied before loadAd, so the ad request is made with the loader's current
        // consent values.
        VungleAdFactory.setGdprConsent(VungleAdLoader.getGdprConsent(owner), VungleAdLoader.getGdprApplies(owner));
        VungleAdLoader.getLogger().debug("vungle initializing success");
        VungleAdLoader.setInitialized(owner, true);

       Vungle.loadAd(VungleAdLoader.getPlacementId(owner), callback);
    }

    @Override public void onError(Throwable throwable) {

        VungleAdLoader.getLogger().debug("vungle initializing failure");
        VungleAdLoader.setFailed(owner, true);
    }

    /**
     * Auto-cache notices are only logged; the load result arrives through the load callback.
     */
    @Override public void onAutoCacheAdAvailable(String placementId) {

        VungleAdLoader.getLogger().debug("vungle auto cache available");
    }
}
