/*
 * Holds the state of one Tapjoy placement: its configuration flags, the TJPlacement once set, a
 * ready flag, and a callback that defaults to a TapjoyDefaultListener. Static accessors let helper
 * tasks such as ShowRunnable and TapjoyConnectTask read and update this state. onActivityStart
 * posts one TapjoyConnectTask to the main thread, for the first non-null activity only.
 * requestShow posts a ShowRunnable carrying a stopwatch started at the request. isPlacementReady
 * checks the placement's content directly, independent of the ready flag.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tapjoy.TJPlacement;

import java.util.Map;

public class TapjoyPlacementManager {
    public static final Logger2 logger = LoggerFactory.getLogger(TapjoyPlacementManager.class);
    public final boolean allowSkip;
    public final String mediationId;
    public TJPlacement placement;
    public final String placementName;
    public final boolean rewardable;
    public final boolean showAds;
    /**
     * Written through setReady and read by isReady; it does not follow the TJPlacement's own
     * content state.
     */
    public boolean ready = false;
    /**
     * Guards onActivityStart so the connect task is posted at most once per manager.
     */
    public boolean started = false;
    public final Map<String, String> extras;
    public final Context context;
    public final long startTime;
    public boolean pendingLoad = false;
    /**
     * Replaced through setCallback; starts as a TapjoyDefaultListener bound to this manager.
     */
    public AdInstanceHolder.AdCallback callback = new TapjoyDefaultListener(this);
    public final SafeHandler mainHandler;
    public final boolean testMode;

    /**
     * Returns the value it stores, so the call can be used inside an expression.
     */
    public static boolean setReady(TapjoyPlacementManager tapjoyPlacementManager, boolean ready) {
        tapjoyPlacementManager.ready = ready;
        return ready;
    }

    public static TJPlacement setPlacement(TapjoyPlacementManager tapjoyPlacementManager, TJPlacement tJPlacement) {
        tapjoyPlacementManager.placement = tJPlacement;
        return tJPlacement;
    }

    public static boolean isRewardable(TapjoyPlacementManager tapjoyPlacementManager) {
        return tapjoyPlacementManager.rewardable;
    }

    public static boolean isAllowSkip(TapjoyPlacementManager tapjoyPlacementManager) {
        return tapjoyPlacementManager.allowSkip;
    }

    public static String getMediationId(TapjoyPlacementManager tapjoyPlacementManager) {
        return tapjoyPlacementManager.mediationId;
    }

    public static TJPlacement getPlacement(TapjoyPlacementManager tapjoyPlacementManager) {
        return tapjoyPlacementManager.placement;
    }

    public static boolean isShowAds(TapjoyPlacementManager tapjoyPlacementManager) {
        return tapjoyPlacementManager.showAds;
    }

    public static SafeHandler getMainHandler(TapjoyPlacementManager tapjoyPlacementManager) {
        return tapjoyPlacementManager.mainHandler;
    }

    public static boolean isTestMode(TapjoyPlacementManager tapjoyPlacementManager) {
        return tapjoyPlacementManager.testMode;
    }

    public static Map getExtras(TapjoyPlacementManager tapjoyPlacementManager) {
        return tapjoyPlacementManager.extras;
    }

    public static Context getContext(TapjoyPlacementManager tapjoyPlacementManager) {
        return tapjoyPlacementManager.context;
    }

    public static AdInstanceHolder.AdCallback getCallback(TapjoyPlacementManager tapjoyPlacementManager) {
        return tapjoyPlacementManager.callback;
    }

    public static String getPlacementName(TapjoyPlacementManager tapjoyPlacementManager) {
        return tapjoyPlacementManager.placementName;
    }

    public static Logger2 getLogger() {
        return logger;
    }

    public boolean isReady() {
        return this.ready;
    }

    public TapjoyPlacementManager(Context context, String placementName, String mediationId, boolean rewardable, Map<String, String> extras, boolean allowSkip, boolean showAds, boolean testMode) {
        this.testMode = testMode;
        // Main-looper handler that requestShow uses to post show work.
        this.mainHandler = new SafeHandler(Looper.getMainLooper());
        this.showAds = showAds;
        this.allowSkip = allowSkip;
        this.rewardable = rewardable;
        this.mediationId = mediationId;
        this.placementName = placementName;
        this.extras = extras;
        this.context = context;
        this.startTime = System.currentTimeMillis();
    }

    public void requestShow(Activity activity) {
        Stopwatch stopwatch = new Stopwatch();
        // The stopwatch starts before posting, so the time it measures includes the wait in the
        // main thread's queue.
        stopwatch.start();
        this.mainHandler.post(new ShowRunnable(this, stopwatch, activity));
    }

    public void setCallback(AdInstanceHolder.AdCallback adCallback) {
        this.callback = adCallback;
    }

    public boolean isPlacementReady() {
        // False until a placement is set. After that, either ready content or available content
        // counts.
        return this.placement != null && (this.placement.isContentReady() || this.placement.isContentAvailable());
    }

    public void onActivityStart(final Activity activity) {
        // A new main-looper handler is created on every call, even when nothing ends up posted.
        final Handler safeHandler = new SafeHandler(Looper.getMainLooper());
        // A null activity leaves started false, so a later call with a real activity still
        // connects.
        if (activity != null && !this.started) {
            this.started = true;
            safeHandler.post(new TapjoyConnectTask(this, activity, safeHandler));
        }
    }
}
