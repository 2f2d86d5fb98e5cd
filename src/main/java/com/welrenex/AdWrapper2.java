/*
 * Wraps an AdMobProvider so it can be handled as an AdHandle.
 */
package com.welrenex;

public class AdWrapper2 implements AdHandle {
    public final AdMobProvider settings;

    public AdWrapper2(AdMobProvider adMobSettings) {
        this.settings = adMobSettings;
    }
}
