/*
 * Adapts the Mobfox SDK to AdProvider. loadAd merges caller and config params, filters on device
 * type, config validity, Activity and Android version, and applies GDPR and user data. It then
 * blocks the calling thread until an ad unit is ready. Interstitial and video specs poll a new
 * AdSessionHolder2 every 10 ms or, in native mode, wait on a queue filled by a main-thread task;
 * banners wait on a task posted to the device handler. The Activity is static and shared, and
 * setActivity pushes it to every live session. Failures return placeholder ads rather than
 * throwing.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import com.welrenex.android.configuration.AdSpec;
import com.mobfox.android.MobfoxSDK;
import com.mobfox.android.dmp.utils.DMPUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

public class MobfoxAdProvider implements AdProvider {

	public MobfoxAdProvider(final Context contxt,final DeviceInfo deviceInfo, final ConfigSupplier config,final ExecutorService welrenexThreadPool) {
		cacheManager = config;
		context = contxt;
		this.deviceInfo = deviceInfo;
        executor = welrenexThreadPool;
        Log.i("mbfx",String.valueOf(DMPUtils.class));
	}

    public static final Logger2 logger = LoggerFactory.getLogger(MobfoxAdProvider.class);

	public static boolean initialized;

	/**
	 * Sessions are held weakly so collected ones drop out; both setActivity and loadAd synchronize
	 * on the set itself before touching it.
	 */
	public static Set<WeakReference<AdSessionHolder2>> activeAds = new HashSet<WeakReference<AdSessionHolder2>>();

	public final ConfigSupplier cacheManager;

	/**
	 * Overwritten on every loadAd that passes validation, from the config's MOBFOX_HASH.
	 */
	public String mobfoxHash;

	/**
	 * Static, so one Activity serves all providers; setActivity, loadAd and loadNativeOrVideo read
	 * or write it under activityLock.
	 */
	public static Activity activity;
	
	public final static Object activityLock=new Object();

	public final DeviceInfo deviceInfo;

	public final ExecutorService executor;

	public static Logger2 getLogger() {
		return logger;
	}

	public static boolean isInitialized() {
		return initialized;
	}

	public static DeviceInfo getDeviceInfo(MobfoxAdProvider provider) {
		return provider.deviceInfo;
	}

	public static boolean setInitialized(boolean value) {
		initialized = value;
		return value;
	}

	public static String getMobfoxHash(MobfoxAdProvider provider) {
		return provider.mobfoxHash;
	}

	public static Activity getActivity() {
		return activity;
	}

	public static Context getContext(MobfoxAdProvider provider) {
		return provider.context;
	}

	/**
	 * Replaces the shared Activity and forwards it to each live session. With a null Activity,
	 * each session is paused instead. Cleared references are collected and removed after the loop,
	 * so the set is not changed while it is iterated. Locks are taken as class, activityLock, then
	 * activeAds; loadAd never holds two of these at once.
	 */
	public static synchronized void setActivity(Activity act) {
		synchronized(activityLock) {
			activity = act;
	


		synchronized (activeAds) {

			Set<WeakReference<AdSessionHolder2>> toRemove = new HashSet<WeakReference<AdSessionHolder2>>();

			for (WeakReference<AdSessionHolder2> activeAd : activeAds) {

				AdSessionHolder2 shown = activeAd.get();

				if (shown == null) {
					toRemove.add(activeAd);
					continue;
				}

				if (activity == null || shown == null) {

					logger.info("YuMe activity null");

					if (shown != null) {

						shown.onPause();

					}

				} else {

					shown.dispatchActivity(act);

				}

			}

			activeAds.removeAll(toRemove);
		}
		}
	}

	public final Context context;

	/**
	 * Splits a ';'-separated list of key=value pairs into a map. For example, "A=1;B=;C" gives
	 * {A=1}: B has no value and C has no '='. Text after a second '=' is dropped, so "K=a=b" maps
	 * K to a. A later duplicate key overwrites an earlier one. A null string throws.
	 */
	public static Map<String, String> parseParams(String params) {

		logger.debug("parsing params " + params);

		Map<String, String> toReturn = new HashMap<String, String>();

		String[] paramses = params.split(";");

		for (String param : paramses) {

			if (param.contains("=")) {

				// A segment with nothing after '=' has no second element and is skipped.
				String[] splitted = param.split("=");

				if (splitted.length < 2) {
					continue;
				}

				String key = splitted[0];
				String value = splitted[1];

				toReturn.put(key, value);

				logger.info("key = " + key);
				logger.info("value = " + value);

			}

		}

		return toReturn;
	}




	@Override
	public EmptyMarker3 loadAd(AdSpec adSpec, Map<String, String> params) {

		try {

		// Config params are parsed again on each load; the device, validity and hash checks read
		// only these, not the caller's params.
		Map<String, String> configParams = parseParams(cacheManager.getConfigSupplier().get().getParams());
			
		Map<String, String> combined = new HashMap<String, String>(params);

		// Config values win over caller values for the same key.
		combined.putAll(configParams);

		// IGNORE_ON_PHONE and IGNORE_ON_TABLET take effect only when exactly "true".
		if ("true".equals(configParams.get("IGNORE_ON_PHONE")) && !deviceInfo.isTablet()) {

			return new IgnoredOnPhoneAd(this);

		}

		if ("true".equals(configParams.get("IGNORE_ON_TABLET")) && deviceInfo.isTablet()) {

			return new IgnoredOnTabletAd(this);

		}

		if (!ConfigValidator.validate(configParams)) {
			return new InvalidConfigAd(this);
		}

		mobfoxHash = configParams.get("MOBFOX_HASH");
		logger.info("MOBFOX_HASH = " + mobfoxHash);

		String nativeModeParam = configParams.get("NATIVE_MODE");
		// Only a value parsing as true turns on native mode; a missing value or any other text
		// leaves it off.
		boolean nativeMode = nativeModeParam != null && Boolean.parseBoolean(nativeModeParam) ? true : false;

		Activity myActivity;

		logger.info("myActivity = " + activity);

		// The static Activity is copied once under the lock, and the rest of the load uses this
		// local copy.
		synchronized(activityLock) {

			myActivity = activity;
		}
		if (myActivity == null) {
			logger.warn("no activity set for ZPLAY");
			return new ComponentHolder(this);

		} else {

			String skip_versions_less_thanString = configParams.get("SKIP_VERSIONS_LESS_THAN");

			// The minimum API level defaults to 16. For example, SKIP_VERSIONS_LESS_THAN=21 on API
			// 19 returns VersionTooLowHolder. A non-numeric value throws and ends in ErrorAd.
			int skip_versions_less_than = Integer.parseInt(skip_versions_less_thanString == null ? "16" : skip_versions_less_thanString);

			if (Build.VERSION.SDK_INT < skip_versions_less_than) {

				return new VersionTooLowHolder(this);

			}

			// Platform init is posted to the UI thread, and the load continues without waiting for
			// it.
			initPlatform(myActivity,mobfoxHash);

			// GDPR flags come from the merged params; missing keys parse as false.
			boolean gdprConsentAvailable = Boolean.parseBoolean(combined.get("GDPR_CONSENT_AVAILABLE"));
			boolean gdprApplies = Boolean.parseBoolean(combined.get("GDPR_APPLIES"));

			applyGdprConsent(combined, gdprApplies, gdprConsentAvailable);

			// The rewarded cases fall through into the video and interstitial cases. Both
			// therefore share the session code below, and in native mode both return the native
			// load.
			switch (adSpec) {
			case REWARDED_VIDEO:
			case REWARDED_VIDEO_TABLET:
				if (nativeMode) {

                    return loadNativeOrVideo(combined);
                }
			case NATIVE:
			case VIDEO_TABLET:
			case VIDEO:
			case STATIC_INTERSTITIAL:

				if (nativeMode) {

					return loadNativeOrVideo(combined);
				}

				// One new holder per load. It is registered weakly so setActivity can reach it,
				// then destroyed, started and given the Activity, in that order.
				AdSessionHolder2 sessionizer = 
						new AdSessionHolder2(deviceInfo, context, mobfoxHash, combined, adSpec,executor);

				

				synchronized (activeAds) {

					activeAds.add(new WeakReference<AdSessionHolder2>(sessionizer));

				}

				sessionizer.destroySession();

				sessionizer.startSession();

				sessionizer.dispatchActivity(myActivity);

				new Stopwatch().start();

				// Polls every 10 ms until the session reports ready or loaded, or the sleep is
				// interrupted.
				while (true) {

					logger.info("Zplay  refresh while (true)");

					logger.info("Zplay  refresh sessionizer.isAdAvailable()");

					// isSessionReady is checked first and yields LoadFailedAd, so it wins when
					// both checks are true.
					if (sessionizer.isSessionReady()) {

						logger.info("Zplay refresh  sessionizer.failedLoad()");

						return new LoadFailedAd(this);

					}
					if (sessionizer.isSessionLoaded()) {
												
						FrameLayout contentViewHolder = new FrameLayout(context);

						logger.info("Zplay  refresh new FrameLayout(context)");

						StartingLogCallback onStart = new StartingLogCallback(this);

						logger.info("Zplay  refresh after onStart");
						
						
						
						// The loaded result pairs an empty FrameLayout wrapper with a copy of the
						// config params, event and close callbacks, and the session, stamped with
						// the current time.
						return new AdRequestWithLoader(System.currentTimeMillis(), onStart, new AdViewWrapper(deviceInfo, contentViewHolder),
								new HashMap<String, String>(configParams), new QlAdEventsListener(this), new ClosedCallback(this, sessionizer),
								sessionizer.getSession());

					}

					try {

						Thread.sleep(10L);

					} catch (InterruptedException ext1) {

						return new InterruptedAd(this);

					}
				}
			case STATIC_MREC:

				// Banner sizes are fixed: MREC is 300x250 and banner 320x50.
				return loadBanner(300, 250, combined);

			case STATIC_BANNER:

				return loadBanner(320, 50, combined);

			default:

				// Unlisted specs leave the switch and end in ErrorAd, the same as a thrown error.
				break;
			}


		}

	} catch (Throwable ex) {

		// Any Throwable, including bad numbers in params, is logged here and becomes ErrorAd.
		logger.warn("failed to load Zplay ad " + ex.getLocalizedMessage());
		logger.error("ERROR: " + ex.getMessage(), ex);
		

	}

	return new ErrorAd(this);
	}

	public final void initPlatform(final Activity activity,final String mobfoxHash) {
		
		logger.info("Zplay init");

		// Posts ActivityInitRunnable to the Activity's UI thread and returns without waiting for
		// it.
		activity.runOnUiThread(new ActivityInitRunnable(this,activity));
		
	}

	/**
	 * Posts a MobfoxBannerRequest to the device handler, then blocks until the MobfoxAdQueue holds
	 * a value. The posted task must fill the queue, since only that ends the wait. An interrupt
	 * returns InterstitialAdHolder2 instead.
	 */
	public final EmptyMarker3 loadBanner(int w, int h, Map<String, String> params) {

		final ObjectQueue<AdUnit> value = new MobfoxAdQueue(this);

		final ValueHolder<Boolean> timedOut = new ValueHolder<Boolean>();

		timedOut.push(false);

		Activity myActivity;

		myActivity = activity;

		if (myActivity == null) {

			logger.debug("activity null returning no ad");

			return new NoActivityBannerAd(this);

		}

		deviceInfo.getHandler().post(new MobfoxBannerRequest(this,params,w,h,value));

		// wait(20) releases the queue's monitor so the posted task can fill it. The timeout
		// rechecks the queue even if no notify arrives.
		synchronized (value) {

			while (value.getValue() == null) {

				try {
					value.wait(20);
				} catch (InterruptedException e) {

					timedOut.push(true);

					logger.warn("mobfox banner interrupted during refresh");

					return new InterstitialAdHolder2(this);
				}
			}

		}

		logger.info("mobfox banner returning ad unit " + value.getValue());

		return value.getValue();

	}

	/**
	 * Same blocking pattern as loadBanner. Here the task goes to a new SafeHandler on the main
	 * looper, carrying the Activity and the merged MOBFOX_HASH, and an interrupt returns
	 * InterruptedAd.
	 */
	public final EmptyMarker3 loadNativeOrVideo(Map<String, String> params) {

		final ObjectQueue<AdUnit> value = new MobfoxAdQueue(this);

		final ValueHolder<Boolean> timedOut = new ValueHolder<Boolean>();

		timedOut.push(false);

		Activity myActivity;

		synchronized(activityLock) {

			myActivity = activity;
		}

		if (myActivity == null) {

			logger.debug("activity null returning no ad");

			return new NoActivityAd(this);

		}

		String mHash = params.get("MOBFOX_HASH");

		new SafeHandler(Looper.getMainLooper()).post(new MobfoxNativeTask(this,params,myActivity,mHash,value));
		
		new Stopwatch().start();


		synchronized (value) {
			while(value.getValue() == null) {
				
				boolean timeOut = false;

				try {

					value.wait(20L);

				} catch (InterruptedException ex) {

					timeOut = true;

				}

				if (timeOut) {

					timedOut.push(true);
					logger.warn("Mobfox pushprovider Interrupted during refresh");
					return new InterruptedAd(this);
				}
			}
		}

		logger.info("mobfox returning ad unit " + value.getValue());
		
		return value.getValue();
		
	}

	/**
	 * Applies GDPR and user-data params to the Mobfox SDK and the stored IAB consent prefs. The
	 * consent and GDPR field names and the true and false values default to gdpr_consent, gdpr, 1
	 * and 0, and each can be overridden by its own param. Demographics, and coordinates when
	 * GPS_FOUND is "true", go to MobfoxSDK. A non-numeric coordinate throws out to loadAd's catch.
	 */
	public void applyGdprConsent(Map<String, String> params, boolean appliesGdpr, boolean hasGdprConsent) {

		String CONSENT_KEY_FIELD = "gdpr_consent";
		String GDPR_KEY_FIELD = "gdpr";
		String TRUE_VALUE = "1";
		String FALSE_VALUE = "0";

		if(params.containsKey("GDPR_CONSENT_KEY")) {

			CONSENT_KEY_FIELD = params.get("GDPR_CONSENT_KEY");
		}

		if(params.containsKey("GDPR_KEY")) {

			GDPR_KEY_FIELD = params.get("GDPR_KEY");
		}

		if(params.containsKey("TRUE_VALUE")) {

			TRUE_VALUE = params.get("TRUE_VALUE");
		}

		if(params.containsKey("FALSE_VALUE")) {

			FALSE_VALUE = params.get("FALSE_VALUE");
		}
		
        // DEMOGRAPHICS
        if (params.containsKey("USER_DATA_GENDER")) {
            MobfoxSDK.setDemoGender(params.get("USER_DATA_GENDER"));
        }

        // AGE
        if (params.containsKey("USER_DATA_AGE")) {
            MobfoxSDK.setDemoAge(params.get("USER_DATA_AGE"));
        }

        // LOCATION DATA
        if ("true".equals(params.get("GPS_FOUND"))) {

            if (params.containsKey("GPS_LAT")) {
                MobfoxSDK.setLatitude(Double.parseDouble(params.get("GPS_LAT")));
            }

            if (params.containsKey("GPS_LONG")) {
                MobfoxSDK.setLongitude(Double.parseDouble(params.get("GPS_LONG")));
            }

        }
		
		Activity act = activity;
		
		if(act != null) {
			
			// MobfoxGdprSetter runs later on the UI thread, so it is not ordered with the prefs
			// writes below.
			act.runOnUiThread(new MobfoxGdprSetter(this,appliesGdpr));

		}

		// When GDPR applies and the stored status is unknown, mark it enabled and write this
		// code's own consent JSON, then stop. With defaults, applies=true and consent=false, the
		// JSON holds gdpr_consent "0", gdpr "1" and welrenex_set "true".
		if (appliesGdpr && IabConsentPrefs.getSubjectToGdpr(context) == GdprStatus.CMPGDPRUnknown) {

            IabConsentPrefs.setSubjectToGdpr(context, GdprStatus.CMPGDPREnabled);

            try {


                JSONObject purposeIds = new JSONObject();

                purposeIds.put(CONSENT_KEY_FIELD, hasGdprConsent == true ? TRUE_VALUE : FALSE_VALUE);

                // GDPR SET
                purposeIds.put(GDPR_KEY_FIELD, appliesGdpr == false ? FALSE_VALUE : TRUE_VALUE);


                purposeIds.put("welrenex_set", "true");

                logger.info("consentStringWrite " + purposeIds.toString());

                IabConsentPrefs.setConsentString(context, purposeIds.toString());

                MobfoxSDK.setGDPRConsentString(purposeIds.toString());


            } catch (JSONException e) {
                logger.warn("JSON ERROR", e);

            }
            return;
        }



        // Otherwise the stored string is rewritten only when it is this code's own JSON, marked by
        // welrenex_set. Other consent strings are left as they are, and a non-JSON string is
        // caught and logged.
        String consentString = IabConsentPrefs.getConsentString(context);

        // Nothing stored, or only whitespace, means there is nothing to update.
        if (consentString == null || consentString.trim().isEmpty()) {

            return;

        }

        try {

            logger.info("consentString " + consentString);

            JSONObject existingConsentString = new JSONObject(consentString);

            if (existingConsentString.has("welrenex_set")) {

                // This path can also set the status to disabled. For example, with defaults,
                // applies=false and consent=true writes gdpr_consent "1" and gdpr "0".
                IabConsentPrefs.setSubjectToGdpr(context, appliesGdpr ? GdprStatus.CMPGDPREnabled : GdprStatus.CMPGDPRDisabled);

                JSONObject purposeIds = new JSONObject();

                purposeIds.put(CONSENT_KEY_FIELD, hasGdprConsent == true ? TRUE_VALUE : FALSE_VALUE);

                // GDPR SET
                purposeIds.put(GDPR_KEY_FIELD, appliesGdpr == false ? FALSE_VALUE : TRUE_VALUE);

                purposeIds.put("welrenex_set", "true");

                IabConsentPrefs.setConsentString(context, purposeIds.toString());
                MobfoxSDK.setGDPRConsentString(purposeIds.toString());

            }

        } catch (JSONException e) {

            logger.error("ERROR", e);

        }

    }
}
