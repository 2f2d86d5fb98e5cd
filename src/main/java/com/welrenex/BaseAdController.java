/*
 * Holds a loaded ad's view, listener, load timestamp and placement callback behind the AdContainer
 * interface. It keeps the caller's observable property map itself rather than copying it.
 */
package com.welrenex;

import java.util.Map;

public class BaseAdController implements AdContainer {
  
  public static final Logger2 logger = LoggerFactory.getLogger(BaseAdController.class);
  public final long loadTimeout;
  public final Callback2<Void, AdPlacement> callback;
  public final AdView2 adView;
  public final Map<String, String> properties;
  public final LifecycleCallbacks listener;
  public final ObservableStringMap propertyStates;
  
  public BaseAdController(long loadTimeout, Callback2<Void, AdPlacement> callback, AdView2 adView, ObservableStringMap propertyStates, LifecycleCallbacks listener) {
    this.listener = listener;
    this.propertyStates = propertyStates;
    this.adView = adView;
    this.loadTimeout = loadTimeout;
    this.callback = callback;
    // properties is taken once from propertyStates.snapshot() here, and expires reads only it, so
    // the answer depends on keys present at construction.
    this.properties = propertyStates.snapshot();
  }

  public static Logger2 getLogger() {
    return logger;
  }
  
  @Override
  public AdView2 adView() {
    return adView;
  }

  @Override
  public boolean expires() {
    // Any value under NOT_EXPIRING_AD marks the ad non-expiring; only the key's presence counts.
    return !properties.containsKey("NOT_EXPIRING_AD");
  }

  @Override
  public LifecycleCallbacks getListener() {
    return listener;
  }

  @Override
  public TimestampedAd getLoadedParams() {
    // Builds a new pair of load time and ImpressionNotifier2 on every call.
    return new TimestampedAd(loadTimeout, new ImpressionNotifier2(this));
  }

  @Override
  public ObservableStringMap getPropertyStates() {
    return propertyStates;
  }

  /**
   * Static accessor through which other classes reach the placement callback.
   */
  public static Callback2 getCallback(BaseAdController controller) {
    return controller.callback;
  }
}
