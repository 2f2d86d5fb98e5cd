/*
 * Loads interstitial ads through an AdColonyInterstitialHolder2 and blocks the caller while it
 * polls. loadAd filters by device type and config, creates a holder, and registers it weakly in
 * the static activeSessions so that setActivity can pause or resume it. It then starts the load
 * and polls until the holder can be shown. currentActivity, guarded by lock, carries the latest
 * activity into new loads, and failures return placeholder AdUnits instead of null.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.adcolony.sdk.AdColonyInterstitial;
import com.welrenex.android.configuration.AdSpec;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class YuMeAdProvider implements AdProvider {
	public final static Logger2 log = LoggerFactory.getLogger(YuMeAdProvider.class);

	public static Logger2 getLog() {
		return log;
	}

	public final ConfigSupplier configSource;

	public final Context context;

	public final DeviceInfo environment;

	public YuMeAdProvider(final Context context, final DeviceInfo environment, final ConfigSupplier configSource) {
		this.configSource = configSource;
		this.context = context;
		this.environment = environment;
	}

	public static Set<WeakReference<AdColonyInterstitialHolder2>> activeSessions = new HashSet<WeakReference<AdColonyInterstitialHolder2>>();

	public static Activity currentActivity;

	public static final Object lock = new Object();

	/**
	 * Locks are taken as the class monitor, then lock, then activeSessions. A null activity pauses
	 * each live holder and a non-null one resumes it. Cleared references are removed after the
	 * loop, because removing them while iterating would throw ConcurrentModificationException.
	 */
	public synchronized static void setActivity(Activity activity) {
		synchronized (lock) {
			currentActivity = activity;
			synchronized (activeSessions) {
				Set<WeakReference<AdColonyInterstitialHolder2>> goodbye = new HashSet<WeakReference<AdColonyInterstitialHolder2>>();
				for (WeakReference<AdColonyInterstitialHolder2> aci : activeSessions) {
					AdColonyInterstitialHolder2 alive = aci.get();
					if (alive == null) {
						goodbye.add(aci);
					} else {
						if (activity == null || alive == null) {
							log.info("YuMe activity null");
							if (alive != null) {
								alive.onActivityPaused();
							}
						} else {
							alive.onActivityResumed(activity);
						}
					}
				}
				activeSessions.removeAll(goodbye);
			}
		}
	}

	/**
	 * Same parsing as SmaatoAdProvider.parseParams; for example, "K=v;junk;E=" gives {K=v, E=""}.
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
			AdConfig2 config = configSource.getConfigSupplier().get();
			Map<String, String> params = parseParams(config.getParams());
			boolean onlyTablet = !environment.isTablet();

			if ("true".equals(params.get("IGNORE_ON_PHONE")) && onlyTablet) {
				return new AdHolderListener(this);
			}

			if ("true".equals(params.get("IGNORE_ON_TABLET")) && (!onlyTablet)) {
				return new IgnoredOnTabletAd(this);
			}

			if (!ConfigValidator.validate(params)) {
				return new InvalidConfigAd(this);
			}

			String zid = params.get("AD_COLONY_ZONE_ID");
			String appId = params.get("AD_COLONY_APP_ID");
			String zoneIds = params.get("AD_COLONY_ZONE_IDS");

			// Only appId is required; a null zone id or zone id list is still passed on to the
			// holder.
			if (appId == null) {
				log.info("no ZONE_ID or APP_ID " + zid + " " + appId);
				return new MissingAppIdAd(this);
			}

			log.info("ZONE_ID APP_ID " + zid + " " + appId);

			boolean gdprConsentAvailable = Boolean.parseBoolean(requestParams.get("GDPR_CONSENT_AVAILABLE"));
			boolean gdprApplies = Boolean.parseBoolean(requestParams.get("GDPR_APPLIES"));

			// STATIC_BANNER returns ErrorAd, and every other spec goes down the interstitial path.
			if (adSpec == AdSpec.STATIC_BANNER) {
				return new ErrorAd(this);
			}
			AdColonyInterstitialHolder2 holder = new AdColonyInterstitialHolder2(context, zid, zoneIds, appId, gdprApplies, gdprConsentAvailable);
			synchronized (activeSessions) {
				activeSessions.add(new WeakReference<AdColonyInterstitialHolder2>(holder));
			}
			// destroy runs before loadInterstitial on the new holder. The resume with
			// currentActivity happens only when one is set; otherwise a later setActivity call
			// supplies it.
			holder.destroy();
			holder.loadInterstitial();
			synchronized (lock) {
				if (currentActivity != null) {
					holder.onActivityResumed(currentActivity);
				}
			}
			new Stopwatch().start();

			// Polls every 10 ms with no time limit. show(false) returning true yields an
			// AdColonyAd and an interrupt yields InterruptedAd. The loop ends with LoadFailedAd
			// once isReady reports true before any show(false) call has succeeded.
			while (!holder.isReady()) {
				if (holder.show(false)) {
					FrameLayout container = new FrameLayout(context);

					AdColonyStartCallback listener = new AdColonyStartCallback(this);
					AdColonyInterstitial moddedAd = holder.getInterstitial();
					AdColonyAd ret = new AdColonyAd(System.currentTimeMillis(), listener, new AdViewWrapper(
							environment, container), new HashMap<String, String>(params), new AdColonyCallback(this), moddedAd);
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
		} catch (final Throwable t) {
			// Any Throwable is logged here and yields ErrorAd, including a null params string
			// passed to parseParams.
			log.error("ERROR:", t);
			return new ErrorAd(this);
		}
	}
}
