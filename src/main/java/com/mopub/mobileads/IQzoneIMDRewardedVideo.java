package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.welrenex.RewardedVideoEventForwarder;
import com.welrenex.android.WelreNexInterstitialAdManager;

import java.util.Map;

/**
 * The ad SDK's full-screen ad as a MoPub rewarded-video custom event; a video watched to its end
 * earns the reward.
 */
public class IQzoneIMDRewardedVideo extends CustomEventRewardedVideo {

	public static final String TAG = "IQzoneIMDRewardedVideo";
	public static final Handler UI_THREAD_HANDLER = new Handler(Looper.getMainLooper());

	public Config config;
	private WelreNexInterstitialAdManager manager;

	/** The custom event's server extras: "pid" is the placement key, and the id MoPub's callbacks name. */
	public static class Config {
		public final String pid;

		Config(Map<String, String> serverExtras) {
			pid = serverExtras.get("pid");
		}
	}

	@Override
	protected void loadWithSdkInitialized(Activity activity, Map<String, Object> localExtras,
			Map<String, String> serverExtras) {
		config = new Config(serverExtras);
		manager = new WelreNexInterstitialAdManager(activity, config.pid, new RewardedVideoEventForwarder(this));
		manager.loadAd();
	}

	@Override
	protected boolean hasVideoAvailable() {
		return manager != null && manager.isAdLoaded();
	}

	@Override
	protected void showVideo() {
		manager.showAd();
	}

	@Override
	protected void onInvalidate() {
		if (manager != null) {
			manager.destroy();
		}
	}
}
