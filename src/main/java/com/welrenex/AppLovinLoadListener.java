/*
 * Receives AppLovin load results and records them on the loader's session through
 * AppLovinAdSession's static setters.
 */
package com.welrenex;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

public class AppLovinLoadListener implements AppLovinAdLoadListener {
    public final AppLovinLoader loader;

    public AppLovinLoadListener(AppLovinLoader loader) {
        this.loader = loader;
    }

    @Override
    public void adReceived(AppLovinAd appLovinAd) {
        AppLovinAdSession.getLog().info("applovin adReceived");
        // The ad is stored before the loaded flag is raised, so code reading the flag afterwards
        // finds the ad already set.
        AppLovinAdSession.setAd(this.loader.session, appLovinAd);
        AppLovinAdSession.setAdLoaded(this.loader.session, true);
    }

    @Override
    public void failedToReceiveAd(int i) {
        AppLovinAdSession.getLog().info("applovin adFailed errorCode: " + i);
        AppLovinAdSession.setRewardGranted(this.loader.session, true);
    }
}
