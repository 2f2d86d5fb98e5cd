// Stand-in for an AppLovin ad: the placeholder a load hands out.
package com.applovin.sdk;

public class AppLovinAd {

    public final String zoneId;

    public AppLovinAd(String zoneId) {
        this.zoneId = zoneId;
    }
}
