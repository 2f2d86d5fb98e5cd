/*
 * Holds one loaded ad's view, listener, load timestamp and placement callback behind the
 * AdContainer interface, plus an activity callback and a UnityAdWrapper. Showing the ad only hands
 * the activity to activityCallback. getLoadedParams pairs the load time with a new
 * ImpressionForwarder built on this controller.
 */
package com.welrenex;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class ActivityAdController implements AdContainer {
  
  public static final Logger2 logger = LoggerFactory.getLogger(ActivityAdController.class);
  public final Callback2<Void,Activity> activityCallback;
  
  public final long loadTimeout;
  public final Callback2<Void, AdPlacement> callback;
  public final AdView2 adView;
  public final Map<String, String> properties;
  public final LifecycleCallbacks listener;
  public final ObservableStringMap propertyStates;
  public UnityAdWrapper mediator;
  
  /**
   * The incoming map is copied twice, once under the observable propertyStates and once into
   * properties. Puts on propertyStates therefore never reach properties, and expires keeps
   * answering from the keys present at construction.
   */
  public ActivityAdController(long loadTimeout, Callback2<Void, AdPlacement> callback, AdView2 adView, Map<String, String> propertyStates, LifecycleCallbacks listener, Callback2<Void,Activity> activityCallback, UnityAdWrapper mediator) {
    this.mediator = mediator;
    this.activityCallback = activityCallback;
    this.listener = listener;
    this.propertyStates = new ObservableStringMap(new HashMap<>(propertyStates));
    this.adView = adView;
    this.loadTimeout = loadTimeout;
    this.callback = callback;
    this.properties = new HashMap<>(propertyStates);
  }

  public static Logger2 getLogger() {
    return logger;
  }
  
  @Override
  public AdView2 adView() {
    return adView;
  }
  
  public UnityAdWrapper getMediator() {
    return mediator;
  }

  /**
   * An ad expires unless the NOT_EXPIRING_AD key was present at construction; its value is
   * ignored, so any value marks the ad non-expiring.
   */
  @Override
  public boolean expires() {
    return !properties.containsKey("NOT_EXPIRING_AD");
  }

  @Override
  public LifecycleCallbacks getListener() {
    return listener;
  }

  @Override
  public TimestampedAd getLoadedParams() {
    // A new TimestampedAd is built on every call.
    return new TimestampedAd(loadTimeout, new ImpressionForwarder(this));
  }

  @Override
  public ObservableStringMap getPropertyStates() {
    return propertyStates;
  }

  public static Callback2 getCallback(ActivityAdController controller) {
    return controller.callback;
  }
  
  public void onActivity(Activity activity) {
    activityCallback.call(activity);
  }

  public UnityAdWrapper getTracker() {
    return mediator;
  }

  /**
   * Does nothing beyond onActivity, so activityCallback decides what showing means.
   */
  public void show(Activity activity) {
    onActivity(activity);
  }
}
