package com.welrenex;

import android.app.Activity;
import android.content.Context;

import com.welrenex.android.configuration.AdSpec;

import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * One Unity load: its wrapper loads once the session is started and has an activity.
 */
public class UnitySessionizer {

	/**
	 * A party that follows a Unity session.
	 */
	public interface Listener {
	}

	public final UnityAdWrapper adUnit;
	public Activity activity;
	public boolean started;

	public UnitySessionizer(DeviceInfo deviceInfo, Context context, String gameId, String placementId,
			Map<String, String> params, AdSpec spec, ExecutorService executor) {
		adUnit = new UnityAdWrapper(deviceInfo, spec, context, gameId, placementId, params, executor);
		// Unity Ads shows full-screen placements only: a banner or medium rectangle load fails.
		adUnit.failed = spec == AdSpec.STATIC_BANNER || spec == AdSpec.STATIC_MREC;
	}

	public synchronized void attachActivity(Activity activity) {
		this.activity = activity;
		if (started) {
			adUnit.loadAd(activity);
		}
	}

	public synchronized void detachActivity() {
		activity = null;
	}

	public synchronized void start() {
		started = true;
	}

	public synchronized void loadAd() {
		adUnit.loadAd(activity);
	}

	public UnityAdWrapper getAdUnit() {
		return adUnit;
	}

	public boolean isAdAvailable() {
		return adUnit.isReady();
	}

	public boolean hasFailedLoad() {
		return adUnit.failed;
	}
}
