/*
 * Builds native, video, rewarded and static interstitial ads from a semicolon-separated parameter
 * string. loadAd parses the string and applies phone and tablet skip flags, config validation, an
 * activity check and a minimum Android version. It then creates a session holder, registers it
 * weakly in a static set, starts it, and polls every 10 ms until the holder reports one of two
 * states. onActivityChanged keeps each live registered holder pointed at the current activity.
 * Each early exit returns its own result type, and any caught Throwable ends in a ResultHolder.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.FrameLayout;

import com.welrenex.android.configuration.AdSpec;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

public class ZplayAdProvider implements AdProvider {

    public static final Logger2 log = LoggerFactory.getLogger(ZplayAdProvider.class);
    public static boolean initialized;
    /**
     * Holders are held weakly, so registration alone does not keep them alive. Access synchronizes
     * on the set itself, and collected entries are removed in onActivityChanged.
     */
    public static Set<WeakReference<AdSessionHolder3>> activeSessions = new HashSet<WeakReference<AdSessionHolder3>>();
    /**
     * Guards currentActivity: onActivityChanged writes it and loadAd copies it under this lock.
     */
    public static final Object activityLock = new Object();
    public static Activity currentActivity;

    public final ConfigSupplier adSettingsSource;
    public final Context context;
    public final DeviceInfo deviceSettings;
    public final ExecutorService executor;
    /**
     * appKey and placementId are overwritten on every loadAd that passes validation, so the latest
     * call's values win for this instance.
     */
    public String placementId;
    public String appKey;

    public ZplayAdProvider(
            final Context context,
            final DeviceInfo deviceSettings,
            final ConfigSupplier adSettingsSource,
            final ExecutorService executor) {

        this.adSettingsSource = adSettingsSource;
        this.context = context;
        this.deviceSettings = deviceSettings;
        this.executor = executor;
    }

    public static Logger2 getLogger() {
        return log;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean setInitialized(final boolean initialized) {
        ZplayAdProvider.initialized = initialized;
        return initialized;
    }

    public static String getAppKey(final ZplayAdProvider provider) {
        return provider.appKey;
    }

    public static Context getContext(final ZplayAdProvider provider) {
        return provider.context;
    }

    /**
     * Locks are taken in the order class monitor, activityLock, then activeSessions. loadAd holds
     * activityLock and activeSessions only one at a time, never nested, so it cannot invert this
     * order.
     */
    public static synchronized void onActivityChanged(final Activity currentActivity) {

        synchronized (ZplayAdProvider.activityLock) {
            ZplayAdProvider.currentActivity = currentActivity;
            synchronized (activeSessions) {

                // Dead references go into a separate set and are removed after the loop, because
                // removing from a HashSet during for-each iteration throws
                // ConcurrentModificationException.
                Set<WeakReference<AdSessionHolder3>> toBeCleared = new HashSet<WeakReference<AdSessionHolder3>>();
                for (WeakReference<AdSessionHolder3> weak : activeSessions) {
                    AdSessionHolder3 sessionHolder = weak.get();
                    if (sessionHolder == null) {
                        toBeCleared.add(weak);
                    } else if (currentActivity != null && sessionHolder != null) {
                        sessionHolder.attachActivity(currentActivity);
                    } else {
                        log.debug("YuMe activity null");
                        if (sessionHolder != null) {
                            sessionHolder.clearActivity();
                        }
                    }
                }

                activeSessions.removeAll(toBeCleared);
            }
        }
    }
    /**
     * Parses key=value pairs separated by ";". For example, "A=1;B=x=y;C" yields A→1 and B→x,
     * because only the first two pieces of each part are used and parts without "=" are skipped. A
     * repeated key keeps its last value, and a null string throws into loadAd's catch.
     */
    public static Map<String, String> parseParams(String params) {
        log.info("parsing params " + params);

        Map<String, String> result = new HashMap<String, String>();

        for (String part : params.split(";")) {
            if (
                            part.contains("=")
            ) {
                // The limit -1 keeps trailing empty strings, so "K=" yields ["K", ""] and maps K
                // to an empty value instead of throwing on keyValue[1].
                String[] keyValue = part.split("=", -1);
                String key = keyValue[0];
                String value = keyValue[1];

                result.put(key, value);
                log.debug("key = " + key);
                log.debug("value = " + value);
            }
        }

        return result;
    }
    @Override
    public EmptyMarker3 loadAd(final AdSpec spec, final Map<String, String> tracking) {
        try {
            Map<String, String> params = parseParams(adSettingsSource.getConfigSupplier().get().getParams());
            // The skip flags match only the exact string "true". IGNORE_ON_PHONE applies to
            // non-tablets and IGNORE_ON_TABLET to tablets.
            if ("true".equals(params.get("IGNORE_ON_PHONE")) && !deviceSettings.isTablet()) {
                return new BannerAdapterWrapper(this);
            } else if ("true".equals(params.get("IGNORE_ON_TABLET")) && deviceSettings.isTablet()) {
                return new AdRequestWrapper(this);
            } else {
                // Validation runs before appKey and placementId are stored, so an invalid config
                // leaves the values from the previous load in place.
                if (!ConfigValidator.isValid(params)) {
                    return new InvalidConfigAd(this);
                }

                appKey = params.get("ZPLAY_APP_KEY");
                placementId = params.get("ZPLAY_PLACEMENT_ID");

                log.debug("ZPLAY_APP_KEY = " + appKey);
                log.debug("ZPLAY_PLACEMENT_ID = " + placementId);

                Activity myActivity;

                log.debug("myActivity = " + currentActivity);

                // currentActivity is copied once under the lock, so a concurrent onActivityChanged
                // cannot change which activity this load uses.
                synchronized (activityLock) {
                    myActivity = currentActivity;
                }

                if (myActivity == null) {
                    log.warn("no activity set for ZPLAY");
                    return new NoActivityAd(this);
                } else {
                    // Init is posted to the activity's UI thread and not awaited, so when loadAd
                    // runs off that thread, init can still be pending as the session starts.
                    initZplay(myActivity, appKey);
                }

                // The minimum API level defaults to 16. For example, SKIP_VERSIONS_LESS_THAN=21 on
                // a device with SDK_INT 19 returns VersionUnsupportedAd. A non-numeric value makes
                // parseInt throw, which ends in the ResultHolder below.
                String minVersionStr = params.get("SKIP_VERSIONS_LESS_THAN");
                if (minVersionStr == null) {
                    minVersionStr = "16";
                }

                int minVersion = Integer.parseInt(minVersionStr);

                if (Build.VERSION.SDK_INT < minVersion) {
                    return new VersionUnsupportedAd(this);
                }

                AdSessionHolder3 sessionHolder = null;
                // Only the six listed specs create a session; any other spec breaks out and ends
                // with a ResultHolder.
                switch(spec){

                    case NATIVE:
                    case REWARDED_VIDEO:
                    case REWARDED_VIDEO_TABLET:
                    case VIDEO:
                    case VIDEO_TABLET:
                    case STATIC_INTERSTITIAL:

                        sessionHolder= new AdSessionHolder3(
                                deviceSettings, context, appKey, placementId, params, spec, executor
                        );

                        // Registration happens before the session starts, so activity changes
                        // during startup already reach this holder.
                        synchronized (activeSessions) {
                            activeSessions.add(new WeakReference<AdSessionHolder3>(sessionHolder));
                        }

                        sessionHolder.closeSession();

                        sessionHolder.startSession();
                        sessionHolder.attachActivity(myActivity);

                        new Stopwatch().start();

                        // poll the session until it either fails or has an ad to show
                        while (true) {
                            log.debug("Zplay  refresh while (true)");
                            log.debug("Zplay  refresh sessionizer.isAdAvailable()");
                            if (sessionHolder.isAdReady()) {
                                log.debug("Zplay refresh  sessionizer.failedLoad()");
                                return new LoadFailedAd(this);
                            }
                            // The returned ad gets a new FrameLayout wrapper, its own copy of the
                            // params map, callback and refresh objects bound to this provider, and
                            // the holder's session.
                            if (sessionHolder.isShowing()) {
                                FrameLayout frame = new FrameLayout(context);
                                log.debug("Zplay  refresh new FrameLayout(context)");
                                ZplayStartCallback startCallBack = new ZplayStartCallback(this);
                                log.debug("Zplay  refresh after onStart");
                                return new ZplayAd(System.currentTimeMillis(),
                                        startCallBack,
                                        new AdViewWrapper(deviceSettings, frame),
                                        new HashMap<String, String>(params),
                                        new ZplayCallback(this),
                                        new SessionizerRefreshTask(this, sessionHolder),
                                        sessionHolder.getSession()
                                );
                            }
                            // Each pass sleeps 10 ms with no overall time limit, so the calling
                            // thread blocks until a state is reached. An interrupt ends the wait
                            // with InterruptedAd.
                            try {
                                Thread.sleep(10);
                            } catch (InterruptedException e) {
                                return new InterruptedAd(this);
                            }
                        }

                    default:
                        break;
                }

            }

        } catch (Throwable t) {
            // Catching Throwable keeps any failure, including parse errors and Errors, inside
            // loadAd; the caller gets a ResultHolder instead.
            log.warn("failed to load Zplay ad " + t.getLocalizedMessage());
            log.error("ERROR: " + t.getMessage(), t);
        }

        return new ResultHolder(this);
    }

    /**
     * Posts a PlayableAdsInitTask for this provider to the activity's UI thread and returns
     * without waiting when called from another thread.
     */
    public final void initZplay(Activity myActivity, final String appid) {
        log.debug("Zplay init");
        myActivity.runOnUiThread(new PlayableAdsInitTask(this));
    }
}
