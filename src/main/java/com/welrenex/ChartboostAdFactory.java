/*
 * Builds Chartboost ads for the mediation layer and keeps live controllers tied to whichever
 * Activity is current. setActivity stores the Activity in a shared static field and re-attaches or
 * detaches each tracked controller that is still alive. loadAd reads that field, so an Activity
 * must be set first or it returns NoActivityAd. loadAd parses the supplier's ';'-separated
 * KEY=VALUE string, runs ignore, validation, OS-version and app-id checks, then for interstitial
 * and video specs starts a controller and blocks the caller while polling it. Failures return
 * marker holders rather than throwing.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.FrameLayout;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Libraries.CBLogging;
import com.welrenex.android.configuration.AdSpec;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ChartboostAdFactory implements AdProvider{

	
	public static final Logger2 logger=LoggerFactory.getLogger(ChartboostAdFactory.class);
	
	/**
	 * Weak references let controllers be garbage collected without being removed here; cleared
	 * entries are pruned on the next setActivity. Access is guarded by locking the set itself.
	 */
	public static Set<WeakReference<InterstitialController>> activeRefs = new HashSet<WeakReference<InterstitialController>>();

	public final ConfigSupplier mediationLoader;
	public final DeviceInfo settings;
	public final Context context;
	/**
	 * Written only in setActivity under activityLock; loadAd reads it once without that lock.
	 */
	public static Activity currentActivity;
	public static final Object activityLock = new Object();
	
	public ChartboostAdFactory(Context context,
                               DeviceInfo settings,
                               ConfigSupplier mediationLoader
	) {

		this.mediationLoader=mediationLoader;
		this.context=context;
		this.settings=settings;
	}
	
	public void setGdprConsent(boolean gdprConsentAvailable, boolean gdprApplies) {
		
	}
	
	public static synchronized void setActivity(Activity theActivity){
		// Logs every frame of the caller's stack at debug level before the update.
		for (StackTraceElement element : Thread.currentThread().getStackTrace()) {
			logger.debug("elem "+element);
		}
		logger.debug("CHARTBOOSTREFRESHABLE.setActivity() activity = "+theActivity);
		synchronized(activityLock){
			// Cleared references are collected and removed after the loop, because removing from
			// activeRefs while iterating over it would throw ConcurrentModificationException.
			Set<WeakReference<InterstitialController>> toRemove=new HashSet<WeakReference<InterstitialController>>();
			currentActivity=theActivity;
			synchronized(activeRefs){
				for(WeakReference<InterstitialController> ref:activeRefs){
					InterstitialController c=ref.get();
					// A cleared reference is dropped; a live controller is attached to a non-null
					// Activity, or detached when the new Activity is null.
					if(c==null)toRemove.add(ref);
					else if(theActivity!=null&&c!=null)
						c.attachActivity(theActivity);
					else{
						logger.debug("YuMe activity null");
						if (c != null) c.detachActivity();
					}
				}
				activeRefs.removeAll(toRemove);
			}
		}
	}

	@Override
	public EmptyMarker3 loadAd(AdSpec adSpec, Map<String, String> params) {
		try{
			// set the GDPR consent params
			setGdprConsent(
				Boolean.parseBoolean(params.get("GDPR_CONSENT_AVAILABLE")),
				Boolean.parseBoolean(params.get("GDPR_APPLIES"))
			);

			// Provider settings come from the config supplier as one string such as
			// 'CHARTBOOST_APP_ID=abc;TEST_MODE=true'; the per-request params map only supplies the
			// two GDPR flags above.
			String paramString=mediationLoader.getConfigSupplier().get().getParams();
			Map<String,String> parsedParams = parseParams(paramString);

			//check for ignores
			if("true".equals(parsedParams.get("IGNORE_ON_PHONE"))&&!settings.isTablet()) return new EmptyCallbackAdapter(this);
			// Ignore checks run before validation. IGNORE_ON_PHONE=true on a non-tablet gives
			// EmptyCallbackAdapter, and IGNORE_ON_TABLET=true on a tablet gives IgnoredOnTabletAd.
			// Because equals is case-sensitive, 'TRUE' matches neither.
			if("true".equals(parsedParams.get("IGNORE_ON_TABLET"))&&settings.isTablet())return new IgnoredOnTabletAd(this);
			//validate params
			if(!ConfigValidator.validate(parsedParams)) return new InvalidConfigAd(this);
			
			String appId=parsedParams.get("CHARTBOOST_APP_ID");
	    	String appSig = parsedParams.get("CHARTBOOST_APP_SIGNATURE");
	    	
	    	Boolean testMode = false;
	    	if(parsedParams.get("TEST_MODE")!=null) testMode = parsedParams.get("TEST_MODE").equalsIgnoreCase("true");
	   
	    	String skipVersionsLessThan=parsedParams.get("SKIP_VERSIONS_LESS_THAN");
	    	// Without the key the threshold is 19. A non-numeric value makes parseInt throw below,
	    	// and the outer catch turns that into ErrorAd.
	    	if(skipVersionsLessThan==null) skipVersionsLessThan = "19";
	    	
	    	Boolean bannerMode = false;
	    	String banner = parsedParams.get("BANNER_MODE");
	    	if(banner!=null) bannerMode = Boolean.parseBoolean(banner);
			
			Boolean nativeMode = false;
	    	String natv = parsedParams.get("NATIVE_MODE");
	    	if(natv!=null) nativeMode = Boolean.parseBoolean(natv);
			
			// Example: SDK_INT 18 with the default of 19 returns SkippedVersionAdHolder, while
			// SDK_INT 19 passes.
			if(Build.VERSION.SDK_INT<Integer.parseInt(skipVersionsLessThan)) return new SkippedVersionAdHolder(this);

			if(appId==null){
				logger.debug("no APP_ID "+appId);
				return new MissingAppIdAd(this);
			}

			// Read once into a local, so a concurrent setActivity cannot change which Activity the
			// rest of this request uses.
			final Activity activity=currentActivity;
			if(activity==null) return new NoActivityAd(this);

			switch (adSpec) {
				// STATIC_INTERSTITIAL falls through into the shared branch below, where it and
				// NATIVE get a non-video controller.
				case STATIC_INTERSTITIAL:
					{}
				case VIDEO:
			    case VIDEO_TABLET:
		    	case NATIVE:
			    case REWARDED_VIDEO:
			    case REWARDED_VIDEO_TABLET:
			    		logger.debug("starting appnext request");
				
						// The video flag is true only for VIDEO, VIDEO_TABLET, REWARDED_VIDEO and
						// REWARDED_VIDEO_TABLET.
						InterstitialController controller=new InterstitialController(context, appId, appSig, adSpec == AdSpec.VIDEO ||  adSpec == AdSpec.VIDEO_TABLET || adSpec == AdSpec.REWARDED_VIDEO || adSpec == AdSpec.REWARDED_VIDEO_TABLET, parsedParams);
						// Registering before Chartboost starts lets a later setActivity reach this
						// controller while the loop below is still waiting.
						synchronized(activeRefs){
							activeRefs.add(new WeakReference<InterstitialController>(controller));
						}

						Chartboost.startWithAppId(activity, appId, appSig);
						controller.release();
						controller.load();
			        	if("true".equals(parsedParams.get("SHOW_LOGS"))){
			        		Chartboost.setLoggingLevel(CBLogging.Level.ALL);
			        	}
			    		
			        	if(activity != null){
			        		controller.attachActivity(activity);
			        	}
						
						new Stopwatch().start();
						// poll every 10 ms until the controller reports a failure or a loaded ad
						while(true){
							logger.debug("checking loaded "+controller.isShowing());
							// The loop has no time limit and ends only when isReady or isShowing
							// is true or the thread is interrupted. isReady is checked first, so
							// if both hold the result is ChartboostCallbackHolder.
							if(controller.isReady()){	
								logger.debug("failed to load ad");
								return new ChartboostCallbackHolder(this);
							}
							if(controller.isShowing()){
								logger.debug("ad loaded correctly");
								FrameLayout container=new FrameLayout(context);
								
								// The loaded ad gets a copy of parsedParams, a new empty
								// FrameLayout wrapped with the device info, the controller's
								// delegate and the same video flag the controller got.
								return new LoadedAd3(
										System.currentTimeMillis(),
										new AdViewWrapper(settings,container),
										new HashMap<String,String>(parsedParams),
										new NoOpAdListener3(this),
										controller.delegate,(adSpec == AdSpec.VIDEO ||  adSpec == AdSpec.VIDEO_TABLET || adSpec == AdSpec.REWARDED_VIDEO || adSpec == AdSpec.REWARDED_VIDEO_TABLET));
							}
							try {
								Thread.sleep(10);
							} catch (InterruptedException e) {
								logger.debug("interrupted returning no ad");
								// An interrupt during the 10 ms sleep ends the wait with
								// InterruptedAd.
								return new InterruptedAd(this);
							}
							
						}

				// MREC and banner specs return their holders at once, with no controller and no
				// Activity registration.
				case STATIC_MREC:
					{return new ChartboostMrecHolder(this);}
					
				case STATIC_BANNER:
					return new ResourceHolderF(this);
			}
			
		}catch(Throwable t){
			logger.warn("failed to load admob ad " + t.getLocalizedMessage());
			logger.error("ERROR: " + t.getMessage(), t);
		}
		// Reached after any caught Throwable and for any AdSpec the switch does not name.
		logger.debug("return no ad");
		return new ErrorAd(this);
	}
	
	/**
	 * Splits on ';' and then on '=' with limit -1, so empty values are kept. 'A=1;B=;C' gives
	 * {A=1, B=} and skips C, which has no '='. 'D=1=2' stores D=1 and drops the rest. A repeated
	 * key keeps its last value, and a null source throws NullPointerException.
	 */
	public static Map<String,String> parseParams(String source){
		logger.info("parsing params");
		Map<String,String> out= new HashMap<String,String>();
		String[] itemParts = source.split(";");
		for(String part:itemParts){
			if(part.contains("=")){
				String[] subParts=part.split("=", -1);
				String key=subParts[0];
				String value=subParts[1];
				out.put(key, value);
				logger.debug("key = "+key);
			}
		}
		return out;
	}

}
