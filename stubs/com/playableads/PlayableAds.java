// Stands in for the ZPlay PlayableAds SDK: an ad unit loads once the SDK has an app id, and presenting shows the placeholder ad.
package com.playableads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

import adnetwork.Placeholder;

public class PlayableAds {

	private static final PlayableAds instance = new PlayableAds();

	Context context;
	String appId;
	final Set<String> loaded = new HashSet<String>();

	public static PlayableAds init(Context context, String appId) {
		instance.context = context;
		instance.appId = appId;
		return instance;
	}

	public static PlayableAds getInstance() {
		return instance;
	}

	public void requestPlayableAds(final String adUnitId, final PlayPreloadingListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (appId == null || appId.isEmpty() || adUnitId == null || adUnitId.isEmpty()) {
					listener.onLoadFailed(1, "no ad for unit " + adUnitId);
					return;
				}
				loaded.add(adUnitId);
				listener.onLoadFinished();
			}
		});
	}

	public boolean canPresentAd(String adUnitId) {
		return loaded.contains(adUnitId);
	}

	/** Shows the placeholder; closing it finishes the video, grants the incentive and closes the ad. */
	public void presentPlayableAD(String adUnitId, final PlayLoadingListener listener) {
		if (!loaded.remove(adUnitId)) {
			listener.onAdsError(2, "ad unit " + adUnitId + " not loaded");
			return;
		}
		// Shown in the running application: the SDK inits once a process, so init's context may be stale.
		Placeholder.show(android.app.ActivityThread.currentApplication(), new Runnable() {
			@Override
			public void run() {
				listener.onVideoFinished();
				listener.playableAdsIncentive();
				listener.onAdClosed();
			}
		});
		listener.onVideoStart();
	}
}
