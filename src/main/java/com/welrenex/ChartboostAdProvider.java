package com.welrenex;

import android.app.Activity;
import android.content.Context;

import com.chartboost.sdk.CBLocation;
import com.chartboost.sdk.Chartboost;

import java.util.Map;

/**
 * InterstitialController's Chartboost ad. Once an activity is attached it caches a rewarded video
 * (for video specs) or an interstitial; ChartboostListener sets its flags and reports to its
 * listener. As ChartboostAdFactory reads them, isReady tells that the load failed and isShowing
 * that the ad is cached.
 */
public class ChartboostAdProvider {

	public static final Logger2 log = LoggerFactory.getLogger(ChartboostAdProvider.class);

	public final Context context;
	public final String appId;
	public final String appSignature;
	public final boolean video;
	public final Map<String, String> params;
	public InterstitialController.Listener listener = new NullAdListener(this);
	public volatile boolean loaded;
	public volatile boolean failed;
	public boolean requested;
	public Activity activity;

	public ChartboostAdProvider(Context context, String appId, String appSignature, boolean video, Map<String, String> params) {
		this.context = context;
		this.appId = appId;
		this.appSignature = appSignature;
		this.video = video;
		this.params = params;
	}

	public synchronized void setActivity(Activity activity) {
		this.activity = activity;
		if (activity != null && !requested) {
			requested = true;
			Chartboost.setDelegate(new ChartboostListener(this));
			if (video) {
				Chartboost.cacheRewardedVideo(CBLocation.LOCATION_DEFAULT);
			} else {
				Chartboost.cacheInterstitial(CBLocation.LOCATION_DEFAULT);
			}
		}
	}

	public boolean isReady() {
		return failed;
	}

	public boolean isShowing() {
		return loaded;
	}

	public void show() {
		if (video) {
			Chartboost.showRewardedVideo(CBLocation.LOCATION_DEFAULT);
		} else {
			Chartboost.showInterstitial(CBLocation.LOCATION_DEFAULT);
		}
	}

	public static Logger2 getLogger() {
		return log;
	}

	public static InterstitialController.Listener getListener(ChartboostAdProvider provider) {
		return provider.listener;
	}

	public static boolean setLoaded(ChartboostAdProvider provider, boolean loaded) {
		return provider.loaded = loaded;
	}

	public static boolean setFailed(ChartboostAdProvider provider, boolean failed) {
		return provider.failed = failed;
	}
}
