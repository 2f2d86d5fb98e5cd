// Stand-in for the AppLovin SDK's settings.
package com.applovin.sdk;

public class AppLovinSdkSettings {

    public volatile boolean muted;

    public void setMuted(boolean muted) {
        this.muted = muted;
    }
}
