// Stand-in for the Chartboost SDK: caching answers on the main looper (a started app id fills, none fails);
// a cached ad shows as a full-screen placeholder in its own window over the app (a tap or Back closes it).
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

/**
 * The app signature is ignored and any non-empty app id fills, whereas the SDK checks both with
 * its servers. The logging level is only stored and changes no output. A rewarded close always
 * reports a reward of 1, then the close and dismiss calls.
 */
public class Chartboost {

    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final Set<String> cached = new HashSet<String>();
    private static volatile Activity activity;
    private static volatile String appId;
    private static volatile ChartboostDelegate delegate;
    public static volatile CBLogging.Level loggingLevel = CBLogging.Level.NONE;

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        Chartboost.activity = activity;
        Chartboost.appId = appId;
    }

    public static void setLoggingLevel(CBLogging.Level level) {
        loggingLevel = level;
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static void cacheInterstitial(String location) {
        cache(location, false);
    }

    public static void cacheRewardedVideo(String location) {
        cache(location, true);
    }

    public static void showInterstitial(String location) {
        show(location, false);
    }

    public static void showRewardedVideo(String location) {
        show(location, true);
    }

    private static void cache(final String location, final boolean rewarded) {
        main.post(new Runnable() {
            @Override
            public void run() {
                final ChartboostDelegate d = delegate;
                final boolean fill = appId != null && !appId.isEmpty() && location != null && !location.isEmpty();
                if (fill) {
                    synchronized (cached) {
                        cached.add((rewarded ? "rewarded:" : "interstitial:") + location);
                    }
                }
                if (d == null) {
                    return;
                }
                if (rewarded) {
                    if (fill) d.didCacheRewardedVideo(location);
                    else d.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.NO_AD_FOUND);
                } else {
                    if (fill) d.didCacheInterstitial(location);
                    else d.didFailToLoadInterstitial(location, CBError.CBImpressionError.NO_AD_FOUND);
                }
            }
        });
    }

    private static void show(final String location, final boolean rewarded) {
        main.post(new Runnable() {
            @Override
            public void run() {
                final Activity a = activity;
                synchronized (cached) {
                    if (a == null || !cached.remove((rewarded ? "rewarded:" : "interstitial:") + location)) {
                        return;
                    }
                }
                adnetwork.Placeholder.show(a.getApplicationContext(), new Runnable() {
                    @Override
                    public void run() {
                        if (rewarded) {
                            delegate.didCompleteRewardedVideo(location, 1);
                            delegate.didCloseRewardedVideo(location);
                            delegate.didDismissRewardedVideo(location);
                        } else {
                            delegate.didCloseInterstitial(location);
                            delegate.didDismissInterstitial(location);
                        }
                    }
                });
                if (rewarded) delegate.didDisplayRewardedVideo(location);
                else delegate.didDisplayInterstitial(location);
            }
        });
    }
}
