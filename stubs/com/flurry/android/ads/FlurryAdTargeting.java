// Stand-in for Flurry's ad targeting.
package com.flurry.android.ads;

public class FlurryAdTargeting {

    public boolean testAds;

    public void setEnableTestAds(boolean enable) {
        testAds = enable;
    }
}
