/*
 * Wraps a dispatcher for one interstitial placement, built with the app's listener. load asks the
 * engine to load through the dispatcher. show stores the dispatcher and its listener in AdRegistry
 * and starts InterstitialActivity with the returned id, which the activity uses to fetch the
 * dispatcher back. cancel and onDetached both cancel the dispatcher.
 */
package com.welrenex.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.welrenex.AdEventDispatcher;
import com.welrenex.AdPlacement;
import com.welrenex.AdRegistry;
import com.welrenex.activities.InterstitialActivity;
import com.welrenex.engine.AdEngineImpl;

/**
 * One interstitial of a placement: loaded in the background, shown in its own activity.
 */
public class WelreNexInterstitialAd {

	public final Context context;
	public final AdEventDispatcher dispatcher;

	public WelreNexInterstitialAd(Context context, String placementKey, AdEventsListener listener) {
		this.context = context;
		this.dispatcher = new AdEventDispatcher(AdEngineImpl.getInstance(context), placementKey, AdPlacement.INTERSTITIAL, listener);
	}

	public void load() {
		dispatcher.engine.load(dispatcher);
	}

	public boolean isLoaded() {
		return dispatcher.isLoaded();
	}

	public void show() {
		Intent intent = new Intent(context, InterstitialActivity.class)
				.putExtra(InterstitialActivity.EXTRA_ID, AdRegistry.register(dispatcher, dispatcher.listener));
		if (!(context instanceof Activity)) {
			// Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is
			// not an Activity, such as the application.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	public void cancel() {
		dispatcher.cancel();
	}

	/** The manager let this ad go. */
	public void onDetached() {
		cancel();
	}
}
