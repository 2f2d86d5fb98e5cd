/*
 * Holds one loaded ad with its view, load time, parameters, lifecycle listener and a mutable
 * VungleAdLoader, and exposes them through the VungleAd interface. getTracker, getStateValue and
 * the static getState all return the same state field. The static setState replaces that field and
 * returns the new value, so later calls to any of these accessors see the replacement. show goes
 * through notifyActivity to the activity callback given at construction. Expiry depends only on
 * whether the NOT_EXPIRING_AD key is present in the parameters.
 */
package com.welrenex;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AdInstanceWithState implements VungleAd {
    public static final Logger2 log = LoggerFactory.getLogger(AdInstanceWithState.class);

    public final LifecycleCallbacks listener;
    public final ObservableStringMap propertyStates;
    public final AdViewHolder adView;
    public final long loadTime;
    public final Callback2<Void, AdPlacement> onStartCallback;
    public final Map<String, String> params;
    public final Callback2<Void, Activity> activityCallback;
    public VungleAdLoader state;

    public AdInstanceWithState(final long loadTime, final Callback2<Void, AdPlacement> onStartCallback, final AdViewHolder adView, final Map<String, String> params, final LifecycleCallbacks listener, final Callback2<Void, Activity> activityCallback, final VungleAdLoader state) {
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

    public static VungleAdLoader getState(final AdInstanceWithState adInstance) {
        return adInstance.state;
    }

    @Override
    public AdViewHolder adView() {
        return adView;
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
        // ImpressionListener5 bound to this instance.
        return new TimestampedAd(loadTime, new ImpressionListener5(this));
    }

    @Override
    public ObservableStringMap getPropertyStates() {
        return propertyStates;
    }

    public static Callback2 getOnStartCallback(final AdInstanceWithState adInstance) {
        return adInstance.onStartCallback;
    }

    public VungleAdLoader getStateValue() {
        return state;
    }

    /**
     * Returns the value it stores, which lets a caller assign and use the new loader in a single
     * expression.
     */
    public static VungleAdLoader setState(final AdInstanceWithState adInstance, final VungleAdLoader state) {
        adInstance.state = state;
        return state;
    }

    public void notifyActivity(final Activity activity) {
        activityCallback.call(activity);
    }

    @Override
    public VungleAdLoader getTracker() {
        return state;
    }

    @Override
    public void show(final Activity activity) {
        notifyActivity(activity);
    }
}
