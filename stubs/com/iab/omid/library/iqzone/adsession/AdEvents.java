// Stand-in for the IAB Open Measurement SDK (iqzone build): a session's ad events; it records them.
package com.iab.omid.library.iqzone.adsession;

public final class AdEvents {
    public final AdSession session;
    public int impressions;

    private AdEvents(AdSession session) {
        this.session = session;
    }

    public static AdEvents createAdEvents(AdSession session) {
        if (session == null) throw new IllegalArgumentException("session is required");
        return new AdEvents(session);
    }

    public void impressionOccurred() {
        if (!session.started) throw new IllegalStateException("session not started");
        impressions++;
    }
}
