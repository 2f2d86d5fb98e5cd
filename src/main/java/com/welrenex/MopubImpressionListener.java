package com.welrenex;

/**
 * Records the impression afterwards; the pre and on-impression hooks are empty.
 */
public class MopubImpressionListener implements ImpressionListener  {

    public MopubImpressionListener(MopubAdHost owner) {

        this.owner = owner;
    }

    public final MopubAdHost owner;

    @Override
    public void postImpression(AdInstance instance) {

        MopubAdHost.getLogger().debug("post impresssion");
        MopubAdHost.getImpressionRecorder(owner).record(instance);
    }

    @Override
    public void preImpression(AdInstance instance) {

    }

    @Override
    public void onImpression(AdInstance instance) {

    }
}
