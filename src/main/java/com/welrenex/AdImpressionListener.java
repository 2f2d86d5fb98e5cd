package com.welrenex;

/**
 * Records an impression only after it happened; the other two hooks do nothing.
 */
public class AdImpressionListener implements com.welrenex.ImpressionListener {

    public AdImpressionListener(AdHost owner) {

        this.owner = owner;
    }

    public final AdHost owner;

    @Override
    public void postImpression(AdInstance instance) {

        AdHost.getLogger().debug("post impresssion");
        AdHost.getImpressionRecorder(owner).record(instance);
    }

    @Override
    public void preImpression(AdInstance instance) {

    }

    @Override
    public void onImpression(AdInstance instance) {

    }
}
