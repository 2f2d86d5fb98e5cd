/*
 * Holds everything needed to build an AppLovinAdSession and keeps at most one session at a time.
 * It also keeps the current activity, so a session started later is given it. startSession does
 * nothing while a session exists or once initFailed is true. clearSession drops the session so the
 * next startSession builds a new one. Every method that changes state is synchronized on the
 * instance, so the activity and session fields are updated together.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;

import com.welrenex.android.configuration.AdSpec;

import java.util.Map;

public class SessionManager {
	public final static Logger2 log = LoggerFactory.getLogger(SessionManager.class);

	public final DeviceInfo deviceInfo;
	public final Context context;
	public final String placementId;
	public final String gameId;
	public final Map<String, String> params;
	public final AdSpec adSpec;
	public boolean incentive;
	public AppLovinAdSession session;
	public boolean initFailed;

	public Activity activity;

	public SessionManager(final DeviceInfo deviceInfo, final Context context, final String placementId,
						  final String gameId, final Map<String, String> paramsMap, final AdSpec adSpec, final boolean incentive) {
		this.incentive = incentive;
		this.deviceInfo = deviceInfo;
		this.context = context;
		this.placementId = placementId;
		this.gameId = gameId;
		params = paramsMap;
		this.adSpec = adSpec;
	}

	/**
	 * An existing session is restarted with the new activity. A session created later receives the
	 * stored activity through startSession.
	 */
	public synchronized void setActivity(Activity activity){
		this.activity = activity;
		if(session != null){
			session.start(activity);
		}
	}

	public synchronized void startSession(){
		log.debug("currentSession = " + session);
		log.debug("cantInit = " + initFailed);
		log.debug("activity = " + activity);
		// The session is started with whatever activity is stored, which may still be null when no
		// activity has been set.
		if(session == null && ! initFailed){
			session = new AppLovinAdSession(deviceInfo, adSpec, context, placementId, gameId, params, incentive);
			session.start(activity);
		}
	}

	public synchronized void clearSession() {
		if(session != null){
			session= null;
		}
	}

	/**
	 * Works like setActivity(null): it clears the stored activity and passes null to the current
	 * session's start.
	 */
	public synchronized void detachActivity() {
		activity = null;
		if(session != null){
			session.start((Activity) null);
		}
	}

	/**
	 * Events a session reports: shown, finished with whether the video completed, clicked, and
	 * dismissed.
	 */
	public static interface SessionListener {

		void onShown();

		void onFinished(boolean videoCompleted);

		void adClicked();

		void adDismissed();

	}
}
