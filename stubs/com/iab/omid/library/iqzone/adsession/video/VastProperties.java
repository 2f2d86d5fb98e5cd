// Stand-in for the IAB Open Measurement SDK (iqzone build): a video ad's skip and play properties.
package com.iab.omid.library.iqzone.adsession.video;

public final class VastProperties {
    public final boolean skippable, autoPlay;
    public final float skipOffset;
    public final Position position;

    private VastProperties(boolean skippable, float skipOffset, boolean autoPlay, Position position) {
        this.skippable = skippable;
        this.skipOffset = skipOffset;
        this.autoPlay = autoPlay;
        this.position = position;
    }

    public static VastProperties createVastPropertiesForSkippableVideo(float skipOffset, boolean autoPlay, Position position) {
        return new VastProperties(true, skipOffset, autoPlay, position);
    }
}
