/*
 * Keeps one Vungle load's settings, lazily builds its VungleAdLoader, and starts the loader's
 * Vungle init with whatever activity is attached. initialize must run before requestAd, getAd's
 * users or the readiness queries, since they use the loader directly. A request made before any
 * activity is attached passes a null activity, and attaching one later repeats the init with it.
 * initialize, requestAd, attachActivity and detachActivity are synchronized on this object.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

/**
 * One Vungle load: its loader starts once the request is made and an activity is attached.
 */
public class VungleAdRequest {
	public final Context context;
	public final String appId;
	public final String placementId;
	public final boolean childDirected;
	public final Map<String, String> extras;
	public final boolean consent;
	public final boolean applies;
	public VungleAdLoader ad;
	public Activity activity;
	public boolean requested;

	public VungleAdRequest(Context context, String appId, String placementId, boolean childDirected,
			Map<String, String> extras, boolean consent, boolean applies) {
		this.context = context;
		this.appId = appId;
		this.placementId = placementId;
		this.childDirected = childDirected;
		this.extras = extras;
		this.consent = consent;
		this.applies = applies;
	}

	public synchronized void initialize() {
		// Repeated calls keep the first loader.
		if (ad == null) {
			ad = new VungleAdLoader(context, appId, placementId, childDirected, extras, consent, applies);
		}
	}

	public synchronized void requestAd() {
		requested = true;
		ad.initVungle(activity);
	}

	public synchronized void attachActivity(Activity activity) {
		this.activity = activity;
		// Every attach after a request starts init again, so attaching twice inits twice.
		if (requested) {
			ad.initVungle(activity);
		}
	}

	public synchronized void detachActivity() {
		activity = null;
	}

	public VungleAdLoader getAd() {
		return ad;
	}

	public boolean isLoaded() {
		return ad.ready;
	}

	public boolean isFailed() {
		return ad.failed;
	}
}
