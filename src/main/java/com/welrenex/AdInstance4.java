/*
 * Holds one loaded ad with its view, load time, parameters, lifecycle listener and placement
 * tracker, and exposes them through the AdContainer interface. Showing the ad is handed entirely
 * to the activity callback given at construction. The start callback is reached only through a
 * static accessor. Whether the ad expires depends only on whether the NOT_EXPIRING_AD key is
 * present in the copied parameters.
 */
package com.welrenex;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AdInstance4 implements AdContainer {
    public static final Logger2 log = LoggerFactory.getLogger(AdInstance4.class);

    public final LifecycleCallbacks listener;
    public final ObservableStringMap propertyStates;
    public final AdViewHolder adView;
    public final long loadTime;
    public final Callback2<Void, AdPlacement> onStartCallback;
    public final Map<String, String> params;
    public final Callback2<Void, Activity> activityCallback;
    public TapjoyPlacementManager state;

    public AdInstance4(final long loadTime, final Callback2<Void, AdPlacement> onStartCallback, final AdViewHolder adView, final Map<String, String> params, final LifecycleCallbacks listener, final Callback2<Void, Activity> activityCallback, final TapjoyPlacementManager state) {
        this.state = state;
        this.activityCallback = activityCallback;
        this.listener = listener;
        // propertyStates and params are each built from a separate HashMap copy of the caller's
        // map, so later changes to that map reach neither of them.
        this.propertyStates = new ObservableStringMap(new HashMap(params));
        this.adView = adView;
        this.loadTime = loadTime;
        this.onStartCallback = onStartCallback;
        this.params = new HashMap(params);


    }

    public static Logger2 getLog() {
        return log;
    }

    @Override
    public AdViewHolder adView() {
        return adView;
    }


    public TapjoyPlacementManager getTracker() {
        return state;
    }

    @Override
    public boolean expires() {
        // Only the presence of the key counts; its value is ignored, so a value of "false" still
        // makes the ad non-expiring.
        return !params.containsKey("NOT_EXPIRING_AD");
    }

    @Override
    public LifecycleCallbacks getListener() {
        return listener;
    }

    @Override
    public TimestampedAd getLoadedParams() {
        // Each call builds a fresh TimestampedAd around the fixed load time, with a new
        // PostImpressionListener bound to this instance.
        return new TimestampedAd(loadTime, new PostImpressionListener(this));
    }

    @Override
    public ObservableStringMap getPropertyStates() {
        return propertyStates;
    }

    public static Callback2 getOnStartCallback(final AdInstance4 adInstance) {
        return adInstance.onStartCallback;
    }

    public void show(final Activity activity) {
        activityCallback.call(activity);
    }
}
