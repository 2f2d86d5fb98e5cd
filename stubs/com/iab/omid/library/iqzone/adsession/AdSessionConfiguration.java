// Stand-in for the IAB Open Measurement SDK (iqzone build): a session's event owners.
package com.iab.omid.library.iqzone.adsession;

public final class AdSessionConfiguration {
    public final Owner impressionOwner, videoEventsOwner;

    private AdSessionConfiguration(Owner impressionOwner, Owner videoEventsOwner) {
        this.impressionOwner = impressionOwner;
        this.videoEventsOwner = videoEventsOwner;
    }

    /**
     * Ignores isolateVerificationScripts and accepts a NONE impression owner, which the OM SDK
     * rejects.
     */
    public static AdSessionConfiguration createAdSessionConfiguration(Owner impressionOwner, Owner videoEventsOwner,
            boolean isolateVerificationScripts) {
        if (impressionOwner == null) throw new IllegalArgumentException("impression owner is required");
        return new AdSessionConfiguration(impressionOwner, videoEventsOwner);
    }
}
