/*
 * Loads and shows one AdMob full-screen ad. The constructor picks rewarded or interstitial mode
 * from the params. init builds the interstitial only in interstitial mode, and load does nothing
 * until init has run. In rewarded mode, the first resume posts the video setup with that activity,
 * and later resumes forward to the video. The listener objects set the loaded and failed flags
 * through static setters, and ad calls are posted to a main-looper handler.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.Map;

/**
 * Loads and shows one AdMob interstitial, or a rewarded video when the config has REWARDED=true,
 * and reports its events to the listener set on it. A rewarded video is set up only once an
 * activity is known. The ad calls run on the main looper.
 */
public class AdMobLoader implements AdMobSession {

	public static final Logger2 logger = LoggerFactory.getLogger(AdMobLoader.class);

	public final Context context;
	public final String adUnitId;
	public final boolean testMode;
	public final Map<String, String> params;
	public final boolean rewarded;
	public final Handler handler = new SafeHandler2(Looper.getMainLooper());

	public volatile boolean loaded;
	public volatile boolean failed;
	public boolean rewardedSetup;
	public InterstitialAd interstitialAd;
	public RewardedVideoAd rewardedVideoAd;
	public volatile RewardListener listener;

	public AdMobLoader(Context context, String adUnitId, boolean testMode, Map<String, String> params) {
		this.context = context;
		this.adUnitId = adUnitId;
		this.testMode = testMode;
		this.params = params;
		// The check is case-insensitive, and a missing key gives null, which yields false.
		rewarded = "true".equalsIgnoreCase(params.get("REWARDED"));
	}

	public void init() {
		if (!rewarded) {
			interstitialAd = new InterstitialAd(context);
			interstitialAd.setAdUnitId(adUnitId);
			interstitialAd.setAdListener(new AdMobListener(this));
		}
	}

	public void load() {
		// The field stays null in rewarded mode or before init, so nothing is posted then.
		if (interstitialAd != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					// The request is built when the post runs, on the main thread.
					interstitialAd.loadAd(request());
				}
			});
		}
	}

	public AdRequest request() {
		AdRequest.Builder builder = new AdRequest.Builder();
		AdMobProvider.applyBirthday(builder, params);
		AdMobProvider.applyGender(builder, params);
		AdMobProvider.applyFamilyFlag(builder, params);
		AdMobProvider.applyLocation(context, builder, params);
		if (testMode) {
			// In test mode the device is registered under the upper-cased AdMobProvider.md5 value
			// of its ANDROID_ID.
			builder.addTestDevice(AdMobProvider.md5(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)).toUpperCase());
		}
		return builder.build();
	}

	/**
	 * A rewarded session sets its video up with the first activity it gets.
	 */
	public synchronized void resume(Activity activity) {
		if (!rewarded) {
			return;
		}
		// The flag flips before posting, so a second resume cannot post setup twice. If setup
		// hasn't run yet, that resume finds no video and does nothing.
		if (!rewardedSetup) {
			rewardedSetup = true;
			handler.post(new RewardedLoadRunnable(this, activity));
		} else if (rewardedVideoAd != null) {
			rewardedVideoAd.resume(activity);
		}
	}

	public synchronized void pause() {
		if (rewardedVideoAd != null) {
			// RewardedVideoAd.pause takes a Context, so the stored context is passed.
			rewardedVideoAd.pause(context);
		}
	}

	public void onActivityResumed(Activity activity) {
		resume(activity);
	}

	public boolean isLoaded() {
		return loaded;
	}

	public boolean isReady() {
		// Ready and loaded are the same state here.
		return loaded;
	}

	public boolean isDone() {
		// Done means the load failed; a successful load leaves this false.
		return failed;
	}

	public void setListener(RewardListener listener) {
		this.listener = listener;
	}

	public void show(Activity activity) {
		if (rewarded) {
			// Resume comes first, so an un-set-up video gets its setup posted ahead of the show
			// task.
			resume(activity);
			handler.post(new AdShowTask(this));
		} else {
			handler.post(new ShowAdRunnable(this));
		}
	}

	public static RewardedVideoAd getAd(AdMobLoader loader) {
		return loader.rewardedVideoAd;
	}

	public static RewardedVideoAd getRewardedVideoAd(AdMobLoader loader) {
		return loader.rewardedVideoAd;
	}

	/**
	 * static synchronized locks the class, not this loader, so it does not exclude resume or
	 * pause.
	 */
	public static synchronized void setRewardedVideoAd(AdMobLoader loader, RewardedVideoAd ad) {
		loader.rewardedVideoAd = ad;
	}

	public static InterstitialAd getInterstitialAd(AdMobLoader loader) {
		return loader.interstitialAd;
	}

	public static RewardListener getRewardListener(AdMobLoader loader) {
		return loader.listener;
	}

	public static void onRewardedSetup(AdMobLoader loader) {
		// Precondition: rewardedVideoAd must be set first, or this throws NullPointerException.
		loader.rewardedVideoAd.loadAd(loader.adUnitId, loader.request());
	}

	public static void setLoaded(AdMobLoader loader, boolean loaded) {
		loader.loaded = loaded;
	}

	public static void setFailed(AdMobLoader loader, boolean failed) {
		loader.failed = failed;
	}
}
