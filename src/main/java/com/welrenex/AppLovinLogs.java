/*
 * Loads AppLovin ads for the ad framework. loadAd reads the provider's configured parameter string
 * and returns a placeholder ad unit for each skip or error case. Otherwise it creates a
 * SessionManager, registers it for activity updates, and blocks while polling that manager's
 * session until an ad is ready. A static current activity set through setActivity is shared by
 * every instance and pushed to each live registered manager. The SDK start runnable is submitted
 * under the static sdkStarted flag, which this class only ever sets to true.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.FrameLayout;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.welrenex.android.configuration.AdSpec;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

public class AppLovinLogs implements AdProvider {
    public static final Logger2 log = LoggerFactory.getLogger(AppLovinLogs.class);
    /**
     * Weak references to the SessionManagers created by loadAd, so setActivity can reach live
     * managers without keeping collected ones alive. Access is guarded by synchronizing on the set
     * itself.
     */
    public static Set<WeakReference<SessionManager>> listeners = new HashSet<WeakReference<SessionManager>>();
    /**
     * Becomes true once the SDK start runnable has been submitted; it is read and written under
     * activityLock.
     */
    public static boolean sdkStarted = false;

    public AppLovinLogs(final Context context, final DeviceInfo adHost, final ConfigSupplier callback) {
        this.callback = callback;
        this.context = context;
        this.adHost = adHost;
    }

    public final Context context;
    public final DeviceInfo adHost;
    
    public final ConfigSupplier callback;
    public String appInfo = null;
    public String sdkKey;
    public String zoneId = null;
    /**
     * The latest activity passed to setActivity, shared by all instances. loadAd starts a session
     * only while this is non-null.
     */
    public static Activity currentActivity = null;
    public static final Object activityLock = new Object();

    public static Logger2 getLog() {
        return log;
    }

    /**
     * Records the activity for later loads and forwards it to each registered manager; a null
     * activity detaches the managers instead. Locks are taken in this order: class, then
     * activityLock, then listeners.
     */
    public synchronized static void setActivity(Activity activity) {
        synchronized (activityLock) {
            currentActivity = activity;
            synchronized (listeners) {
                Set<WeakReference<SessionManager>> removeme = new HashSet<WeakReference<SessionManager>>();
                for (WeakReference<SessionManager> sessionManagerWeakReference : listeners) {
                    SessionManager l = sessionManagerWeakReference.get();
                    if (l == null) {
                        // References whose manager has been collected are gathered here and
                        // removed after the loop, because removing from the HashSet while
                        // iterating it would throw ConcurrentModificationException.
                        removeme.add(sessionManagerWeakReference);
                        continue;
                    }
                    if (activity != null && l != null) {
                        l.setActivity(activity);
                    } else {
                        log.debug("AppLovin activity null");
                        if (l != null) {
                            l.detachActivity();
                        }
                    }
                }
                listeners.removeAll(removeme);
            }
        }

    }

    /**
     * Splits on ';' and keeps only entries containing '='. The -1 limit keeps an empty value after
     * a trailing '='. For "A=1;B=;C" the result is {A=1, B=""} and C is dropped. For "K=x=y" only
     * "x" becomes K's value. A null input throws NullPointerException, which loadAd's catch turns
     * into a NativeAdHolder.
     */
    public static Map<String, String> parseParams(final String params) {
        log.verbose("parsing params " + params);
        Map<String, String> result = new HashMap<String, String>();
        String[] ps = params.split(";");
        for (String p : ps) {
            if (p.contains("=")) {
                final String[] keyValuePair = p.split("=", -1);
                String key = keyValuePair[0];
                String value = keyValuePair[1];
                result.put(key, value);
                log.debug("key = " + key);
                log.debug("value = " + value);
            }
        }
        return result;
    }

    @Override
    public AdUnit loadAd(AdSpec adSpec, Map<String, String> params) {
        try {
            // A missing flag parses as false, so an absent GDPR_APPLIES makes applyGdprConsent
            // report consent as granted.
            final boolean gdprConsentAvailable = Boolean.parseBoolean(params.get("GDPR_CONSENT_AVAILABLE"));
            applyGdprConsent(Boolean.parseBoolean(params.get("GDPR_APPLIES")), gdprConsentAvailable);

            // Provider options come from the config supplier's parameter string, not from the
            // per-request params map. The cast requires the supplied config to be an AdConfig2.
            Map<String, String> cparams = parseParams(((AdConfig2) callback.getConfigSupplier().get()).getParams());

            final String ignoreOnPhones = cparams.get("IGNORE_ON_PHONE");
            // The device-class filters run before validation, so a phone or tablet exclusion
            // returns its placeholder even when the rest of the config is invalid.
            if ("true".equals(ignoreOnPhones) && !adHost.isTablet()) {
                return new IgnoredOnPhoneAd(this);
            }
            final String ignoreOnTablets = cparams.get("IGNORE_ON_TABLET");
            if ("true".equals(ignoreOnTablets) && adHost.isTablet()) {
                return new IgnoredOnTabletAd(this);
            }

            if (!ConfigValidator.validate(cparams)) {
                return new InvalidConfigAd(this);
            }

            sdkKey = cparams.get("APPLOVIN_SDK_KEY");
            zoneId = cparams.get("APPLOVIN_ZONE_ID");
            final String value = cparams.get("NATIVE_MODE");
            final boolean nativeMode = value != null && Boolean.parseBoolean(value);
            final String dontCheckLoadedParam = cparams.get("DONT_CHECK_LOADED");
            // DONT_CHECK_LOADED defaults to true when absent; only an explicit value other than a
            // case-insensitive "true" turns it off before it is passed to SessionManager.
            final boolean loadedVal = dontCheckLoadedParam != null ? Boolean.parseBoolean(dontCheckLoadedParam) : true;

            final String startMuted = cparams.get("START_MUTED");
            final boolean startMutedBool = startMuted != null ? Boolean.parseBoolean(startMuted) : false;
            // An absent START_MUTED turns muting off rather than leaving the previous SDK setting
            // in place.
            AppLovinSdk.getInstance(context).getSettings().setMuted(startMutedBool);

            appInfo = adHost.getApplicationName();

            log.debug("APPLOVIN_SDK_KEY = " + sdkKey);
            log.debug("APPLOVIN_ZONE_ID = " + zoneId);
            log.debug("NATIVE_MODE = " + nativeMode);

            final String skipVersions = cparams.get("SKIP_VERSIONS_LESS_THAN");
            // Without SKIP_VERSIONS_LESS_THAN the threshold is 16, so a device on API 15 gets a
            // SkippedVersionAdHolder. A non-numeric value throws NumberFormatException and ends in
            // the catch below.
            final String skipVersionsLessThan = skipVersions != null ? skipVersions : "16";
            if (Build.VERSION.SDK_INT < Integer.parseInt(skipVersionsLessThan)) {
                return new SkippedVersionAdHolder(this);
            }

            SessionManager sm = null;
            log.debug("AppLovin refresh sessionizer == null");
            log.debug("activity = " + currentActivity);
            // Each load builds a new manager and registers it only weakly, so the static set does
            // not keep it alive on its own.
            sm = new SessionManager(adHost, context, sdkKey, zoneId, cparams, adSpec, loadedVal);

            synchronized (listeners) {
                listeners.add(new WeakReference<SessionManager>(sm));
            }

            // The static field is read once into a local, so the checks below keep one value even
            // if setActivity changes the field in the meantime.
            final Activity activity = currentActivity;
            if (activity != null) {


                synchronized (activityLock) {
                    // The flag is set under activityLock before the runnable is submitted, so only
                    // the first load that has an activity starts the SDK on its own single-thread
                    // executor.
                    if (!sdkStarted) {
                        sdkStarted = true;
                        Executors.newSingleThreadExecutor().execute(new SdkStartRunnable(this, activity));
                    }
                }
                log.debug("AppLovin refresh  activity != null");
                sm.setActivity(activity);
                sm.clearSession();
                // al is read only after startSession, so it takes whatever session the manager
                // holds at that point.
                sm.startSession();
                AppLovinAdSession al = sm.session;
                new Stopwatch().start();
                // Poll the session every 10 ms until it has failed or has an ad available
                while (true) {
                    log.debug("AppLovin  refresh while (true)");
                    if (al != null) {
                        if(al.isRewardGranted()){
                            return new NativeAdAdapter(this);
                        }
                    }
                    if (al != null && al.isReady()) {
                        log.debug("AppLovin  refresh sessionizer.isAdAvailable() " + adSpec);

                        // Once the session is ready, native mode returns the session's native
                        // unit. Banner and MREC specs return the session's banner, or a
                        // NoBannerAdHolder if it yields none. Other specs are wrapped as an
                        // AppLovinAd.
                        if (nativeMode) {
                             return al.showNative();
                        } else if (adSpec == AdSpec.STATIC_BANNER || adSpec == AdSpec.STATIC_MREC) {
                            log.debug("AppLovin  refresh sessionizer.isAdAvailable() " + adSpec);
                            AdUnit welrenexAdUnit = al.showBanner();
                            if (welrenexAdUnit == null) {
                                return new NoBannerAdHolder(this);
                            } else {
                                return welrenexAdUnit;
                            }
                            
                            
                        } else if (al.isRewardGranted()) {
                            log.debug("AppLovin refresh  sessionizer.failedLoad()");
                            return new LoadFailedAd(this);
                        } else {
                            final FrameLayout view = new FrameLayout(context);
                            log.debug("AppLovin  refresh new FrameLayout(context)");
                            final ResultNoopCallback listener = new ResultNoopCallback(al);
                            log.debug("AppLovin  refresh after onStart");
                            // The wrapped ad carries the current time as its load time, an empty
                            // FrameLayout as its view, a copy of cparams, a no-op lifecycle
                            // listener and a refresh callback bound to this session.
                            return new AppLovinAd(System.currentTimeMillis(), listener, new AdViewWrapper(adHost, view), new HashMap<String, String>(cparams), new NoOpLifecycleListener(this), new AppLovinRefreshCallback(this,al), al);
                        }
                    }
                    try {
                        // The loop has no time limit, so loadAd blocks its caller until the
                        // session settles; an interrupt during the wait ends the load with an
                        // InterruptedAd.
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        return new InterruptedAd(this);
                    }
                }
            } else {
                log.debug("no activity attached, returning no ad");
                // The manager stays registered, so a later setActivity call still reaches it, but
                // this load returns a SessionBridge without starting a session.
                return new SessionBridge(this);
            }
        } catch (Throwable t) {
            log.info("failed to load AppLovin ad " + t.getLocalizedMessage());
            log.error("ERROR: " + t.getMessage(), t);
            return new NativeAdHolder(this);
        }
    }

    /**
     * When GDPR applies, the recorded consent is the caller's flag; when it does not, consent is
     * always recorded as granted.
     */
    public final void applyGdprConsent(final boolean appliedGdprConsent, final boolean gdprConsentAvailble){
        if(appliedGdprConsent){
            AppLovinPrivacySettings.setHasUserConsent(gdprConsentAvailble,context);
        } else {
            AppLovinPrivacySettings.setHasUserConsent(true,context);
        }

    }
}
