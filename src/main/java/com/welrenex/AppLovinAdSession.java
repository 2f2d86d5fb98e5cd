/*
 * Tracks one AppLovin ad for a zone and placement, from loading through display. start posts one
 * of two loader runnables to the main thread, depending on NATIVE_MODE; show, showBanner and
 * showNative later read the loaded state. The static setters and getters that take a session are
 * how other objects read and write that state. The video listener is static and shared by every
 * session in the process: the first session constructed installs its own no-op default, and later
 * sessions keep whatever is already set.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.welrenex.android.configuration.AdSpec;
import com.welrenex.android.context.module.applovin.AppLovinRefreshedNativeAd;

import java.util.HashMap;
import java.util.Map;

public class AppLovinAdSession {
	public static final Logger2 log = LoggerFactory.getLogger(AppLovinAdSession.class);
	
	public final String zoneId;
	public final AdSpec adSpec;
	public final Context context;
	public final String placementId;
	public final DeviceInfo sdkContext;
	public final Map<String,String> params;
	public final boolean incentivized;
	
	public AppLovinAdVideoPlaybackListener playbackListener;

	/**
	 * started lets start run its body once per session; adLoaded gates show and feeds isReady;
	 * rewardGranted is reported by isRewardGranted and written through setRewardGranted.
	 */
	public boolean rewardGranted, started, adLoaded;
	
	public AppLovinAdView adView;
	public AppLovinAd ad;
	public AppLovinInterstitialAdDialog interstitialDialog;

	/**
	 * Static, so one listener is shared by all sessions, and replacing it through any session
	 * replaces it for every one.
	 */
	public static SessionManager.SessionListener videoListener;

	public AppLovinNativeAd nativeAd;
	public AppLovinIncentivizedInterstitial incentivizedAd;

	public AppLovinAdSession(final DeviceInfo ctx, final AdSpec adSpec, final Context context, final String placementId, final String zoneId, final Map<String,String> params, boolean incentivized){
		this.incentivized = incentivized;
		sdkContext = ctx;
		this.adSpec = adSpec;
		this.params = params;	
		this.context = context;
		this.zoneId = zoneId;
		this.placementId = placementId;
		
		// Field initializers run before this body, so defaultVideoListener already exists here. It
		// becomes the shared listener only when none has been set; otherwise the listener an
		// earlier session set is kept.
		if(videoListener == null ){
			log.log("Applovin", "Constructor call. Static video listener is null, setting it now.");
			setVideoListener(defaultVideoListener);
		}
		else {
			log.log("Applovin", "Constructor call. Static video listener already set to: " + videoListener.getClass().getName());
		}
		
	}
	
	public boolean isRewardGranted()
	{
		return rewardGranted;
	}
	
	public boolean isReady() {
		// With an incentivized ad object present and the session not flagged incentivized,
		// readiness also needs the SDK to report that ad displayable; in every other case adLoaded
		// alone decides.
		if ( incentivizedAd != null && incentivized == false)
		{
			return adLoaded && incentivizedAd.isAdReadyToDisplay();
		}
		else
		{
			return adLoaded;
		}
	}

	public SessionManager.SessionListener defaultVideoListener = new NoOpAdListener4(this);
	
	public void setVideoListener(final SessionManager.SessionListener listener){
		// A null listener is accepted and logged with a null type name; the assignment affects all
		// sessions.
		final String type = (listener == null) ? null : listener.getClass().getName();
		log.log("AppLovin", "setVideoListener() video listener  type: " + type);
		videoListener = listener;
	}
	
	public void start( final Activity activity ){
		// Only the first call gets past this check, so a session posts at most one loader.
		if(started){
			return;
		}else{
			started = true;
		}
		
		final Handler mainHandler = new SafeHandler( Looper.getMainLooper() );
		// params must not be null. Only a value that Boolean.parseBoolean reads as true, such as
		// "true" or "TRUE", takes the native path; a missing value, "1" or "yes" all load the
		// regular way.
		final String nativeMode = params.get("NATIVE_MODE");
		
		if(nativeMode != null && Boolean.parseBoolean(nativeMode) ){
			mainHandler.post(new StartRunnable2(this));
		}else{
			mainHandler.post(new AppLovinLoader(this));
		}
	}
	
	public void show(final Activity activity){
		log.log("AppLovin", "AppLovin ShowAd() Called");
		
		// When nothing is loaded the call does nothing; otherwise display runs later on the main
		// thread.
		if(adLoaded){
			final SafeHandler safeHandler = new SafeHandler( Looper.getMainLooper() );
			safeHandler.post(new AppLovinShowTask(this, activity));
		}
	}
	
	public PropertyHolder showBanner(){
		// Returns null until ad is set; after that adView must also be set, because its controller
		// receives this holder's listeners below.
		if ( ad == null )
		{
			return null;
		}

		log.debug("applovin show banner " + ad);
		final RelativeLayout rl = new RelativeLayout(context);
		rl.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				
		final long time = System.currentTimeMillis();
		
		// The holder gets its own copy of params, so its property changes do not reach the
		// session's map.
		final ObservableStringMap propertyStates = new ObservableStringMap(new HashMap<String, String>(params));
		
		final PropertyHolder propertyOwner = new PropertyHolder(time, new LayoutStartCallback(this, rl),
				new AdViewWrapper(sdkContext,rl), propertyStates,new AppLovinDismissListener(this,propertyStates,rl));
		// Click, display and view events on the session's adView are routed to this holder;
		// another showBanner call sets them again for its own holder.
		adView.getAdViewController().setAdClickListener(new AppLovinClickHandler(this,propertyOwner));
		adView.getAdViewController().setAdDisplayListener(new AppLovinDismissListener2(this,propertyOwner));
		adView.getAdViewController().setAdViewEventListener(new AppLovinViewEventListener(this,propertyOwner));

		return propertyOwner;
	}

	public AppLovinRefreshedNativeAd showNative()
	{
		log.debug("AppLovinSession showNative 1");
		final RelativeLayout rl = new RelativeLayout(context);
		rl.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		log.debug("AppLovinSession showNative 2");
		final long time = System.currentTimeMillis();
		final ResultNoopCallback startCallback = new ResultNoopCallback(this);
		log.debug("AppLovinSession showNative 3");
		
		// Wraps whatever nativeAd holds at this moment, which is null if none has been stored, and
		// passes params without copying it here.
		AppLovinRefreshedNativeAd result = new AppLovinRefreshedNativeAd(time, startCallback, new AdViewWrapper(sdkContext,rl), params, new HfAdEventsListener(this), nativeAd );
		log.debug("AppLovinSession showNative 4");
		return result;
	}

	public void loadNativeAd(int count)
	{
		log.debug("AppLovinSession loadNativeAd 1");
		AppLovinSdk sdk = AppLovinSdk.getInstance(context);
		log.debug("AppLovinSession loadNativeAd 2");
		// Results arrive asynchronously at NativeAdsLoadListener, which is given this session.
		sdk.getNativeAdService().loadNativeAds(count, new NativeAdsLoadListener(this));
		log.debug("AppLovinSession loadNativeAd 3");
	}

	public static SessionManager.SessionListener getVideoListener()
	{
		return videoListener;
	}
	public static Logger2 getLog()
	{
		return log;
	}
	/**
	 * These static accessors give other objects access to a session's fields; each setter returns
	 * the value it just assigned.
	 */
	public static Context getContext(AppLovinAdSession adSession)
	{
		return adSession.context;
	}
	public static AdSpec getAdSpec(AppLovinAdSession adSession)
	{
		return adSession.adSpec;
	}
	public static AppLovinAdVideoPlaybackListener getPlaybackListener(AppLovinAdSession adSession)
	{
		return adSession.playbackListener;
	}
	public static DeviceInfo getSdkContext(AppLovinAdSession adSession)
	{
		return adSession.sdkContext;
	}
	public static AppLovinAdView getAdView(AppLovinAdSession adSession)
	{
		return adSession.adView;
	}
	public static AppLovinInterstitialAdDialog setInterstitialDialog(AppLovinAdSession adSession, AppLovinInterstitialAdDialog inter)
	{
		return adSession.interstitialDialog=inter;
	}
	public static AppLovinInterstitialAdDialog getInterstitialDialog(AppLovinAdSession adSession)
	{
		return adSession.interstitialDialog;
	}
	public static String getPlacementId(AppLovinAdSession adSession)
	{
		return adSession.placementId;
	}
	public static boolean setRewardGranted(AppLovinAdSession adSession, boolean grant)
	{
		return adSession.rewardGranted = grant;
	}
	public static String getZoneId(AppLovinAdSession adSession)
	{
		return adSession.zoneId;
	}
	public static AppLovinNativeAd getNativeAd(AppLovinAdSession adSession)
	{
		return adSession.nativeAd;
	}
	public static AppLovinNativeAd setNativeAd(AppLovinAdSession adSession, AppLovinNativeAd nd)
	{
		return adSession.nativeAd = nd;
	}
	public static boolean setAdLoaded(AppLovinAdSession adSession, boolean val)
	{
		return adSession.adLoaded = val;
	}
	public static AppLovinAdView setAdView(AppLovinAdSession adSession, AppLovinAdView adView)
	{
		return adSession.adView =  adView;
	}
	public static AppLovinAd setAd(AppLovinAdSession adSession, AppLovinAd ad)
	{
		return adSession.ad = ad;
	}
	public static AppLovinIncentivizedInterstitial setIncentivizedAd(AppLovinAdSession adSession, AppLovinIncentivizedInterstitial incentivizedAd)
	{
		return adSession.incentivizedAd = incentivizedAd;
	}
	public static AppLovinIncentivizedInterstitial getIncentivizedAd(AppLovinAdSession adSession)
	{
		return adSession.incentivizedAd;
	}
	public static AppLovinAdVideoPlaybackListener setPlaybackListener(AppLovinAdSession adSession, AppLovinAdVideoPlaybackListener playbackListener)
	{
		return adSession.playbackListener = playbackListener;
	}
	public static AppLovinAd getAd(AppLovinAdSession adSession)
	{
		return adSession.ad;
	}
}
