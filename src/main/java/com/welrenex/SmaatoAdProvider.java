/*
 * Builds Smaato ad units and blocks the calling thread while doing so. loadAd reads the config
 * params, applies the phone and tablet filters, GDPR consent and validation, pauses, and then
 * branches by AdSpec: interstitial specs either poll an InterstitialWrapper or, in native mode,
 * use loadInterstitialAd, while banner specs use loadBannerAd. Both helpers post SDK work to a
 * handler and wait on an ObjectQueue until that work fills it. The static currentActivity, guarded
 * by lock, and the weakly held activeSessions tie loads to the activity given to setActivity.
 * Failures return placeholder AdUnits named by their reason instead of null.
 */
package com.welrenex;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;

import com.welrenex.android.configuration.AdSpec;
import com.smaato.soma.SOMA;
import com.smaato.soma.internal.requests.settings.UserSettings;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class SmaatoAdProvider implements AdProvider, AdEventBus {
	public final static Logger2 log = LoggerFactory.getLogger(SmaatoAdProvider.class);

	public static Logger2 getLog() {
		return log;
	}

	public final ConfigSupplier configSource;

	public final Context context;

	public final DeviceInfo environment;

	public SmaatoAdProvider(final Context context, final DeviceInfo environment, final ConfigSupplier configSource) {
		this.configSource = configSource;
		this.context = context;
		this.environment = environment;
	}

	public static DeviceInfo getEnvironment(SmaatoAdProvider provider) {
		return provider.environment;
	}

	public static Context getContext(SmaatoAdProvider provider) {
		return provider.context;
	}

	/**
	 * Weak references let wrappers be collected once nothing else holds them, and setActivity
	 * prunes the cleared entries; access is synchronized on the set itself.
	 */
	public static Set<WeakReference<InterstitialWrapper>> activeSessions = new HashSet<WeakReference<InterstitialWrapper>>();

	/**
	 * Written only by setActivity under lock; loadAd and loadInterstitialAd copy it to a local
	 * under lock before use.
	 */
	public static Activity currentActivity;

	public static final Object lock = new Object();

	/**
	 * Locks are taken as the class monitor, then lock, then activeSessions. A null activity clears
	 * each live wrapper's activity, and a non-null one resumes each wrapper with it.
	 */
	public synchronized static void setActivity(Activity activity) {
		synchronized (lock) {
			currentActivity = activity;
			synchronized (activeSessions) {
				// Cleared references are gathered here and removed after the loop, because
				// removing from activeSessions while iterating it would throw
				// ConcurrentModificationException.
				Set<WeakReference<InterstitialWrapper>> goodbye = new HashSet<WeakReference<InterstitialWrapper>>();
				for (WeakReference<InterstitialWrapper> aci : activeSessions) {
					InterstitialWrapper alive = aci.get();
					if (alive == null) {
						goodbye.add(aci);
					} else {
						if (activity == null || alive == null) {
							log.info("YuMe activity null");
							if (alive != null) {

								alive.clearActivity();
							}
						} else {
							alive.onResume(activity);
						}
					}
				}
				activeSessions.removeAll(goodbye);
			}
		}
	}

	/**
	 * Splits on ';' and keeps only the pieces that contain '=', taking the first two parts of
	 * each. For example, "A=1;B;C=x=y;D=" gives {A=1, C=x, D=""}. The -1 limit keeps the trailing
	 * empty part, so k_v[1] exists for "D=". A repeated key keeps its last value.
	 */
	public static Map<String, String> parseParams(String paramString) {
		log.debug("parsing params " + paramString);
		Map<String, String> ret = new HashMap<String, String>();
		for (String s : paramString.split(";")) {
			if (s.contains("=")) {
				String[] k_v = s.split("=", -1);
				String key = k_v[0];
				String value = k_v[1];
				ret.put(key, value);
				log.info("key = " + key);
				log.info("value = " + value);
			}
		}
		return ret;
	}

	@Override
	public AdUnit loadAd(final AdSpec adSpec, final Map<String, String> requestParams) {
		try {
			// A missing key gives null, which parseBoolean turns into false.
			boolean gdprConsentAvailable = Boolean.parseBoolean(requestParams.get("GDPR_CONSENT_AVAILABLE"));
			boolean gdprApplies = Boolean.parseBoolean(requestParams.get("GDPR_APPLIES"));

			log.info("smaato refresh");
			AdConfig2 config = configSource.getConfigSupplier().get();
			Map<String, String> params = parseParams(config.getParams());
			// onlyTablet is true on a device that is not a tablet, so IGNORE_ON_PHONE applies to
			// phones and IGNORE_ON_TABLET to tablets.
			boolean onlyTablet = !environment.isTablet();

			if ("true".equals(params.get("IGNORE_ON_PHONE")) && onlyTablet) {
				return new ConfigHolder4(this);
			}

			if ("true".equals(params.get("IGNORE_ON_TABLET")) && (!onlyTablet)) {
				return new AdSourceWrapper(this);
			}

			// Consent is stored before validation, so it is written even when the config is then
			// rejected.
			applyGdprConsent(params, gdprApplies, gdprConsentAvailable);

			if (!ConfigValidator.validate(params)) {
				return new AdAssetWrapper(this);
			}

			String zid = params.get("SMAATO_ADSPACE");
			String appId = params.get("SMAATO_PUBLISHER");

			if (zid == null || appId == null) {
				log.info("no ZONE_ID or APP_ID " + appId + " " + zid);
				return new MissingAppIdAd(this);
			}

			boolean nativeMode = false;
			if (params.containsKey("NATIVE_MODE")) {
				nativeMode = Boolean.parseBoolean(params.get("NATIVE_MODE"));
			}

			Activity ca;
			synchronized (lock) {
				ca = currentActivity;
			}
			if (ca == null) {
				log.info("activity null 1");
				return new NoActivityAd(this);
			}
			// The default pause is 500 ms. SMAATO_SLEEP_TIME overrides it in milliseconds, and
			// "skip" in any case returns at once. A non-numeric value makes parseLong throw, and a
			// negative one makes sleep throw; both reach the catch below and give ErrorAd.
			long sleepTime = 500;

			if (params.containsKey("SMAATO_SLEEP_TIME")) {
				String sleepParam = params.get("SMAATO_SLEEP_TIME");
				if (sleepParam.equalsIgnoreCase("skip")) {
					return new SkipSleepAd(this);
				}
				sleepTime = Long.parseLong(sleepParam);
			}

			Thread.sleep(sleepTime);

			log.info("ZONE_ID APP_ID " + zid + " " + appId);
			// NATIVE and the video and static interstitial specs share one path, MREC and banner
			// go to loadBannerAd, and any other spec leaves the switch and gets ErrorAd.
			switch (adSpec) {
				case NATIVE:
				case REWARDED_VIDEO:
				case REWARDED_VIDEO_TABLET:
				case VIDEO:
				case STATIC_INTERSTITIAL:
					if (nativeMode) {
						return loadInterstitialAd(params);
					} else {
						log.info("smaato interstitial load ");
						InterstitialWrapper wrapper = new InterstitialWrapper(context, zid, appId, adSpec == AdSpec.VIDEO || adSpec == AdSpec.REWARDED_VIDEO || adSpec == AdSpec.REWARDED_VIDEO_TABLET, params);
						// The wrapper is registered before loading, so a setActivity call made
						// during the poll reaches it.
						synchronized (activeSessions) {
							activeSessions.add(new WeakReference<InterstitialWrapper>(wrapper));
						}
						wrapper.destroyLoader();
						wrapper.onResume(ca);
						wrapper.createLoader();
						new Stopwatch().start();

						// Polls every 10 ms with no time limit. A loaded wrapper gives an
						// AdWrapper, an interrupt during the sleep gives InterruptedAd, and a
						// wrapper that reports showing before it has loaded gives LoadFailedAd.
						while (!wrapper.isShowing()) {
							if (wrapper.isLoaded()) {
								FrameLayout container = new FrameLayout(context);

								StartingAdCallback listener = new StartingAdCallback(this);
								AdWrapper ret = new AdWrapper(System.currentTimeMillis(), listener, new AdViewWrapper(
										environment, container), new HashMap<String, String>(params), new WrapperCallback(this, wrapper),
										new AdShowCallback2(this, wrapper), wrapper.getLoader());
								return ret;
							} else {
								try {
									Thread.sleep(10);
								} catch (InterruptedException e) {
									return new InterruptedAd(this);
								}
							}
						}
						return new LoadFailedAd(this);
					}
				case STATIC_MREC:
				case STATIC_BANNER:
					return loadBannerAd(params, adSpec, requestParams);
				default:
					break;
			}

		} catch (Throwable t) {
			// Any Throwable is logged here and ends in ErrorAd, including an interrupt of the
			// initial sleep or a null params string.
			log.error("ERROR:", t);
		}
		return new ErrorAd(this);
	}

	/**
	 * Posts a SmaatoBannerRequest to the environment's handler and blocks until that request puts
	 * an AdUnit into adHolder. Each wait lasts at most 20 ms, so the value is re-checked even if a
	 * notify is missed. An interrupt returns InterruptedBannerAd, and there is no overall timeout.
	 */
	public final AdUnit loadBannerAd(Map<String, String> params, AdSpec adspec, Map<String, String> requestParams) {

		String appId = params.get("SMAATO_PUBLISHER");
		String spaceId = params.get("SMAATO_ADSPACE");
		final ObjectQueue<AdUnit> adHolder = new NotifyingAdStack(this);
		final ObjectQueue<Boolean> wasInterrupted = new ObjectQueue<Boolean>();
		wasInterrupted.push(false);

		if (currentActivity == null) {
			log.debug("activity null returning no ad");
			return new NoActivityBannerAd(this);
		}

		environment.getHandler().post(new SmaatoBannerRequest(this, appId, spaceId, adspec, params, adHolder));

		// wait must be called while holding adHolder's monitor, and it releases that monitor for
		// the duration of the wait.
		synchronized (adHolder) {
			while (adHolder.getValue() == null) {
				int intType;
				try {
					adHolder.wait(20);
					intType = 0;
				} catch (InterruptedException e) {
					intType = 1;
				}

				if (intType != 0) {
					wasInterrupted.push(true);
					log.warn("Interrupted during refresh");
					return new InterruptedBannerAd(this);
				}
			}
		}

		AdUnit ret = adHolder.getValue();
		log.info("returning ad unit " + ret);
		return adHolder.getValue();
	}

	/**
	 * Initialises SOMA if needed, then posts a SmaatoNativeLoader to the main looper and waits on
	 * adHolder in 20 ms steps, as loadBannerAd does, returning InterruptedAd on interrupt. spaceId
	 * holds SMAATO_PUBLISHER and adSpaceId holds SMAATO_ADSPACE.
	 */
	public final AdUnit loadInterstitialAd(final Map<String, String> params) {

		// SOMA is initialised once per process. The flag is set only when an attempt succeeds, so
		// a failed init is retried on a later load.
		if (!SmaatoAdWrapper.initialized) {
			UserSettings settings = new UserSettings();
			if (params.containsKey("USER_DATA_GENDER")) {
				// The gender is set only for "m" or "f" in any case; any other value leaves it
				// unset.
				if (params.get("USER_DATA_GENDER").equalsIgnoreCase("m")) {
					settings.setUserGender(UserSettings.Gender.MALE);
				} else if (params.get("USER_DATA_GENDER").equalsIgnoreCase("f")) {
					settings.setUserGender(UserSettings.Gender.FEMALE);
				}
			}
			try {
				// init is found by reflection and invoked with a null receiver as a static method.
				// If the two-argument lookup or call throws, for example NoSuchMethodException,
				// the one-argument init is tried. When currentActivity is null both attempts throw
				// and are logged, and the null check below then returns NoActivityAd.
				Method m = SOMA.class.getMethod("init", new Class[] { Application.class, UserSettings.class });
				m.invoke(null, new Object[] { currentActivity.getApplication(), settings });
				SmaatoAdWrapper.initialized = true;
			} catch (Exception e) {
				log.error("ERROR", e);
				try {
					Method m = SOMA.class.getMethod("init", new Class[] { Application.class });
					m.invoke(null, new Object[] { currentActivity.getApplication() });
					SmaatoAdWrapper.initialized = true;
				} catch (Exception e2) {
					log.error("ERROR", e2);
				}
			}
		}

		final ObjectQueue<AdUnit> adHolder = new NotifyingAdQueue2(this);

		String spaceId = params.get("SMAATO_PUBLISHER");
		String adSpaceId = params.get("SMAATO_ADSPACE");
		final ObjectQueue<Boolean> wasInterrupted = new ObjectQueue<Boolean>();
		wasInterrupted.push(false);

		Activity ca;
		synchronized (lock) {
			ca = currentActivity;
		}
		if (ca == null) {
			log.debug("activity null returning no ad");
			return new NoActivityAd(this);
		}

		new SafeHandler2(Looper.getMainLooper()).post(new SmaatoNativeLoader(this, ca, spaceId, adSpaceId, params, adHolder));

		synchronized (adHolder) {
			while (adHolder.getValue() == null) {
				int intType;
				try {
					adHolder.wait(20);
					intType = 0;
				} catch (InterruptedException e) {
					intType = 1;
				}

				if (intType != 0) {
					wasInterrupted.push(true);
					log.warn("Interrupted during refresh");
					return new InterruptedAd(this);
				}
			}
		}

		AdUnit ret = adHolder.getValue();
		log.info("returning ad unit " + ret);
		return adHolder.getValue();
	}

	/**
	 * Key names and values come from params, defaulting to "gdpr_consent", "gdpr", "1" and "0".
	 * With defaults, applies true and allowed false, the result is
	 * {"gdpr_consent":"0","gdpr":"1","welrenex_set":"true"}.
	 */
	public void applyGdprConsent(Map<String, String> params, boolean gdprApplies, boolean gdprAllowed) {
		String gdprConsentKey;
		if (params.containsKey("GDPR_CONSENT_KEY")) {
			gdprConsentKey = params.get("GDPR_CONSENT_KEY");
		} else {
			gdprConsentKey = "gdpr_consent";
		}
		String gdprKey;
		if (params.containsKey("GDPR_KEY")) {
			gdprKey = params.get("GDPR_KEY");
		} else {
			gdprKey = "gdpr";
		}
		String trueValue;
		if (params.containsKey("TRUE_VALUE")) {
			trueValue = params.get("TRUE_VALUE");
		} else {
			trueValue = "1";
		}
		String falseValue;
		if (params.containsKey("FALSE_VALUE")) {
			falseValue = params.get("FALSE_VALUE");
		} else {
			falseValue = "0";
		}

		// A new consent string is written only when gdprApplies is true and the stored status is
		// still CMPGDPRUnknown; that branch only ever enables the status.
		if (gdprApplies && IabConsentPrefs.getSubjectToGdpr(context) == GdprStatus.CMPGDPRUnknown) {
			IabConsentPrefs.setSubjectToGdpr(context, GdprStatus.CMPGDPREnabled);
			try {
				JSONObject json = new JSONObject();
				json.put(gdprConsentKey, gdprAllowed ? trueValue : falseValue);
				json.put(gdprKey, gdprApplies ? trueValue : falseValue);
				json.put("welrenex_set", "true");
				log.info("consentStringWrite " + json.toString());
				IabConsentPrefs.setConsentString(context, json.toString());
			} catch (JSONException e) {
				log.warn("JSON ERROR", e);
			}
		} else {
			// Also reached when gdprApplies is false. A null, blank or non-JSON stored string is
			// left untouched, and the non-JSON case is only logged.
			String consentString = IabConsentPrefs.getConsentString(context);
			if (consentString != null && !consentString.trim().isEmpty()) {
				try {
					log.info("consentString " + consentString);
					JSONObject json = new JSONObject(consentString);
					// Only overwrite consent values that this SDK wrote itself
					if (json.has("welrenex_set")) {
						// Here the status follows gdprApplies both ways, so false sets
						// CMPGDPRDisabled.
						IabConsentPrefs.setSubjectToGdpr(context, gdprApplies ? GdprStatus.CMPGDPREnabled
								: GdprStatus.CMPGDPRDisabled);

						JSONObject newObj = new JSONObject();
						newObj.put(gdprConsentKey, gdprAllowed ? trueValue : falseValue);
						newObj.put(gdprKey, gdprApplies ? trueValue : falseValue);
						newObj.put("welrenex_set", "true");
						IabConsentPrefs.setConsentString(context, newObj.toString());
					}
				} catch (JSONException e) {
					log.error("ERROR", e);
				}
			}
		}
	}
}
