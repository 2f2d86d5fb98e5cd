package com.ixtenix.funnetworks.o7interstitial;

/** A loaded house interstitial: its channel and page. */
public class O7InterstitialData {
    public final String channelId;
    public final String url;

    public O7InterstitialData(String channelId, String url) {
        this.channelId = channelId;
        this.url = url;
    }
}
