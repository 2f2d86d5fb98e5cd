/*
 * Loads ads through the Mintegral SDK for a requested AdSpec and returns each outcome as an
 * EmptyMarker3. Configuration and runtime problems become dedicated placeholder results instead of
 * exceptions. loadAd parses key=value settings from the config supplier, checks the device type
 * and required ids, applies GDPR consent, queues SDK init on the UI thread and then branches by
 * spec. Interstitial-style specs poll an InterstitialManager2 until it is ready. MREC, banner and
 * native mode post a task and block on a ResultValueHolder until it is filled. The current
 * activity and the set of live interstitial managers are static and shared by all instances, so
 * updateActivity must have supplied a non-null activity before any load can get past the activity
 * check.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrenex.android.configuration.AdSpec;
import com.welrenex.android_lib.R;
import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MtgNativeHandler;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MintegralAdapter implements AdProvider{

	  /**
	   * Weak references to the interstitial managers created by loadAd, so updateActivity can
	   * resume or pause them without keeping them alive. Cleared entries are pruned on the next
	   * updateActivity; access is guarded by the set's own monitor.
	   */
	  private static Set<WeakReference<InterstitialManager2>> activeAds;
	    private final static Logger2 logger = LoggerFactory.getLogger(MintegralAdapter.class);
	    private final Context context;
	    private final DeviceInfo deviceInfo;
	    private final ConfigSupplier config;


	    private static boolean initialized;
	    /**
	     * Stores the flag and returns the value passed in, so a caller can set and test it in one
	     * expression.
	     */
	    static boolean setInitialized(boolean inInit) {
	    	initialized = inInit;
	        return inInit;
	    }
	    /**
	     * Latest activity given to updateActivity, written under LOCK and shared by every adapter
	     * instance.
	     */
	    private static Activity currentActivity;

	    /**
	     * Monitor guarding currentActivity; it is created in the static block below.
	     */
	    private final static Object LOCK;

	    public MintegralAdapter(final Context inContext, final DeviceInfo environment, final ConfigSupplier inConfig) {
	        config = inConfig;
	        context = inContext;
	        deviceInfo = environment;
	        
	    }


	 

	    static {
	        LOCK = new Object();

	        activeAds = new HashSet<WeakReference<InterstitialManager2>>();
	    }

	    /**
	     * Takes the class monitor, then LOCK, then the activeAds monitor, so the activity swap and
	     * the resume or pause pass happen as one step. Cleared references are collected in a side
	     * set and removed after the loop, because removing from the HashSet while iterating it
	     * would throw ConcurrentModificationException.
	     */
	    public synchronized static void updateActivity(Activity activity) {
	        synchronized (LOCK) {
	            currentActivity = activity;

	            synchronized (activeAds) {
	                Set<WeakReference<InterstitialManager2>> madeInactive = new HashSet<WeakReference<InterstitialManager2>>();

	                for (WeakReference<InterstitialManager2> werf : activeAds) {
	                    InterstitialManager2 current = werf.get();
	                    if (current == null) {
	                        madeInactive.add(werf);
	                        continue;
	                    }

	                    // A null activity pauses every live manager; a non-null one resumes each
	                    // on that activity.
	                    if ((activity == null) || (current == null)) {
	                        logger.debug("YuMe activity null");
	                        if (current != null) {
	                            current.onPause();
	                        }
	                        continue;
	                    }

	                    current.onResume(activity);
	                }

	                activeAds.removeAll(madeInactive);
	            }
	        }
	    }



	    /**
	     * Splits on ';', then on the first '=' only, so values may themselves contain '='.
	     * Segments without '=' are skipped, and a repeated key keeps its last value. Example:
	     * "A=1;B=x=y;C" gives {A=1, B=x=y}. A null input throws NullPointerException, which
	     * loadAd's catch turns into LoadErrorAd.
	     */
	    private static Map<String, String> parseParams(final String rawParams) {
	        logger.error("parsing params " + rawParams);
	        Map<String, String> toRet = new HashMap<String, String>();

	        for(String next: rawParams.split(";")) {
	            if (next.contains("=")) {
	                String[] pieces = next.split("=", 2);
	                String key  = pieces[0];
	                String value = pieces[1];
	                toRet.put(key, value);
	                logger.debug("key = " + key);
	                logger.debug("value = " + value);
	            }
	        }

	        return toRet;
	    }



	    /**
	     * Early exits are checked in this order: phone or tablet ignore, invalid config, missing
	     * app id, missing ad unit id, missing app key, then no activity. Each returns its own
	     * placeholder, and any Throwable thrown below becomes LoadErrorAd.
	     */
	    @Override
	    public EmptyMarker3 loadAd(AdSpec size, Map<String, String> formatParams) {
	        try {
	            // A missing key parses as false, because Boolean.parseBoolean(null) returns false.
	            boolean hasConsent = Boolean.parseBoolean(formatParams.get("GDPR_CONSENT_AVAILABLE"));
	            boolean isEu = Boolean.parseBoolean(formatParams.get("GDPR_APPLIES"));
	            Map<String, String> params = parseParams(config.getConfigSupplier().get().getParams());

	            // Only the exact lowercase string "true" triggers these ignores, whereas REWARDED
	            // below is compared ignoring case.
	            if ("true".equals(params.get("IGNORE_ON_PHONE")) && (!deviceInfo.isTablet())) {
	                return new IgnorePhoneAd(this);
	            }

	            if ("true".equals(params.get("IGNORE_ON_TABLET")) && (deviceInfo.isTablet())) {
	                return new IgnoreTabletAd(this);
	            }

	            if (!ConfigValidator.isValid(params)) {
	                return new InvalidConfigAd(this);
	            }

	            String appId = params.get("MINTEGRAL_APPID");
	            String appKey = params.get("MINTEGRAL_APPKEY");
	            String adUnitId = params.get("MINTEGRAL_AD_UNIT_ID");

	            boolean isRewardedVideo = "true".equalsIgnoreCase(params.get("REWARDED"));

	            if (appId == null) {
	                logger.debug("no APPID " + appId);
	                return new MissingAppIdAd(this);
	            }


	            if (adUnitId == null) {
	                logger.debug("no AD_UNIT_ID " + adUnitId);
	                return new MissingAdUnitIdAd(this);
	            }

	            if (appKey == null) {
	                logger.debug("no APP_KEY " + appKey);
	                return new MissingAppKeyAd(this);
	            }

	            logger.debug("rewarded " + isRewardedVideo);
	            
	            // Each mode flag defaults to false when absent; any value other than a
	            // case-insensitive "true" also gives false.
	            String bannerModeString = params.get("BANNER_MODE");
	            boolean bannerMode = false;

	            if (bannerModeString != null) {
	                bannerMode = Boolean.parseBoolean(bannerModeString);
	            }

	            String bannerMode2String = params.get("BANNER_MODE_TWO");
	            boolean bannerMode2 = false;

	            if (bannerMode2String != null) {
	                bannerMode2 = Boolean.parseBoolean(bannerMode2String);
	            }

	            String nativeModeString = params.get("NATIVE_MODE");
	            boolean nativeMode = false;

	            if (nativeModeString != null) {
	                nativeMode = Boolean.parseBoolean(nativeModeString);
	            }
	            
	        
	            Activity activity;
	            

        		// Copies the shared activity under LOCK, so the rest of this call uses one
        		// reference even if updateActivity runs meanwhile.
        		synchronized (LOCK) {
        			activity = currentActivity;
        		}

        		if (activity == null) {
	                logger.debug("activity null 1");
	                return new NoActivityAd(this);
	            }

	            // Consent is applied before SDK init is queued, and both use the snapshot
	            // activity. runOnUiThread runs init at once only when already on the UI thread;
	            // otherwise loading below proceeds without waiting for it.
	            applyGdprConsent(activity, isEu, hasConsent);
	                  
	            initMintegralSdk(activity,formatParams,appKey,appId);

	            logger.debug("APP_KEY APPID " + appKey + " " + appId);

	          // Native mode takes over every interstitial-style spec listed here, including the
	          // video ones.
	          switch (size) {
	            case VIDEO_TABLET:
	            case VIDEO:
	            case NATIVE:
	            case STATIC_INTERSTITIAL:
	            case REWARDED_VIDEO_TABLET:
	            case REWARDED_VIDEO: {
	            		if(nativeMode){
	            			return requestAdUnitFromActivity(params);
	            		}
	            		boolean video;
	            		
	                    // Only the two non-rewarded video specs count as video. Rewarded behaviour
	                    // comes from the REWARDED parameter rather than from the spec.
	                    if ((size == AdSpec.VIDEO_TABLET) || (size == AdSpec.VIDEO)) {
	                        video = true;
	                    } else {
	                        video = false;
	                    }

	                    
	                    final InterstitialManager2 inter = new InterstitialManager2(context, appKey, appId, adUnitId, video,
	                            isRewardedVideo);


	                    // Registered before loading, so an activity change during the poll below
	                    // also reaches this manager.
	                    synchronized (activeAds) {
	                        activeAds.add(new WeakReference<InterstitialManager2>(inter));
	                    }

	                    inter.destroy();
	                    inter.load();
	                    inter.onResume(activity);
	                    Stopwatch ourTimer = new Stopwatch();

	                    ourTimer.start();

	                    // poll until the interstitial is ready or has already been shown
	                    while(!inter.isShown()) {

	                        // Polls every 10 ms with no time limit. The first ready check builds
	                        // the result around a new FrameLayout, a copy of params and the
	                        // manager's interstitial.
	                        if (inter.isReady()) {
	                            FrameLayout frameLayout = new FrameLayout(context);
	                            // This local AdStartLogger shadows the static logger field for the
	                            // rest of the block.
	                            AdStartLogger logger = new AdStartLogger(this);
	                            final long start = System.currentTimeMillis();

	                            return new MintegralInterstitialAd(start,logger,new AdViewWrapper(deviceInfo,frameLayout),
	                            		new HashMap(params),new InterstitialListenerAdapter(this),new AdClosedListener(this, inter),inter.getInterstitial());
	                        }

	                        // An interrupt during the sleep abandons the wait and returns
	                        // LoadInterruptedAd.
	                        try {
	                            Thread.sleep(10);
	                        } catch (InterruptedException e) {
	                            return new LoadInterruptedAd(this);
	                        }
	                    }

	                    // Reached only when the manager reports shown before this loop ever saw it
	                    // ready.
	                    return new IronSourceAdHolder(this);
	            }
	           
	            case STATIC_MREC: {
	            
	                // The cast changes nothing, since requestAdUnit already returns EmptyMarker3.
	                return (EmptyMarker3)requestAdUnit(params);
	               
	            }

	            case STATIC_BANNER: {
	                return requestAdUnitOnHandler(params);
	            		
	            }

	            // Any spec not listed above gets UnsupportedSpecAd.
	            default:
	                return new UnsupportedSpecAd(this);
	        }
	        } catch(Throwable t) {
	            logger.error("ERROR:", t);
	            return new LoadErrorAd(this);
	        }
	    }
   
   /**
    * Posts MainThreadPoster2 to the activity's UI thread and blocks the caller until the task
    * stores a result in toRet. There is no timeout: if no value ever arrives, the caller waits
    * until interrupted. Without an activity it returns NoActivityAdUnit at once.
    */
   private EmptyMarker3 requestAdUnit(Map<String,String> params){
	   String appId;
       String appKey;
       String adUnitId;

       appId = params.get("MINTEGRAL_APPID");
       appKey = params.get("MINTEGRAL_APPKEY");
       adUnitId = params.get("MINTEGRAL_AD_UNIT_ID");
       
       
       
       final ResultValueHolder toRet = new ResultValueHolder(this);
       final ValueHolder<BannerCallback> holder = new ValueHolder<BannerCallback>();
       // Records whether the wait was abandoned; it starts false and is set to true on interrupt.
       final ValueHolder<Boolean> gotten = new ValueHolder<Boolean>();
       Activity activity;
       
       gotten.push(false);

       synchronized (LOCK) {
           activity = currentActivity;
       }

       if (activity == null) {
           logger.error("activity null returning no ad");
           return new NoActivityAdUnit(this);
       }
       
       activity.runOnUiThread(new MainThreadPoster2(this, adUnitId, activity, params, toRet));;
       Stopwatch ourTimer = new Stopwatch();

       ourTimer.start();

       // Waiting releases toRet's monitor, and the 20 ms timeout makes the loop recheck the value
       // even if no notify arrives.
       synchronized (toRet) {
           while(toRet.getValue() == null) {

               boolean interupted;
               try {
                   toRet.wait(20);
                   interupted = false;
               } catch (InterruptedException e) {
                   interupted = true;
               }

               // On interrupt the wait is abandoned: gotten is flagged, any BannerCallback in
               // holder is cancelled and InterruptedMrecAd is returned.
               if (interupted) {
                   gotten.push(true);

                   BannerCallback possible = holder.getValue();
                   if (possible != null) {
                       possible.cancel();
                   }

                   logger.info("Interrupted during refresh");
                   return new InterruptedMrecAd(this);
               }
           }
       }

       logger.debug("returning ad unit " + toRet.getValue());

       return toRet.getValue();

	    
   }

	/**
	 * Queues MintegralInitTask on the UI thread and returns without waiting. loadAd passes the
	 * format params here, not the parsed config.
	 */
	private void initMintegralSdk(Activity activity, Map<String, String> params, String appKey, String appId) {
		logger.debug("mintegral init");
		activity.runOnUiThread(new MintegralInitTask(this, appId, appKey, params));
	}

	/**
	 * Outside the EU the info type is always set to 1; inside it, 1 is set only with consent and 0
	 * otherwise. Example: isEu=true and hasConsent=false set 0. A null activity returns before the
	 * SDK is touched.
	 */
	private void applyGdprConsent(Activity activity, boolean isEu, boolean hasConsent) {
		if(activity == null){
    		return;
    	}
    	
		MIntegralSDK sdk = MIntegralSDKFactory.getMIntegralSDK();
        
    	logger.debug("setting mintegral gdpr " + isEu + " " + hasConsent);
		if (isEu) {
			sdk.setUserPrivateInfoType(activity, "authority_all_info", hasConsent ? 1 : 0);
		} else {
			sdk.setUserPrivateInfoType(activity, "authority_all_info", 1);
		}
	}

   /**
    * Same blocking handoff as requestAdUnit, but it posts AdPostTask for native mode. It returns
    * NativeNoActivityAd without an activity and BannerAdHolder on interrupt.
    */
   private EmptyMarker3 requestAdUnitFromActivity(Map<String,String> params){
	   String appId;
       String appKey;
       String adUnitId;
       appId = params.get("MINTEGRAL_APPID");
       appKey = params.get("MINTEGRAL_APPKEY");
       adUnitId = params.get("MINTEGRAL_AD_UNIT_ID");
       final ResultValueHolder toRet = new ResultValueHolder(this);
       final ValueHolder<BannerCallback> holder = new ValueHolder<BannerCallback>();
       final ValueHolder<Boolean> gotten = new ValueHolder<Boolean>();
       Activity activity;
       gotten.push(false);
       synchronized (LOCK) {
           activity = currentActivity;
       }
       if (activity == null) {
           logger.error("activity null returning no ad");
           return new NativeNoActivityAd(this);
       }
       activity.runOnUiThread(new AdPostTask(this, adUnitId, activity, params, toRet));;
       Stopwatch ourTimer = new Stopwatch();
       ourTimer.start();
       synchronized (toRet) {
           while(toRet.getValue() == null) {
               boolean interupted;
               try {
                   toRet.wait(20);
                   interupted = false;
               } catch (InterruptedException e) {
                   interupted = true;
               }
               if (interupted) {
                   gotten.push(true);
                   BannerCallback possible = holder.getValue();
                   if (possible != null) {
                       possible.cancel();
                   } 
                   logger.info("Interrupted during refresh");
                   return new BannerAdHolder(this);
               }
           }
       }
       logger.debug("returning ad unit " + toRet.getValue()); 
       return toRet.getValue();	    
   }

   
   /**
    * Static entry point that lets other classes bind campaigns through this adapter's private
    * bindNativeCampaign.
    */
   static void registerNativeViews(final MintegralAdapter inAdapter,List<Campaign> ads, final ViewGroup parentLayout, MtgNativeHandler handler)
   {
	   
	   inAdapter.bindNativeCampaign(ads, parentLayout, handler);
   }
   
		/**
		 * Uses only the first campaign; a null or empty list leaves the views untouched. Views are
		 * looked up by id in parentLayout, so the layout must contain all of them or the setText
		 * calls throw.
		 */
		private void bindNativeCampaign(final List<Campaign> ads, final ViewGroup parentLayout, MtgNativeHandler handler) {
		RelativeLayout bannerLayout = (RelativeLayout) parentLayout.findViewById(R.id.mintegral_banner_rl_root);
		ImageView imageView = (ImageView) parentLayout.findViewById(R.id.mintegral_banner_iv_icon);
		
		TextView appName = (TextView) parentLayout.findViewById(R.id.mintegral_banner_tv_title);
		TextView appDesc = (TextView) parentLayout.findViewById(R.id.mintegral_banner_tv_app_desc);
		TextView cta = (TextView) parentLayout.findViewById(R.id.mintegral_banner_tv_cta);

		if (ads != null && ads.size() > 0) {

			Campaign campaign = ads.get(0);
			if (!TextUtils.isEmpty(campaign.getIconUrl())) {

				// The icon goes through ImageLoadTarget only when the campaign has a non-empty
				// icon URL.
				final ImageLoadTarget target = new ImageLoadTarget(this, campaign.getIconUrl(), imageView);
				target.execute();

			}
			// Concatenating with "" turns a null name or description into the text "null".
			appName.setText("" + campaign.getAppName());
			appDesc.setText("" + campaign.getAppDesc());
			cta.setText(campaign.getAdCall());
			// Registers the root banner layout, rather than a single child view, with the handler
			// for this campaign.
			handler.registerView(bannerLayout, campaign);
		}
	}
		/**
		 * Like requestAdUnit, but it posts AdRequestTask through deviceInfo's handler instead of
		 * the activity and reads currentActivity without LOCK. It returns GdprNoActivityAd without
		 * an activity and InterruptedAd on interrupt.
		 */
		private EmptyMarker3 requestAdUnitOnHandler(Map<String,String> params){
			   String appId;
			   String appKey;
			   String adUnitId;

			   appId = params.get("MINTEGRAL_APPID");
			   appKey = params.get("MINTEGRAL_APPKEY");
			   adUnitId = params.get("MINTEGRAL_AD_UNIT_ID");
			   final ResultValueHolder toRet = new ResultValueHolder(this);
			   final ValueHolder<BannerCallback> holder = new ValueHolder<BannerCallback>();
			   final ValueHolder<Boolean> gotten = new ValueHolder<Boolean>();
			   Activity activity;
			   gotten.push(false);
			   activity = currentActivity;
			   if (activity == null) {
				   logger.error("activity null returning no ad");
			       return new GdprNoActivityAd(this);
			   }
			   deviceInfo.getHandler().post(new AdRequestTask(this, activity, adUnitId, params, toRet));
			   Stopwatch ourTimer = new Stopwatch();
			   ourTimer.start();
			   synchronized (toRet) {
			       while(toRet.getValue() == null) {
			           boolean interupted;
			           try {
			               toRet.wait(20);
			               interupted = false;
			           } catch (InterruptedException e) {
			               interupted = true;
			           }
			           if (interupted) {
			               gotten.push(true);
			               BannerCallback possible = holder.getValue();
			               if (possible != null) {
			                   possible.cancel();
			               } 
			               logger.info("Interrupted during refresh");
			               return new InterruptedAd(this);
			           }
			       }
			   }
			   logger.debug("returning ad unit " + toRet.getValue()); 
			   return toRet.getValue();
			   
		   }

		/**
		 * Static accessors expose private and shared state to other classes in the package;
		 * getCurrentActivity and isInitialized read without LOCK.
		 */
		static Logger2 getLogger() {
			return logger;
		}

		static boolean isInitialized() {
			return initialized;
		}

		static Activity getCurrentActivity() {
			return currentActivity;
		}

		static Context getContext(MintegralAdapter adapter) {
			return adapter.context;
		}

		static DeviceInfo getDeviceInfo(MintegralAdapter inAdapter) {
			return inAdapter.deviceInfo;
		}
   
	    
}
