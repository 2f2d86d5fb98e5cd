package com.welrenex;

/**
 * Records an impression only after it happened; the pre and on-impression hooks do nothing.
 */
public class ApplovinImpressionListener implements com.welrenex.ImpressionListener {

    public ApplovinImpressionListener(ApplovinAdHost owner) {

        this.owner = owner;
    }

    public final ApplovinAdHost owner;

    @Override
    public void postImpression(AdInstance instance) {

        ApplovinAdHost.getLogger().debug("post impresssion applovin");
        ApplovinAdHost.getImpressionRecorder(owner).record(instance);
    }

    @Override
    public void preImpression(AdInstance instance) {

    }

    @Override
    public void onImpression(AdInstance instance) {

    }
}
