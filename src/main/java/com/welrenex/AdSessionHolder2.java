/*
 * Holds what is needed to build one MobfoxInterstitialAd lazily, and tracks the activity it loads
 * against. startSession creates and loads a session only when none exists and initFailed is false,
 * so repeated calls do nothing; pauseSession and destroySession drop the session so the next
 * startSession builds a new one. onPause passes the pause to MobfoxSDK for the held activity and
 * clears it. The methods that change the session are synchronized on the holder, while getSession
 * and isSessionReady are not.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;

import com.welrenex.android.configuration.AdSpec;
import com.mobfox.android.MobfoxSDK;

import java.util.Map;
import java.util.concurrent.ExecutorService;

public class AdSessionHolder2{

	public final static Logger2 logger = LoggerFactory.getLogger(AdSessionHolder2.class);
	
	public final DeviceInfo deviceProfile;
	public final Context context;
	public final String adUnitId;
	public final Map<String, String> params;
	public final AdSpec spec;
	public final ExecutorService executor;
	public MobfoxInterstitialAd session;
	/**
	 * When true, startSession never builds a session; nothing in this class sets it.
	 */
	public boolean initFailed;
	public Activity activity;
	
	public AdSessionHolder2(DeviceInfo deviceProfile2, Context context, String adUnitId,
			Map<String, String> params, AdSpec spec, ExecutorService executor) {
		this.deviceProfile = deviceProfile2;
		this.context = context;
		this.adUnitId = adUnitId;
		this.params = params;
		this.spec = spec;
		this.executor = executor;
	}

	public static Activity setActivity(AdSessionHolder2 holder, Activity activity) {
		holder.activity = activity;
		return activity;
	}

	
	//delegation methods
	
	public synchronized void startSession() {
		logger.debug("currentSession = " + session);
		logger.debug("cantInit = " + initFailed);
		logger.debug("activity = " + activity);
		// The session loads with whatever activity is held at this moment, which is null after
		// onPause until setActivity supplies a new one.
		if (session == null && ! initFailed){
			session = new MobfoxInterstitialAd(deviceProfile, spec, context, adUnitId, params, executor); 
			session.load(activity);
		}
	}
	
	public boolean isSessionReady(){ 
		if(session != null){
			 return session.isShown();
		}
		return false;
	}
	
	public MobfoxInterstitialAd getSession(){
		return session;
	}
	
	public synchronized boolean isSessionLoaded(){
		if(session != null){
			return session.isLoaded();
		}
		return false;
	}

	/**
	 * Blocks the caller until ResumeRunnable has run on the UI thread; the method is not
	 * synchronized, so the holder's monitor is not held while it waits.
	 */
	public void dispatchActivity(final Activity activity) {
		// Blocks the caller until ResumeRunnable has run on the UI thread, without holding this
		// holder's monitor.
		UiThread.runOnUiThreadAndBlock(new ResumeRunnable(this, activity));
	}
	
	public synchronized void onPause(){
		if(activity != null){
			MobfoxSDK.onPause(activity);
		}
		// The activity is cleared after the SDK pause call, and an existing session is then given
		// a load call with a null activity.
		this.activity = null; 
		if(session != null){
			session.load((Activity) null);
		}
	}
	
	public synchronized void pauseSession(Activity activity) {
		if(session != null){
			// After showMobfox the session is dropped, so the next startSession creates a new one.
			session.showMobfox(activity);
			session = null;
		}
		
	}
	
	/**
	 * Releases the session and clears it, so a second call does nothing.
	 */
	public synchronized void destroySession() {
		if (session != null){
			session.release();
			session = null;
		}
	}

	public interface SessionListener {
		void adShown();

		void setSkipped(boolean skipped);

		void adClicked();

		void adDismissed();
	}
}
