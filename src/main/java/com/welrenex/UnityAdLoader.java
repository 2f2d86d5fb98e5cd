/*
 * Loads Unity Ads units for the AdProvider interface. loadAd parses key=value settings from the
 * configuration and rejects the load on device type, invalid config, missing ids or a low Android
 * API level. It then creates a UnitySessionizer, attaches the current activity, starts it and
 * blocks, polling every 10 ms, until the sessionizer fails or has an ad. Each outcome that
 * prevents showing returns its own AdUnit type, and any Throwable gives LoadErrorAd. Sessionizers
 * are tracked in a static set of weak references, so onActivityChanged can push a new or null
 * activity to every live one. The static activity is guarded by lock and the set by its own
 * monitor.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.FrameLayout;

import com.welrenex.android.configuration.AdSpec;
import com.unity3d.ads.UnityAds;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

public class UnityAdLoader implements AdProvider {
	public final static Logger2 log = LoggerFactory.getLogger(UnityAdLoader.class);

	/**
	 * Overwritten with the device's advertising id on each load that passes the setting checks.
	 */
	public String adId = null;
	public String placementId = null;
	/**
	 * Set to true when a load sees NATIVE_MODE as true. Nothing in this class sets it back to
	 * false.
	 */
	public boolean nativeMode = false;
	public final Context context;
	public final ConfigSupplier adConfig;
	public final DeviceInfo deviceInfo;
	public final ExecutorService executor;

	/**
	 * Weak references let unused sessionizers be garbage collected. Entries whose referent is gone
	 * are removed on the next onActivityChanged.
	 */
	public static Set<WeakReference<UnitySessionizer>> sessions = new HashSet<WeakReference<UnitySessionizer>>();

	public final static Object lock = new Object();

	public static Logger2 getLogger() {
		return log;
	}

	public UnityAdLoader(final Context context, final DeviceInfo deviceInfo, final ConfigSupplier adConfig,
			final ExecutorService executor) {
		this.adConfig = adConfig;
		this.context = context;
		this.deviceInfo = deviceInfo;
		this.executor = executor;
	}

	/**
	 * Last activity reported through onActivityChanged, shared by all loaders. It is read under
	 * lock when a new sessionizer is created.
	 */
	public static Activity activity;

	/**
	 * Locks the class, then lock, then sessions. loadAd takes sessions and lock one after the
	 * other, never nested, so the two paths cannot deadlock on these monitors.
	 */
	public synchronized static void onActivityChanged(Activity activity) {
		synchronized (lock) {
			UnityAdLoader.activity = activity;
			synchronized (sessions) {
				// Dead references are collected separately and removed after the loop, because
				// removing from a HashSet during for-each iteration throws
				// ConcurrentModificationException.
				Set<WeakReference<UnitySessionizer>> remove = new HashSet<WeakReference<UnitySessionizer>>();
				for (WeakReference<UnitySessionizer> sessionRef : sessions) {
					UnitySessionizer qp = sessionRef.get();
					if (qp == null) {
						remove.add(sessionRef);
					} else {
						if (activity != null && qp != null) {
							qp.attachActivity(activity);
						} else {
							log.debug("Unity activity null");
							if (qp != null) {
								qp.detachActivity();
							}
						}
					}
				}
				sessions.removeAll(remove);
			}
		}
	}

	/**
	 * Splits on ';' into pairs and splits each pair at '='. For example, "A=1;B=;C" gives {A=1,
	 * B=}, and C is dropped because it has no '='. The -1 limit keeps the empty value for "B=";
	 * without it, index 1 would not exist. Only index 1 is read, so "K=x=y" maps K to x. A later
	 * duplicate key overwrites an earlier one.
	 */
	public static Map<String, String> parseParams(final String arraysStr) {
		log.info("parsing params " + arraysStr);
		Map<String, String> parameters = new HashMap<String, String>();
		for (String keyvaluePair : arraysStr.split(";")) {
			if (keyvaluePair.contains("=")) {
				String[] keyvalue = keyvaluePair.split("=", -1);
				String key = keyvalue[0];
				String val = keyvalue[1];
				parameters.put(key, val);
				log.debug("key = " + key);
				log.debug("value = " + val);
			}
		}
		return parameters;
	}

	@Override
	public AdUnit loadAd(final AdSpec spec, final Map<String, String> extras) {
		try {
			// A supplier that returns anything other than AdConfig2 throws ClassCastException
			// here, which the outer catch turns into LoadErrorAd.
			AdConfig2 hasMarks = ((AdConfig2) adConfig.getConfigSupplier().get());
			String settings = hasMarks.getParams();
			Map<String, String> settingmap = parseParams(settings);
			// The phone and tablet filters need an exact, case-sensitive "true", unlike
			// UNITY_DEBUG_MODE below, which ignores case.
			if ("true".equals(settingmap.get("IGNORE_ON_PHONE"))) {
				if (!deviceInfo.isTablet()) {
					return new IgnoredOnPhoneAd(this);
				}
			}

			if ("true".equals(settingmap.get("IGNORE_ON_TABLET"))) {
				if (deviceInfo.isTablet()) {
					return new IgnoredOnTabletAd(this);
				}
			}

			if (!ConfigValidator.validate(settingmap)) {
				return new InvalidConfigAd(this);
			}

			// Debug mode is a global UnityAds setting, reapplied by every load.
			if ("true".equalsIgnoreCase(settingmap.get("UNITY_DEBUG_MODE"))) {
				UnityAds.setDebugMode(true);
			} else {
				UnityAds.setDebugMode(false);
			}
			final String gameid = settingmap.get("UNITY_GAMEID");

			final String placement;
			// UNITY_PLACEMENTID wins when both keys exist. If it is present but empty, the
			// placement is an empty string and there is no fallback.
			if (settingmap.containsKey("UNITY_PLACEMENTID")) {
				placement = settingmap.get("UNITY_PLACEMENTID");
			} else {
				placement = settingmap.get("UNITY_PLACEMENT_ID");
			}
			if (placement == null || gameid == null) {
				return new ContentRegistrarF(this);
			}
			String nativeSetting = settingmap.get("NATIVE_MODE");
			// parseBoolean accepts "true" in any case; any other value leaves nativeMode as it
			// was.
			if (nativeSetting != null && Boolean.parseBoolean(nativeSetting)) {
				nativeMode = true;
			}
			adId = deviceInfo.getAdvertisingId();
			log.debug("UNITY_PLACEMENT_ID = " + placement + " " + gameid);
			String skipversion = settingmap.get("SKIP_VERSIONS_LESS_THAN");
			// Defaults to 16. On API 15, for example, 15 < 16 returns DelegatingCallbackD. A
			// non-numeric value throws NumberFormatException, which ends as LoadErrorAd.
			if (skipversion == null) {
				skipversion = "16";
			}

			if (Build.VERSION.SDK_INT < Integer.parseInt(skipversion)) {
				return new DelegatingCallbackD(this);
			}
			final UnitySessionizer qp;
			log.debug("Unity refresh sessionizer == null");
			log.debug("activity = " + activity);
			qp = new UnitySessionizer(deviceInfo, context, gameid, placement, settingmap, spec, executor);
			synchronized (sessions) {
				// Registration happens before the activity is read under lock, so an activity
				// change made at any point afterwards still reaches this sessionizer.
				sessions.add(new WeakReference<UnitySessionizer>(qp));
			}

			synchronized (lock) {
				if (activity != null) {
					log.debug("Unity refresh  activity != null");
					qp.attachActivity(activity);
				}
			}
			// start is called before loadAd.
			qp.start();
			qp.loadAd();
			Stopwatch creationTimer = new Stopwatch();
			creationTimer.start();

			// poll until the session has either failed or has an ad ready
			while (true) {
				// There is no time limit. The loop exits only when the sessionizer reports a
				// failure or an available ad, or when the thread is interrupted, so the caller's
				// thread blocks for that whole time.
				log.debug("Unity  refresh while (true)");
				if (qp.hasFailedLoad()) {
					return new LoadFailedAd(this);
				}
				if (qp.isAdAvailable()) {
					break;
				}
				try {
					// An interrupt during the sleep ends the load with InterruptedAd.
					Thread.sleep(10L);
				} catch (InterruptedException e) {
					return new InterruptedAd(this);
				}
			}
			log.debug("Unity  refresh sessionizer.isAdAvailable()");

			// Checked again because a failure can be reported between the failure check and the
			// availability check inside the loop.
			if (qp.hasFailedLoad()) {
				log.debug("Unity refresh  sessionizer.failedLoad()");
				return new LoadFailedAd(this);
			}

			final FrameLayout layout = new FrameLayout(context);
			log.debug("Unity  refresh new FrameLayout(context)");
			final AdStartListener startListener = new AdStartListener(this);

			log.debug("Unity  refresh after onStart");

			// The unit gets the load time, a wrapper around an empty FrameLayout, a copy of the
			// parsed settings, and the sessionizer's own ad unit.
			return new ActivityAdController(System.currentTimeMillis(),
					startListener, new AdViewWrapper(deviceInfo, layout), new HashMap<String, String>(
							settingmap), new WCAdapter2(this), new UnityRefreshCallback(this, qp), qp.getAdUnit());
		} catch (Throwable e) {

			// Catching Throwable also covers Errors, so every failure in loadAd returns
			// LoadErrorAd instead of propagating.
			log.error("failed to load Unity ad " + e.getLocalizedMessage());
			log.error("ERROR: " + e.getMessage(), e);
			return new LoadErrorAd(this);
		}
	}
}
