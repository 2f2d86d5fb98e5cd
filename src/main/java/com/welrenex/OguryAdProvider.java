/*
 * Loads full-screen and native ads through a video ad holder, returning a separate result object
 * for each way a load can stop early. loadAd parses settings from the config supplier's params
 * string and checks device type, validity, the API key and a current activity. It then starts
 * initialization on that activity's UI thread and polls the holder until it reports a result. The
 * static currentActivity, guarded by activityLock, and the weak set activeAds are shared by all
 * instances, and updateActivity pushes each new activity to every live holder. Specs not listed in
 * the switch, and any Throwable, end in ErrorAd.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.welrenex.android.configuration.AdSpec;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class OguryAdProvider implements AdProvider {
	public static final Logger2 log = LoggerFactory.getLogger(OguryAdProvider.class);
	public final ConfigSupplier callbacks;
	public final Context context;
	public final DeviceInfo config;

	public OguryAdProvider(Context context, DeviceInfo config, ConfigSupplier callbacks) {
		this.callbacks = callbacks;
		this.context = context;
		this.config = config;
	}

	/**
	 * Does nothing in this class; loadAd calls it first with both GDPR flags, each false unless
	 * the map holds "true".
	 */
	public void onGdprConsent(boolean gdprConsent, boolean gdprApplies) { }

	@Override
	public EmptyMarker3 loadAd(AdSpec spec, Map<String, String> map) {
		try { 	
			onGdprConsent(
					Boolean.parseBoolean(map.get("GDPR_CONSENT_AVAILABLE")),
					Boolean.parseBoolean(map.get("GDPR_APPLIES"))
					);
			
			Map<String, String> configs = parseParams(callbacks.getConfigSupplier().get().getParams());
			
			// IGNORE_ON_PHONE stops the load on a non-tablet device, and IGNORE_ON_TABLET stops it
			// on a tablet, each returning its own result type.
			if ("true".equals(configs.get("IGNORE_ON_PHONE"))) { 
				if (!config.isTablet()) {
					return new ContentRegistrarD(this);
				}
			} 
			
			if ("true".equals(configs.get("IGNORE_ON_TABLET"))) { 
				if (config.isTablet()) {
					return new DelegatingCallbackC(this);
				}
			}
			 
			if (!ConfigValidator.validate(configs)) {
				return new InvalidConfigAd(this);
			}
			
			String APP_ID = configs.get("OGURY_API_KEY");
			String ZONE_ID = configs.get("OGURY_AD_UNIT_ID");
			// Only the API key is required; a missing ad unit id is passed on as null.
			if (APP_ID == null) {
				log.debug("no API_KEY " + APP_ID);
				return new MissingAppIdAd(this);
			}

			String BANNER_MODE = configs.get("BANNER_MODE");
			if (BANNER_MODE != null) {
				Boolean.parseBoolean(BANNER_MODE);
			}
			
			String BANNER_MODE_TWO = configs.get("BANNER_MODE_TWO");
			if (BANNER_MODE_TWO != null) {
				Boolean.parseBoolean(BANNER_MODE_TWO);
			}
			
			String USE_NATIVE_PARAMS = configs.get("NATIVE_MODE");
			if (USE_NATIVE_PARAMS != null) {
				Boolean.parseBoolean(USE_NATIVE_PARAMS);
			}
			 
			// The activity is read under activityLock, so the read waits while updateActivity is
			// changing the activity and its holders.
			Activity activity = null;
			synchronized (activityLock) {
				activity = currentActivity;
			}
			
			if (activity == null) {
				log.debug("activity null 1");
				return new NoActivityAd(this);
			} 
			
			// Initialization is posted to the UI thread and not awaited, so it may still be
			// pending when the holder is created below.
			initOgury(activity, APP_ID);
			
			log.debug("ZONE_ID APP_ID " + APP_ID + " " + ZONE_ID);
			
			switch (spec) {
				case NATIVE: 
				case REWARDED_VIDEO:	
				case REWARDED_VIDEO_TABLET:
				case VIDEO: 
				case VIDEO_TABLET: 
				case STATIC_INTERSTITIAL: {
					final VideoAdHolder vah;
					
					// The last argument is true only for the video and rewarded video specs.
					vah = new VideoAdHolder(context, APP_ID, ZONE_ID, spec == AdSpec.VIDEO_TABLET || spec == AdSpec.VIDEO || spec == AdSpec.REWARDED_VIDEO || spec == AdSpec.REWARDED_VIDEO_TABLET);
					// The holder is registered before it is set up, so updateActivity can reach
					// it. The set keeps only a weak reference, and a discarded holder is pruned on
					// the next updateActivity.
					synchronized (activeAds) {
						activeAds.add(new WeakReference<VideoAdHolder>(vah));
					}
					
					vah.destroyAd();
					vah.createAd();
					vah.setActivity(activity);
					
					new Stopwatch().start();
					
					// Polls every 10 ms. If isReady turns true first, the result wraps a new empty
					// FrameLayout and the holder's ad. If isShowing turns true first, the result
					// is LoadFailedAd, and an interrupt gives InterruptedAd. The loop has no other
					// exit.
					while (!vah.isShowing()) {
						if (vah.isReady()) {
							FrameLayout view = new FrameLayout(context);
							
							LogStartCallback loaded = new LogStartCallback(this);
							
							return new OguryAd(System.currentTimeMillis(), loaded, new AdViewWrapper(config, view),
									new HashMap<String, String>(configs), new ManagerAdStateListenerAdapter(this),
									new AdShowCallback(this, vah), vah.getAd());
						}
					
						try {
							Thread.sleep(10);
						} catch (InterruptedException e) {
							return new InterruptedAd(this);
						}
					}
					
					return new LoadFailedAd(this);
				}
				default:
					break;
			}
		} catch (Throwable e) {
			log.error("ERROR:", e);
		}
	
		return new ErrorAd(this);
	}

	public final void initOgury(Activity activity, String APP_ID) {
		log.debug("ogury init");
		activity.runOnUiThread(new OguryInitTask(this, APP_ID));
	}

	/**
	 * Process-wide flag that loadAd does not read; setConsentGiven returns the value it stores.
	 */
	public static boolean consentGiven = false;
	public static boolean isConsentGiven() {
		return consentGiven;
	}
	public static boolean setConsentGiven(boolean consentGiven) {
		return OguryAdProvider.consentGiven = consentGiven;
	}

	public static Logger2 getLogger() {
		return log;
	}

	public static Activity getCurrentActivity() {
		return currentActivity;
	}

	public static Set<WeakReference<VideoAdHolder>> activeAds = new HashSet<WeakReference<VideoAdHolder>>();
	
	/**
	 * Splits on ";" and skips entries without "="; split with limit -1 keeps empty fields.
	 * "a=1;b=;c" gives a to 1 and b to "", and for "k=x=y" only "x" is kept. A repeated key keeps
	 * its last value, and a null string throws.
	 */
	public static Map<String, String> parseParams(String params) {
		log.error("parsing params " + params);
		
		Map<String, String> map = new HashMap<String, String>();
		for (String str: params.split(";")) {
			if (str.contains("=")) {
				String[] s = str.split("=", -1);
				String k = s[0];
				String v = s[1];
				
				map.put(k, v);
				log.debug("key = " + k);
				log.debug("value = " + v);
				
			}
		}
		return map;
	}

	/**
	 * Shared by every instance and written only in updateActivity under activityLock;
	 * getCurrentActivity reads it without the lock.
	 */
	public static Activity currentActivity;
	public static final Object activityLock = new Object();

	/**
	 * Takes the class lock, then activityLock, then activeAds, whereas loadAd takes activityLock
	 * and activeAds one at a time. A null activity makes each live holder clear its activity, and
	 * otherwise each holder gets the new one. Cleared references are collected and removed after
	 * the loop, since removing them during iteration would throw ConcurrentModificationException.
	 */
	public static synchronized void updateActivity(Activity activity) {
		synchronized (activityLock) {
			currentActivity = activity;
		
			synchronized (activeAds) {
				Set<WeakReference<VideoAdHolder>> remove = new HashSet<WeakReference<VideoAdHolder>>();
				for (WeakReference<VideoAdHolder> wr: activeAds) {
					VideoAdHolder vah = wr.get();
					if (vah == null) {
						remove.add(wr);
						continue;
					}
					
					if (activity == null || vah == null) {
						log.debug("YuMe activity null");
						if (vah != null) {
							vah.clearActivity();
						}
						
						continue;
					}
					
					vah.setActivity(activity);
				}
				activeAds.removeAll(remove);
			}
		}
	}
}
