/*
 * Wraps one Smaato ad, either an interstitial or a rewarded video, with its id, tag, test mode
 * flag and extras. Loading and showing post runnables that receive this wrapper to a main-looper
 * handler, and the static getters and setters expose its interstitial, rewarded video, ready and
 * showing state. Events go to a replaceable listener that starts as a NoOpAdListener2 bound to
 * this wrapper.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.smaato.soma.interstitial.Interstitial;
import com.smaato.soma.video.RewardedVideo;

import java.util.Map;

public class SmaatoAdWrapper {

    public static boolean initialized;
    public final Map<String, String> extras;
    public final boolean testMode;
    public final Context context;
    public final String adId;
    public final String adTag;
    /**
     * setListener may replace this default, including with null, which notifyDismissed tolerates
     * by checking before the call.
     */
    public InterstitialWrapper.AdListener2 listener = new NoOpAdListener2(this);
    public Interstitial interstitial;
    public RewardedVideo rewardedVideo;
    public boolean showing;
    public boolean ready;
    public static final Logger2 logger = LoggerFactory.getLogger(SmaatoAdWrapper.class);

    public SmaatoAdWrapper(Context context, String adId, String adTag, boolean testMode, Map<String, String> extras) {
        this.extras = extras;
        this.testMode = testMode;
        this.context = context;
        this.adId = adId;
        this.adTag = adTag;
    }

    public static Map getExtras(SmaatoAdWrapper s) {
        return s.extras;
    }

    public static boolean isTestMode(SmaatoAdWrapper s) {
        return s.testMode;
    }

    public static RewardedVideo getRewardedVideo(SmaatoAdWrapper s) {
        return s.rewardedVideo;
    }

    public static String getAdTag(SmaatoAdWrapper s) {
        return s.adTag;
    }

    public static String getAdId(SmaatoAdWrapper s) {
        return s.adId;
    }

    public static InterstitialWrapper.AdListener2 getListener(SmaatoAdWrapper s) {
        return s.listener;
    }

    public static Interstitial getInterstitial(SmaatoAdWrapper s) {
        return s.interstitial;
    }

    public final void notifyDismissed() {
        // The listener is copied to a local so the null check and the call use the same reference
        // even if setListener runs at the same time.
        InterstitialWrapper.AdListener2 _listener = listener;
        if (_listener != null) {
            _listener.onAdFinishedWithResult(true);
        }
    }

    public static Logger2 getLogger() {
        return logger;
    }

    public static boolean setReady(SmaatoAdWrapper smaatoAdWrapper, boolean aReady) {
        return smaatoAdWrapper.ready = aReady;
    }

    public void dismiss() {
        notifyDismissed();

    }

    public boolean isShowing() {
        return showing;
    }

    public static RewardedVideo setRewardedVideo(SmaatoAdWrapper smaatoAdWrapper, RewardedVideo rv) {
        return smaatoAdWrapper.rewardedVideo = rv;
    }

    public void showAd(Activity activity) {

        // An interstitial takes precedence: if both are set only the interstitial path runs, and
        // with neither set nothing is posted.
        if (interstitial != null) {
            logger.info("Showing ad 3");
            SafeHandler2 local = new SafeHandler2(Looper.getMainLooper());
            // The stopwatch is started before posting and handed over with the handler, so the
            // runnable can measure time since this call.
            Stopwatch stopwatch = new Stopwatch();
            stopwatch.start();

            local.post(new TimedShowRunnable(this, stopwatch, local));
        } else if (rewardedVideo != null) {
            Handler local = new SafeHandler2(Looper.getMainLooper());
            Stopwatch stopwatch = new Stopwatch();
            stopwatch.start();

            local.post(new ShowInterstitialRunnable(this));
        }

    }

    public static boolean setShowing(SmaatoAdWrapper smaatoAdWrapper, boolean show) {
        return smaatoAdWrapper.showing = show;
    }

    public static Interstitial setInterstitial(SmaatoAdWrapper smaatoAdWrapper, Interstitial inter) {
        return smaatoAdWrapper.interstitial = inter;
    }

    public void loadAd(Activity activity) {
        Handler local = new SafeHandler2(Looper.getMainLooper());
        // A null activity or an interstitial that is already set makes this call do nothing;
        // otherwise the load runs later on the main thread.
        if (activity != null && interstitial == null) {
            final Activity a = activity;
            local.post(new SmaatoAdHolder(this, a, local));
        }

    }

    public void setListener(InterstitialWrapper.AdListener2 listener) {
        this.listener = listener;

    }

    public boolean isReady() {
        return ready;
    }
}
