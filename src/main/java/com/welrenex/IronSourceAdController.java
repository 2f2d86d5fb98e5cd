/*
 * Tracks one playable ad placement through its loaded, presented and dismissed flags, and posts
 * presentation work to the main looper. Readiness needs the ad to be loaded and not dismissed, and
 * the PlayableAds SDK must report that it can present the placement. The static setters let
 * listener and task classes update the flags. showAd posts a PlayableAdPresenter on every call,
 * while markShown posts a ZplayRequestTask at most once per controller, and only for a non-null
 * activity.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.welrenex.android.configuration.AdSpec;
import com.ironsource.mediationsdk.IronSource;
import com.playableads.PlayableAds;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

public class IronSourceAdController {
  public static final Logger2 logger = LoggerFactory.getLogger(IronSourceAdController.class);
  
  /**
   * Static, so one set of ad units is shared by every controller in the process.
   */
  public static Set<IronSource.AD_UNIT> adUnits = new HashSet<>();
  
  public final String placementId;
  public final AdSpec spec;
  public final Map<String, String> params;
  public final Context context;
  public final String adUnitId;
  
  public final ExecutorService executor;
  
  /**
   * All three flags start false.
   */
  public boolean adLoaded, presented, dismissed;
  
  public boolean isAdReady() {
    // Evaluated left to right, so the SDK is queried only when the ad is loaded and not dismissed.
    boolean rslt = !dismissed && adLoaded && PlayableAds.getInstance().canPresentAd(placementId);
    logger.debug("Zplay is ad loaded " + rslt);
    return rslt;
  }
  
  /**
   * Starts as a DefaultAdSessionListener on this controller until setAdListener replaces it;
   * getAdListener returns whichever is current.
   */
  public AdSessionHolder3.AdSessionListener adListener = new DefaultAdSessionListener(this);
  
  public IronSourceAdController(DeviceInfo info, AdSpec spec,  Context context, String adUnitId, String placementId, Map<String,String> params, ExecutorService executor) {
    this.spec = spec;
    this.params = params;
    this.context = context;
    this.adUnitId = adUnitId;
    this.placementId = placementId;
    
    this.executor = executor;
    
  }

  // Accessors used by the listener and task classes of this controller.
  public static Logger2 getLogger() {
    return logger;
  }

  public static String getAdUnitId(IronSourceAdController controller) {
    return controller.adUnitId;
  }

  public static String getPlacementId(IronSourceAdController controller) {
    return controller.placementId;
  }

  public static AdSessionHolder3.AdSessionListener getAdListener(IronSourceAdController controller) {
    return controller.adListener;
  }

  /**
   * Returns the value it set so callers can use it inline.
   */
  public static boolean setAdLoaded(IronSourceAdController controller, boolean adLoaded) {
    controller.adLoaded = adLoaded;
    return adLoaded;
  }

  public static boolean setDismissed(IronSourceAdController controller, boolean dismissed) {
    controller.dismissed = dismissed;
    return dismissed;
  }

  public boolean isDismissed() {
    return dismissed;
  }
  
  public final void cleanup() {
    
  }
  
  public  void release() {
    cleanup();
  }
  
  
  public void showAd(Activity c) {
    logger.log("IronSource", "ShowAd() Called");
    // The activity is not passed on; the presenter gets this controller and runs on the main
    // looper.
    new SafeHandler(Looper.getMainLooper()).post(new PlayableAdPresenter(this));
  }
  
  public void markShown(Activity context) {
    // presented is set before posting, so a second call does nothing even if the first task has
    // not run yet. A null activity leaves presented false, so a later call can still post.
    if (!presented && context != null) {
      presented = true;
      new SafeHandler(Looper.getMainLooper()).post(new ZplayRequestTask(this));
    }
  }
  
  public void setAdListener(AdSessionHolder3.AdSessionListener clientListener) {
    this.adListener = clientListener;
  }
}
