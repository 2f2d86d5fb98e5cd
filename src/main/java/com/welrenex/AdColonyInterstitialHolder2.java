/*
 * Wraps an AdColonyInterstitialHolder that is created on demand, keeping the settings it needs and
 * the current activity. loadInterstitial builds the holder only when none exists, and it attaches
 * the stored activity right away, so a holder built after a resume still gets the activity. The
 * activity callbacks update the stored activity and pass it to any existing holder. destroy clears
 * the holder's reward listener and drops the holder, so the next loadInterstitial builds a new
 * one. Every stateful method is synchronized on the instance, so the activity and holder fields
 * change together.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;

import com.adcolony.sdk.AdColonyInterstitial;

public class AdColonyInterstitialHolder2 {

	public static final Logger2 log = LoggerFactory.getLogger(AdColonyInterstitialHolder2.class);
	public AdColonyInterstitialHolder interstitial;
	
	public final Context context;
	public final boolean testMode;
	public final String zoneId;
	public final String adId;
	public final String adString;
	public final boolean debugMode;

	public Activity activity;

	public static Logger2 getLogger(){
		return log;
	}

	public AdColonyInterstitialHolder2(final Context context, final String zoneId, final String clientOptions, final String advertising_id, final boolean testMode, final boolean debugMode) {
		this.testMode = testMode;
		this.debugMode = debugMode;
		this.context = context;
		this.zoneId = zoneId;
		// clientOptions is stored in adId and advertising_id in adString, and they are passed to
		// the holder in that order.
		adId = clientOptions;
		adString = advertising_id;
	}

	public synchronized void onActivityPaused(){
		activity = null;
		if(interstitial != null){
			interstitial.attachActivity((Activity) null);
		}
	}

	public  synchronized void destroy() {
		if(interstitial != null){
			interstitial.clearRewardListener();
			interstitial = null;
		}
	}

	public synchronized void loadInterstitial(){
		if(interstitial == null) {
			// The holder's constructor takes debugMode before testMode, which is the reverse of
			// this constructor's parameter order.
			interstitial = new AdColonyInterstitialHolder(context, zoneId, adId, adString, debugMode, testMode, new InterstitialCallbackHandler(this));
			if(activity != null) {
				interstitial.attachActivity(activity);
			}
		}
	}

	public synchronized AdColonyInterstitial getInterstitial(){
		AdColonyInterstitial ret = null;
		if(interstitial != null){
			ret = interstitial.getInterstitial();
		}
		return ret;
	}

	public synchronized boolean isReady(){
		if(interstitial != null ) {
			return interstitial.isInterstitialReady();
		}
		return false;
	}

	public synchronized void onActivityResumed(final Activity activity) {
		this.activity = activity;
		if(interstitial != null){
			interstitial.attachActivity(activity);
		}
	}

	/**
	 * Returns false when no holder exists. Otherwise it returns the holder's isReadyForZone result
	 * for the given flag.
	 */
	public synchronized boolean show(final boolean blockReward) {
		if(interstitial != null){
			return interstitial.isReadyForZone(blockReward);
		}
		return false;
	}


	public interface InterstitialCallback {}


}
