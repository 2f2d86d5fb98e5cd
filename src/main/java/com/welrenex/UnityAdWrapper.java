/*
 * Wraps one Unity Ads placement with its id, extras, ad spec, context and executor. Loading and
 * showing are posted as runnables to a main-looper handler, readiness is asked of the Unity Ads
 * SDK for this placement, and events go to a replaceable listener that starts as a ProxyAdListener
 * bound to this wrapper.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.welrenex.android.configuration.AdSpec;
import com.unity3d.ads.UnityAds;

import java.util.Map;
import java.util.concurrent.ExecutorService;

public class UnityAdWrapper {

    public static final Logger2 logger = LoggerFactory.getLogger(UnityAdWrapper.class);
    public final ExecutorService executor;
    public final Map<String, String> extras;
    public final AdSpec adSpec;
    public final Context context;
    public final String adId;
    public final String placementId;
    public UnityInterstitialManager.UnityAdListener listener = new ProxyAdListener(this);
    public boolean requested;
    public boolean shown;
    public boolean failed;

    public UnityAdWrapper(DeviceInfo devInfo, AdSpec spec, Context context, String adId, String placementId, Map<String, String> extras, ExecutorService executor) {
        this.adSpec = spec;
        this.extras = extras;
        this.context = context;
        this.adId = adId;
        this.placementId = placementId;
        this.executor = executor;
    }

    public static String getAdId(UnityAdWrapper u) {
        return u.adId;
    }

    public static UnityInterstitialManager.UnityAdListener getListener(UnityAdWrapper u) {
        return u.listener;
    }

    public static String getPlacementId(UnityAdWrapper u) {
        return u.placementId;
    }

    public static Logger2 getLogger() {
        return logger;
    }

    public boolean isReady() {
        // The log reports the SDK's general readiness, while the returned value is for this
        // placement only, so the two can differ.
        logger.debug("Unity", "UnityAds.isReady():" + UnityAds.isReady());

        return UnityAds.isReady(placementId);
    }

    public boolean isShown() {
        return shown;
    }

    public static boolean setShown(UnityAdWrapper uaw, boolean shown) {
        return uaw.shown = shown;
    }

    public void showAd(Activity activity) {
        logger.info("Unity ShowAd() Called");
        // Each call posts a new show runnable; nothing here checks readiness or the shown flag
        // first.
        SafeHandler local = new SafeHandler(Looper.getMainLooper());
        local.post(new UnityShowRunnable(this, activity));

    }

    public void loadAd(Activity activity) {
        // The flag makes loading one-shot: it is set before the post, so even a second call made
        // before the load runs returns at once, while a null activity leaves it unset.
        if (requested || activity == null) {
            return;
        }

        requested = true;
        SafeHandler local = new SafeHandler(Looper.getMainLooper());
        local.post(new UnityLoadRunnable(this, activity));

    }

    public void setListener(UnityInterstitialManager.UnityAdListener listener) {
        this.listener = listener;

    }

}
