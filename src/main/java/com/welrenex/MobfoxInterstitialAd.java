/*
 * Wraps one Mobfox interstitial. load creates it through MobfoxSDK with a
 * MobfoxInterstitialListener bound to this object and starts loading. The static setters let that
 * listener and ShowMobfoxRunnable update loaded, shown and the instance. showMobfox hands showing
 * to the UI thread. From the constructor only adSpec, params and appId are kept.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;

import com.welrenex.android.configuration.AdSpec;
import com.mobfox.android.MobfoxSDK;

import java.util.Map;
import java.util.concurrent.ExecutorService;

public class MobfoxInterstitialAd {
    public static final Logger2 log = LoggerFactory.getLogger(MobfoxInterstitialAd.class);

    public static Logger2 getLog() {
        return log;
    }

    public final AdSpec adSpec;
    public final Map<String, String> params;

    public boolean loaded = false;

    public boolean shown = false;

    public boolean requested;

    public boolean isShown() {
        return shown;
    }

    /**
     * Defaults to AdEventAdapter; setListener replaces it, and getListener exposes it to other
     * classes.
     */
    public CustomInterstitialAd.AdCallback listener = new AdEventAdapter(this);

    public static CustomInterstitialAd.AdCallback getListener(final MobfoxInterstitialAd ad) {
        return ad.listener;
    }

    public void setListener(final CustomInterstitialAd.AdCallback listener) {
        this.listener = listener;
    }

    public final String adId;

    public MobfoxSDK.MFXInterstitial interstitial;

    public MobfoxInterstitialAd(
            final DeviceInfo environment,
            final AdSpec adSpec,
            final Context context,
            final String appId,
            final Map<String, String> params,
            final ExecutorService executor){
        this.adSpec = adSpec;
        this.params = params;
        adId = appId;
    }

    public static boolean setLoaded(final MobfoxInterstitialAd ad, final boolean loaded) {
        ad.loaded = loaded;
        return loaded;
    }

    public static boolean setShown(final MobfoxInterstitialAd ad, final boolean shown) {
        ad.shown = shown;
        return shown;
    }

    public static MobfoxSDK.MFXInterstitial getInterstitial(final MobfoxInterstitialAd ad) {
        return ad.interstitial;
    }

    public void release() {
        destroyAd();
    }

    /**
     * The body is empty, so release has no effect here.
     */
    public final void destroyAd() {
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void showMobfox(Activity activity) {
        log.log("Mobfox", "ShowAd() Called");
        UiThread.runOnUiThread(new ShowMobfoxRunnable(this));
    }

    public void load(Activity activity) {
        // requested makes load one-shot. The first call with a non-null activity builds and loads
        // the interstitial, and later calls are ignored whatever that load's outcome, because
        // nothing here clears the flag.
        if (!requested && activity != null) {
            requested = true;
            interstitial = MobfoxSDK.createInterstitial(activity.getApplicationContext(), adId,
                    new MobfoxInterstitialListener(this));
            log.info("mobfox loading interstitial with id: " + adId);
            MobfoxSDK.loadInterstitial(interstitial);

        }
    }
}
