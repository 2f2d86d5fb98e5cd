/*
 * Loads InMobi interstitial, native and banner ads for a calling thread that waits for the result.
 * loadAd applies GDPR consent and reads the config's semicolon-separated params. It returns a
 * marker object for skipped devices, invalid config, missing ids or no activity; otherwise it
 * posts SDK init to the UI thread, sleeps, and picks a path by ad spec. Each path hands SDK work
 * to the main thread and then polls or waits for a result. setCurrentActivity pushes the static
 * current activity to every live interstitial holder in activeBanners.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.inmobi.sdk.InMobiSdk;
import com.welrenex.android.configuration.AdSpec;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * loadAd blocks its caller while work posted to the main thread runs. Calling it on the main
 * thread would stall those posts.
 */
public class InMobiAdProvider implements AdProvider {

	public static final Logger2 log = LoggerFactory.getLogger(InMobiAdProvider.class);

	public final Context context;

	public static boolean isSkipDelay() {
		return skipDelay;
	}

	public final ConfigSupplier adFactory;
	public static Activity currentActivity;
	/**
	 * When set and no INMOBI_SLEEP_TIME param is present, loadAd sleeps 1 ms instead of 500 ms.
	 */
	public static boolean skipDelay;
	
	/**
	 * Guards currentActivity between the UI thread that sets it and the loader threads that read
	 * it.
	 */
	public final static Object activityLock = new Object();
	
	public final DeviceInfo sdkContext;

	public static boolean setSkipDelay(boolean skipDelay) {
		InMobiAdProvider.skipDelay = skipDelay;
		return skipDelay;
	}

	public InMobiAdProvider(Context context, DeviceInfo sdkCTX, ConfigSupplier adFact) {
		this.adFactory = adFact;
		this.context = context;
		this.sdkContext = sdkCTX;
	}

	public static Logger2 getLog() {
		return log;
	}

	public static Activity getCurrentActivity() {
		return currentActivity;
	}

	public static DeviceInfo getSdkContext(InMobiAdProvider provider) {
		return provider.sdkContext;
	}

	public static Context getContext(InMobiAdProvider provider) {
		return provider.context;
	}

	/**
	 * Weak references let interstitial holders be garbage collected. Cleared references are pruned
	 * on the next setCurrentActivity call, and access is synchronized on the set itself.
	 */
	public static Set<WeakReference<InterstitialAdHolder>> activeBanners = new HashSet<WeakReference<InterstitialAdHolder>>();

	/**
	 * A non-null activity is handed to each live holder, and a null one makes each holder clear
	 * its activity. References whose holder was collected are gathered and removed after the loop,
	 * so the set is not changed while it is being iterated.
	 */
	public static synchronized void setCurrentActivity(Activity activity ) {
		synchronized (activityLock)
		{
			currentActivity = activity;
			synchronized (activeBanners) {
	            Set<WeakReference<InterstitialAdHolder>> expired = new HashSet<WeakReference<InterstitialAdHolder>>();
	            for (WeakReference<InterstitialAdHolder> wr : activeBanners) {
	                InterstitialAdHolder it = wr.get();
	                if (it == null) {
	                    expired.add(wr);
	                } else {
	                    if (activity != null && it != null) {
	                        it.setActivity(activity);
	                    } else {
	                    	log.debug("YuMe activity null");
	                        if (it != null)
	                            it.clearActivity();
	                    }
	                }
	            }
	            activeBanners.removeAll(expired);
	        }
		}
	}

	/**
	 * Splits on ';' and keeps only parts that contain '='. The key is the text before the first
	 * '=', and the value is the text up to the next '='. For example, "A=1;B=;C;X=a=b" gives
	 * A→"1", B→"" and X→"a", and drops C. The -1 limit keeps the empty value for "B=" instead of
	 * leaving no second element. A repeated key keeps its last value.
	 */
	public static Map<String, String> parseParams(String paramString) {
		log.trace("parsing params " + paramString);
		Map<String, String> params = new HashMap<String, String>();
		String[] values = paramString.split(";");
		for (String value : values) {
			if (value.contains("=")) {
				String[] keyAndValue = value.split("=", -1);
				String key = keyAndValue[0];
				String keyValue = keyAndValue[1];
				params.put(key, keyValue);
				log.debug("key = " + key);
				log.debug("value = " + keyValue);
			}
		}
		return params;
	}


	/**
	 * GDPR applies is sent as the string "1" or "0", and consent as a boolean. A JSON failure is
	 * logged and the SDK is not updated.
	 */
	public void updateGdpr(boolean isGdprConsent, boolean isGdprApplies) {
		String inmobiGdprAplesFromSdk = isGdprApplies ? "1" : "0";

		log.debug("rewarded gdpr in update " + isGdprApplies+" "+isGdprConsent);

		try {
			JSONObject consentObject = new JSONObject();
			consentObject.put("gdpr_consent_available", isGdprConsent); //true, if user consent available
			consentObject.put("gdpr", inmobiGdprAplesFromSdk); // set GDPR applies
			log.debug("inmobi gdpr " + consentObject.toString());
			InMobiSdk.updateGDPRConsent(consentObject);
		} catch (JSONException e) {
			log.exception("JSON ERROR", e);
		}
	}
	

	@Override
	public EmptyMarker3 loadAd(AdSpec spec, Map<String, String> adSpecificParams) {
		long sleepTIME;
		try {
			// Missing GDPR keys parse as false.
			final boolean gdprConsentAvailable = Boolean.parseBoolean(adSpecificParams.get("GDPR_CONSENT_AVAILABLE"));
			final boolean gdprApplies = Boolean.parseBoolean(adSpecificParams.get("GDPR_APPLIES"));
			updateGdpr(gdprConsentAvailable , gdprApplies );

			AdConfig2 config = (AdConfig2) adFactory.getConfigSupplier().get();
			
			Map<String, String> params = parseParams(config.getParams());

			// These skips need the exact lowercase string "true", whereas the mode flags below go
			// through Boolean.parseBoolean and ignore case.
			String ignoreOnPhone = params.get("IGNORE_ON_PHONE");
			if ("true".equals(ignoreOnPhone)) {
				if (!sdkContext.isTablet()) {

					return new IgnoreOnPhoneAd(this);
				}
			}

			String ignoreOnTablet = params.get("IGNORE_ON_TABLET");
			if ("true".equals(ignoreOnTablet)) {
				if (sdkContext.isTablet()) {
					return new IgnoreOnTabletAd(this);
				}
			}

			if (!ConfigValidator.isValid(params)) {
				return new InvalidConfigAd(this);
			}

			String APP_ID = params.get("INMOBI_ACCOUNT_ID");
			String ZONE_ID = params.get("INMOBI_PLACEMENT_ID");
			boolean bannerMode = false;
			boolean nativeMode = false;

			if (APP_ID == null || ZONE_ID == null) {
				log.debug("no ZONE_ID or APP_ID " + APP_ID + " " + ZONE_ID);
				return new ContentRegistrarB(this);
			}

			String bannerModeParam = params.get("BANNER_MODE");
			if(bannerModeParam != null){
				bannerMode = Boolean.parseBoolean(bannerModeParam);
			}  
			String bannerModeTwoParam = params.get("BANNER_MODE_TWO");
			boolean bannerModeTwo = bannerModeTwoParam != null ? Boolean.parseBoolean(bannerModeTwoParam) : false; 

			String nativeModeParam = params.get("NATIVE_MODE");
			if ( nativeModeParam != null )
			{
				nativeMode = Boolean.parseBoolean(nativeModeParam);
			}  
			final Activity activity;
			final AdSpec adSpec = spec;

			// Reads the activity once under the lock, so init and holder setup use the same
			// activity even if setCurrentActivity runs in the meantime.
			synchronized (activityLock)
			{
				activity = currentActivity;
			}
			if (activity == null) {
				log.debug("activity null 1");
				return new DelegatingCallbackA(this);
			}
			
			boolean isFastRequest = skipDelay;
			
			// Init is posted to the UI thread and not awaited; the sleep below is the only pause
			// between posting it and starting the load.
			initInMobi(activity, APP_ID, params, adSpecificParams, gdprApplies, gdprConsentAvailable);
			
			// "skip", in any case, returns a skip marker. Any other value must parse as a long
			// count of milliseconds; a non-number or a negative value throws and ends in the catch
			// below.
			if (params.containsKey("INMOBI_SLEEP_TIME")) {
				String sleepTime = params.get("INMOBI_SLEEP_TIME");
				if (sleepTime.equalsIgnoreCase("skip")) {
					return new InMobiSkipAd(this);
				}
				sleepTIME = Long.parseLong(sleepTime);
			} else {
				if (isFastRequest) {
					sleepTIME = 1;
				} else {
					sleepTIME = 500;
				}

			}

			Thread.sleep(sleepTIME);

			log.debug("ZONE_ID APP_ID " + APP_ID + " " + ZONE_ID);

			// VIDEO and STATIC_INTERSTITIAL share one path: either banner flag gives a 320x480
			// banner, NATIVE_MODE gives a refreshed native ad, and otherwise an interstitial is
			// loaded. Specs without a case reach the fallback return.
			switch (adSpec) {
			case VIDEO:
			case STATIC_INTERSTITIAL:
				if(bannerMode) {
					return loadStaticBanner(320, 480, params);
				}
				else if(bannerModeTwo) {
					return loadStaticBanner(320, 480, params);
				}
				else if ( nativeMode )
				{
					return loadRefreshedAd(params);
				}

				final InterstitialAdHolder interstitialAdHandler = new InterstitialAdHolder(context, ZONE_ID, APP_ID);
				// Registered before loading, so setCurrentActivity can update this holder's
				// activity while the loop below waits.
				synchronized (activeBanners) {
					activeBanners.add(new WeakReference<InterstitialAdHolder>(interstitialAdHandler));
				}
				
				interstitialAdHandler.destroyAd();
				interstitialAdHandler.createAd();
				interstitialAdHandler.setActivity(activity);

				Stopwatch sw = new Stopwatch();
				sw.start();
				
				{
					// Checks every 10 ms. Once the holder is ready, returns an interstitial
					// wrapping its ad with a fresh copy of params. If the holder reports showing
					// first, the loop exits to the not-ready marker, and an interrupt during the
					// pause returns a marker at once.
					while (!interstitialAdHandler.isShowing()) {

						if (interstitialAdHandler.isReady()) {

							FrameLayout container = new FrameLayout(context);

							InMobiStartCallback h = new InMobiStartCallback(this);

							AdViewWrapper cont = new AdViewWrapper(sdkContext, container);

							long time = System.currentTimeMillis();

							HashMap params2Use = new HashMap<String, String>(params);

							return new InMobiInterstitialAd(time, h, cont, params2Use, new WCAdapter(this), new InMobiActivityCallback(this, interstitialAdHandler), interstitialAdHandler.getAd());
						}

						try {
							Thread.sleep(10);
						} catch (InterruptedException e) {
							return new LoaderBridge(this);
						}
					}
				}

				return new InMobiNotReadyAd(this);

			case STATIC_MREC:
			case STATIC_BANNER:
				// Tablets get a 728x90 banner and phones 320x50, for both MREC and banner specs.
				if (sdkContext.isTablet()) {
					return loadStaticBanner(728, 90, params);
				} else {
					return loadStaticBanner(320, 50, params);
				}

			}
		} catch (Throwable t) {
			// Any failure lands here and turns into the fallback marker below, including a bad
			// sleep value, a null spec or an interrupt during the sleep.
			log.error("ERROR:", t);

		}

		return new HostedAdAdapter(this);
	}
	
	public final void initInMobi(Activity activity, final String appId, Map<String, String> params, Map<String, String> adparams, boolean gdprApplies, boolean gdprConsentAvailable ) {
		log.debug("doing init");
		activity.runOnUiThread(new InMobiInitTask(this, gdprConsentAvailable, gdprApplies, activity, appId, adparams));
	}
	
	/**
	 * Posts a native load to the UI thread with a request task that fills adSlot, then waits on
	 * adSlot's monitor in 20 ms slices until the queue holds a value; a notify on adSlot ends a
	 * slice early. Interruption returns an interrupted marker, and a missing current activity
	 * returns a no-activity marker before anything is posted.
	 */
	public final EmptyMarker3 loadRefreshedAd(Map<String, String> adSpecificParams) {
		ObjectQueue adSlot = new SynchronizedAdQueue3(this);

		String appId = adSpecificParams.get("INMOBI_ACCOUNT_ID");
		String zoneId = adSpecificParams.get("INMOBI_PLACEMENT_ID");

		ObjectQueue<Boolean> interrupted = new ObjectQueue<Boolean>();
		interrupted.push(false);

		Activity act;

		synchronized (activityLock)
		{
			act = currentActivity;
		}
		if (act == null) {
			log.trace("activity null returning no ad");
			return new InMobiNoActivityAd(this);
		}
		
		final InMobiAdRequestTask latch = new InMobiAdRequestTask(this, adSpecificParams, adSlot);
		act.runOnUiThread(new InMobiNativeLoader(this, zoneId, latch));
		
		Stopwatch sw = new Stopwatch();
		sw.start();

		synchronized (adSlot) {

			while (adSlot.poll() == null) {
				boolean fail = false;
				try {
					adSlot.wait(20);
				} catch (InterruptedException e) {
					fail = true;
				}
				if (fail) {
					interrupted.push(true);

					log.info("Interrupted during refresh");
					return new InMobiInterruptedAd(this);

				}
			}

		}

		EmptyMarker3 unit = (EmptyMarker3) adSlot.poll();
		log.debug("returning ad unit "+unit);
		return (EmptyMarker3) adSlot.poll();

	}

	/**
	 * Follows the same wait pattern as loadRefreshedAd, but posts a banner task of the given width
	 * and height through a main-looper handler. On interrupt, any Cancelable found in cancelSlot
	 * is cancelled before the interrupted marker is returned.
	 */
	public final EmptyMarker3 loadStaticBanner(int width, int height, Map<String, String> adSpecificParams) {
		log.trace("static banner type");

		ObjectQueue adSlot = new AdQueue2(this);

		ObjectQueue<Cancelable> cancelSlot = new ObjectQueue<Cancelable>();

		ObjectQueue<Boolean> interrupted = new ObjectQueue<Boolean>();
		interrupted.push(false);
		

		if (currentActivity == null) {
			log.trace("activity null returning no ad");
			return new NoActivityBannerAd(this);
		}

		Handler handle = new SafeHandler2(Looper.getMainLooper());

		String APP_ID = adSpecificParams.get("INMOBI_ACCOUNT_ID");
		String ZONE_ID = adSpecificParams.get("INMOBI_PLACEMENT_ID");

		handle.post(new InMobiBannerTask(this, ZONE_ID, adSpecificParams, adSlot, width, height));

		synchronized (adSlot) {

			while (adSlot.poll() == null) {
				boolean fail = false;
				try {
					adSlot.wait(20);
				} catch (InterruptedException e) {
					fail = true;
				}
				if (fail) {
					interrupted.push(true);
					Cancelable cancel = cancelSlot.poll();
					if (cancel != null)
						cancel.cancel();


					log.info("Interrupted during refresh");
					return new InterruptedBannerAd(this);
				}
			}
		}

		EmptyMarker3 unit = (EmptyMarker3) adSlot.poll();
		log.debug("returning ad unit "+unit);
		return (EmptyMarker3) adSlot.poll();

	}
}
