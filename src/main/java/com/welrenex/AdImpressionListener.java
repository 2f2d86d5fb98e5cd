package com.welrenex;

/**
 * Records an impression only after it happened; start and dismissal do nothing.
 */
public class AdImpressionListener implements AdContent {

    public AdImpressionListener(IronSourceVideoAd owner) {

        this.owner = owner;
    }

    public final IronSourceVideoAd owner;

    @Override
    public void onImpression(AdPlacement instance) {

        IronSourceVideoAd.log.debug("post impresssion");
        owner.startCallback.call(instance);
    }

    @Override
    public void onStart(AdPlacement instance) {

    }

    @Override
    public void onDismissed(AdPlacement instance) {

    }
}
