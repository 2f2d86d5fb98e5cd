/*
 * Holds a loaded ad's view, lifecycle listener, timeout and placement callback, and answers the
 * AdContainer queries from them. At construction the properties are copied once into its own
 * HashMap, so expiry is judged from that snapshot and not from later changes to the observable
 * map. Each getLoadedParams call builds a new timestamped wrapper tied to this instance through an
 * impression listener.
 */
package com.welrenex;

import java.util.HashMap;
import java.util.Map;

public class AdInstance3 implements AdContainer {

    public static final Logger2 log = LoggerFactory.getLogger(AdInstance3.class);

    public final ObservableStringMap propertyStates;
    public final Callback2<Void, AdPlacement> callback;
    public final LifecycleCallbacks listener;
    public final AdView2 adView;
    public final Map<String, String> extras;
    public final long timeout;

    public AdInstance3(final long timeout, final Callback2<Void, AdPlacement> callback, final AdView2 adView,
                    final ObservableStringMap propertyStates, final LifecycleCallbacks listener) {
        this.listener = listener;
        this.propertyStates = propertyStates;
        this.adView = adView;
        this.timeout = timeout;
        this.callback = callback;
        this.extras = new HashMap<String, String>(propertyStates.snapshot());
    }

    public static Logger2 getLog() {
        return log;
    }

    @Override
    public boolean expires() {
        // An ad expires unless the NOT_EXPIRING_AD key was in the property snapshot taken at
        // construction; the key's value is ignored.
        return !extras.containsKey("NOT_EXPIRING_AD");
    }

    @Override
    public TimestampedAd getLoadedParams() {
        // Builds a fresh TimestampedAd on every call, pairing the stored timeout with an
        // ImpressionListener3 bound to this instance.
        return new TimestampedAd(timeout, new ImpressionListener3(this));
    }

    @Override
    public LifecycleCallbacks getListener() {
        return listener;
    }

    @Override
    public AdView2 adView() {
        return adView;
    }

    @Override
    public ObservableStringMap getPropertyStates() {
        return propertyStates;
    }

    /**
     * Static accessor that gives other classes the placement callback, returned as the raw
     * Callback2 type.
     */
    public static Callback2 getCallback(final AdInstance3 instance) {
        return instance.callback;
    }

}
