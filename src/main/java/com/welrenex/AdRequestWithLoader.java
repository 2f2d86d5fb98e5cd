/*
 * Holds the settings for one ad request together with a MobfoxInterstitialAd loader, and exposes
 * them through the AdContainer interface. The settings map is copied at construction into a plain
 * map consulted by expires(). A second copy is wrapped in an ObservableStringMap and returned as
 * the property states, so the caller's map can change afterwards without effect. getLoadedParams
 * pairs the load timeout with a PostImpressionListenerAlt bound to this request. notifyActivity
 * hands an activity to the activity callback given at construction.
 */
package com.welrenex;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AdRequestWithLoader implements AdContainer {
    public static final Logger2 logger = LoggerFactory.getLogger(AdRequestWithLoader.class);
    public final Callback2<Void, Activity> activityCallback;
    public final AdView2 adView;
    public final LifecycleCallbacks listener;
    /**
     * Unlike the other fields this one is not final, so the loader can be replaced after
     * construction.
     */
    public MobfoxInterstitialAd loader;
    public final long loadTimeout;
    public final Map<String, String> params;
    public final ObservableStringMap propertyStates;
    public final Callback2<Void, AdPlacement> startCallback;

    public AdRequestWithLoader(long loadTimeout, Callback2<Void, AdPlacement> startCallback, AdView2 adView, Map<String, String> settingsmap, LifecycleCallbacks listener, Callback2<Void, Activity> activityCallback, MobfoxInterstitialAd mobfoxInterstitialAd) {
        this.loader = mobfoxInterstitialAd;
        this.activityCallback = activityCallback;
        this.listener = listener;
        this.propertyStates = new ObservableStringMap(new HashMap(settingsmap));
        this.adView = adView;
        this.loadTimeout = loadTimeout;
        this.startCallback = startCallback;
        this.params = new HashMap(settingsmap);
    }

    public static Logger2 getLogger() {
        return logger;
    }

    public MobfoxInterstitialAd getLoader() {
        return this.loader;
    }

    @Override
    public LifecycleCallbacks getListener() {
        return this.listener;
    }

    @Override
    public com.welrenex.ObservableStringMap getPropertyStates() {
        return this.propertyStates;
    }

    @Override
    public TimestampedAd getLoadedParams() {
        return new TimestampedAd(this.loadTimeout, new PostImpressionListenerAlt(this));
    }

    @Override
    public boolean expires() {
        // Only the presence of the NOT_EXPIRING_AD key matters here, not its value.
        return !this.params.containsKey("NOT_EXPIRING_AD");
    }

    @Override
    public AdView2 adView() {
        return this.adView;
    }

    public static Callback2 getStartCallback(AdRequestWithLoader adRequestWithLoader) {
        return adRequestWithLoader.startCallback;
    }

    public void notifyActivity(Activity activity) {
        this.activityCallback.call(activity);
    }
}
