// Stand-in for the IAB Open Measurement SDK (iqzone build): a session's video events; it records
// them in order.
package com.iab.omid.library.iqzone.adsession.video;

import com.iab.omid.library.iqzone.adsession.AdSession;

import java.util.ArrayList;
import java.util.List;

public final class VideoEvents {
    public final AdSession session;
    public final List<String> events = new ArrayList<>();
    public VastProperties properties;
    public float duration;

    private VideoEvents(AdSession session) {
        this.session = session;
    }

    public static VideoEvents createVideoEvents(AdSession session) {
        if (session == null) throw new IllegalArgumentException("session is required");
        return new VideoEvents(session);
    }

    public void loaded(VastProperties properties) {
        this.properties = properties;
        events.add("loaded");
    }

    /**
     * Ignores volume; the OM SDK throws unless it lies between 0 and 1.
     */
    public void start(float duration, float volume) {
        if (duration <= 0) throw new IllegalArgumentException("duration must be positive");
        this.duration = duration;
        events.add("start");
    }

    public void complete() {
        events.add("complete");
    }
}
