/*
 * Builds Vungle-backed ads from the current config's semicolon-separated parameters and keeps each
 * started request tied to the current activity. loadAd first passes the GDPR flags from
 * locationData to the Vungle SDK and checks the device and config. It then creates and starts a
 * VungleAdRequest, records it weakly in the static liveAds set and attaches the current activity.
 * For the listed specs it polls every 10 ms until the request loads or fails. setActivity later
 * pushes a new activity, or a detach, to every live request. Any throwable ends in ErrorAd.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.welrenex.android.configuration.AdSpec;
import com.vungle.warren.Vungle;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class VungleAdFactory implements AdProvider {
	public static final Logger2 logger = LoggerFactory
			.getLogger(VungleAdFactory.class);

	public final ConfigSupplier configSource;
	public final Context context;
	public static Activity currentActivity;

	public final DeviceInfo deviceInfo;

	public static Set<WeakReference<VungleAdRequest>> liveAds = new HashSet<WeakReference<VungleAdRequest>>();

	public static final Object activityLock = new Object();

	public static Logger2 getLogger() {
		return logger;
	}

	/**
	 * Acts only when GDPR applies and the SDK is already initialized; otherwise nothing is sent. A
	 * missing consent message version is sent as "1.0.0".
	 */
	public static void updateVungleConsent(boolean consentAvailable, boolean gdpr){
		if(gdpr){
			if(Vungle.isInitialized()){
				String consentMessageVersion = Vungle.getConsentMessageVersion();
				if (consentMessageVersion == null) {
					consentMessageVersion = "1.0.0";
				}
				if (consentAvailable) {
					Vungle.updateConsentStatus(Vungle.Consent.OPTED_IN, consentMessageVersion);
				} else {
					Vungle.updateConsentStatus(Vungle.Consent.OPTED_OUT, consentMessageVersion);
				}
			}
		}
	}

	public VungleAdFactory(final Context context, DeviceInfo deviceInfo,
			final ConfigSupplier configSource) {

		this.configSource = configSource;
		this.context = context;
		this.deviceInfo = deviceInfo;

	}

	/**
	 * Locks are taken in this order: the class monitor, then activityLock, then liveAds. loadAd
	 * takes liveAds and activityLock one after the other, never nested.
	 */
	public static synchronized void setActivity(Activity activity) {

		synchronized (activityLock) {
			currentActivity = activity;

			synchronized (liveAds) {

				Set<WeakReference<VungleAdRequest>> tasks = new HashSet<>();
				for (WeakReference<VungleAdRequest> sa : liveAds) {
					VungleAdRequest sar = sa.get();

					// Cleared references are collected here and removed after the walk, because
					// removing during the for-each loop would throw
					// ConcurrentModificationException.
					if (sar == null) {
						tasks.add(sa);
					} else {
						// A null activity detaches each live request instead of attaching it.
						if (activity != null && sar != null) {
							sar.attachActivity(activity);
						} else {
							logger.debug("YuMe activity null");
							if (sar != null) {
								sar.detachActivity();
							}
						}
					}
				}
				liveAds.removeAll(tasks);
			}
		}
	}

	@Override
	public EmptyMarker3 loadAd(final AdSpec spec,
			final Map<String, String> locationData) {

		try {
			// Boolean.parseBoolean turns a missing key into false, so without GDPR_APPLIES no
			// consent update is made. A null locationData map throws and ends in ErrorAd.
			boolean gdprConsent = Boolean.parseBoolean(locationData.get("GDPR_CONSENT_AVAILABLE"));
			boolean gdpr = Boolean.parseBoolean(locationData.get("GDPR_APPLIES"));
			
			setGdprConsent(gdpr, gdprConsent);

			final Map<String, String> data = parseParams(((AdConfig2) configSource.getConfigSupplier().get()).getParams());
			boolean ignorePhone = "true".equals(data.get("IGNORE_ON_PHONE"));
			boolean ignoreTablet = "true".equals(data.get("IGNORE_ON_TABLET"));

			if (ignorePhone && !deviceInfo.isTablet()) {
				return new IgnoredOnPhoneAd(this);
			}
			if (ignoreTablet && deviceInfo.isTablet()) {
				return new StaticAdHolder(this);
			}
			if (!ConfigValidator.isValid(data)) {
				return new InvalidConfigAd(this);
			}

			logger.debug("vungle refreshable starting");

			final String appId;
			final String placementId;

			appId = data.get("VUNGLE_APP_ID");

			placementId = data.get("VUNGLE_PLACEMENT_ID");

			// Only the app id is required, and a missing placement id is passed on as null.
			if (appId == null) {
				logger.debug("no ZONE_ID or APP_ID " + appId);
				return new MissingAppIdAd(this);
			}

			String nm = (String) data.get("NATIVE_MODE");

			// NATIVE_MODE=true makes the listed specs return a VungleAdHandle at once, without
			// waiting on the request.
			boolean natMode = nm != null ? Boolean.parseBoolean(nm) : false;

			logger.debug("vungle VUNGLE_APP_ID VUNGLE_PLACEMENT_ID " + appId + " "
					+ placementId + "");

			VungleAdRequest sar = new VungleAdRequest(context, appId, placementId, false, data, gdpr, gdprConsent);

			synchronized (liveAds) {
				liveAds.add(new WeakReference<VungleAdRequest>(sar));

			}

			// The request is initialized and started before the activity is attached and before
			// the spec is checked, so every spec that passes the config checks starts a request.
			sar.initialize();
			sar.requestAd();
			synchronized (activityLock) {
				if (currentActivity != null) {
					sar.attachActivity(currentActivity);
				}
			}

			Stopwatch sw = new Stopwatch();
			sw.start();

			switch (spec) {
			case REWARDED_VIDEO_TABLET:
			case VIDEO:
			case STATIC_INTERSTITIAL:
			case NATIVE:
			case REWARDED_VIDEO:
				if (natMode) {
					return new VungleAdHandle(this);
				}

				// poll until the request has either loaded or failed
				while (!sar.isFailed()) {

					if (sar.isLoaded()) {

						logger.debug("vungle ad loaded triggered");

						final FrameLayout layout = new FrameLayout(context);

						VungleLifecycleCallbacks lcb = new VungleLifecycleCallbacks(this);
						final VungleAdLoader trackable = sar.getAd();

						return new AdInstanceWithState(
								System.currentTimeMillis(),lcb, new AdViewWrapper(deviceInfo, layout),
							new HashMap<String, String>(data), new AdViewCallbacksB(this),
								new ActivityPauseCallback(this, trackable), trackable
						);


					}

					try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
						logger.debug("vungle interrupted triggered");
						return new InterruptedAd(this);
					}
				}
				logger.debug("vungle ad failed triggered");
				return new LoadFailedAd(this);

			}

			// Specs outside the list, such as VIDEO_TABLET, get this handle after their request
			// has been started.
			return new VungleAdFactoryHandle(this);
		} catch (Throwable x) {
			logger.error("ERROR:", x);
			return new ErrorAd(this);
		}

	}

	public static void setGdprConsent(boolean gdpr, boolean gdprConsent){
		updateVungleConsent(gdprConsent, gdpr);

	}

	/**
	 * Works the same way as the Tapjoy parser. For "K=v;bad;E=" the result is K→v and E→"", and
	 * pieces without "=" are skipped. Text after a second "=" is dropped, a later duplicate key
	 * wins, and a null string throws.
	 */
	public static Map<String, String> parseParams(String params) {
		logger.error("parsing params " + params);
		Map<String, String> retval = new HashMap<String, String>();
		for (String s : params.split(";")) {
			if (!s.contains("=")) {
				continue;
			}
			String[] bits = s.split("=", -1);
			String key = bits[0];
			String val = bits[1];
			retval.put(key, val);
			logger.debug("key = " + key);
			logger.debug("value = " + val);
		}
		return retval;
	}

}
