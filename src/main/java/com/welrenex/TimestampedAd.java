/*
 * Immutable pairing of an ad's content with a timestamp; only the ad has a getter.
 */
package com.welrenex;

public class TimestampedAd {

    public final long timestamp;
    public final AdContent ad;
    public AdContent getAd() {
        return ad;
    }
    public TimestampedAd(long timestamp, AdContent ad) {
        super();
        this.ad = ad;
        this.timestamp = timestamp;
    }

}
