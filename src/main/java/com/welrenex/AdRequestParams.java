/*
 * Holds the settings for one ad request and exposes them through the AdContainer interface. The
 * constructor copies the settings map twice: once into a plain map read by expires(), and once
 * into a fresh map wrapped in an ObservableStringMap that is returned as the property states.
 * Because of these copies, later changes to the caller's map do not reach this request.
 * getLoadedParams pairs the load timeout with a PostImpressionListener2 bound to this request.
 */
package com.welrenex;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AdRequestParams implements AdContainer {
    public static final Logger2 logger = LoggerFactory.getLogger(AdRequestParams.class);
    public final Callback2<Void, Activity> activityCallback;
    public final AdView2 adView;
    public final LifecycleCallbacks listener;
    public final long loadTimeout;
    public final Map<String, String> params;
    public final ObservableStringMap propertyStates;
    public final Callback2<Void, AdPlacement> startCallback;

    public AdRequestParams(long loadTimeout, Callback2<Void, AdPlacement> startCallback, AdView2 adView, Map<String, String> settingsmap, LifecycleCallbacks listener, Callback2<Void, Activity> activityCallback) {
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
        return new TimestampedAd(this.loadTimeout, new PostImpressionListener2(this));
    }

    @Override
    public boolean expires() {
        // The ad expires unless the settings held the NOT_EXPIRING_AD key at construction. Only
        // the key's presence counts, not its value, so even an empty value makes the ad
        // non-expiring.
        return !this.params.containsKey("NOT_EXPIRING_AD");
    }

    @Override
    public AdView2 adView() {
        return this.adView;
    }

    public static Callback2 getStartCallback(AdRequestParams adRequestParams) {
        return adRequestParams.startCallback;
    }
}
