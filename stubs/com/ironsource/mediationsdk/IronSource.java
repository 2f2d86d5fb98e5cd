// Stand-in for the ironSource mediation SDK: init, loads and availability answer on the main
// looper; a shown ad is a full-screen placeholder whose tap closes it (a rewarded one ends and rewards
// first); an empty app key or instance id fails through the listener's error callback.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.HashSet;
import java.util.Set;

public final class IronSource {

	public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL }

	static final Handler main = new Handler(Looper.getMainLooper());
	static final Placement placement = new Placement("DefaultRewardedVideo");
	static volatile Activity activity;
	static volatile String appKey;
	static volatile boolean rewardedAvailable, interstitialReady;
	static final Set<String> readyInstances = new HashSet<>();
	static volatile RewardedVideoListener rewardedListener;
	static volatile InterstitialListener interstitialListener;
	static volatile ISDemandOnlyInterstitialListener instanceInterstitialListener;
	static volatile ISDemandOnlyRewardedVideoListener instanceRewardedListener;

	/**
	 * Stands in for a finished init. Any non-empty app key counts, with none of the server check
	 * the real SDK makes.
	 */
	static boolean started() {
		return appKey != null && !appKey.isEmpty();
	}

	static IronSourceError error(String what) {
		return new IronSourceError(509, what);
	}

	/**
	 * Only the rewarded unit gets a posted availability report. The interstitial unit passed here
	 * has no effect until loadInterstitial.
	 */
	public static void init(Activity a, final String key, AD_UNIT... units) {
		activity = a;
		appKey = key;
		for (AD_UNIT unit : units) {
			if (unit == AD_UNIT.REWARDED_VIDEO) {
				main.post(() -> {
					rewardedAvailable = started();
					if (rewardedListener != null) {
						rewardedListener.onRewardedVideoAvailabilityChanged(rewardedAvailable);
					}
				});
			}
		}
	}

	public static void setRewardedVideoListener(RewardedVideoListener l) {
		rewardedListener = l;
	}

	public static void removeRewardedVideoListener() {
		rewardedListener = null;
	}

	public static void setInterstitialListener(InterstitialListener l) {
		interstitialListener = l;
	}

	public static void removeInterstitialListener() {
		interstitialListener = null;
	}

	public static void setISDemandOnlyInterstitialListener(ISDemandOnlyInterstitialListener l) {
		instanceInterstitialListener = l;
	}

	public static void setISDemandOnlyRewardedVideoListener(ISDemandOnlyRewardedVideoListener l) {
		instanceRewardedListener = l;
	}

	public static void loadInterstitial() {
		main.post(() -> {
			interstitialReady = started();
			InterstitialListener l = interstitialListener;
			if (l != null) {
				if (interstitialReady) {
					l.onInterstitialAdReady();
				} else {
					l.onInterstitialAdLoadFailed(error("no app key"));
				}
			}
		});
	}

	public static void loadISDemandOnlyInterstitial(final String instanceId) {
		main.post(() -> {
			ISDemandOnlyInterstitialListener l = instanceInterstitialListener;
			if (started() && instanceId != null && !instanceId.isEmpty()) {
				synchronized (readyInstances) {
					readyInstances.add(instanceId);
				}
				if (l != null) {
					l.onInterstitialAdReady(instanceId);
				}
			} else if (l != null) {
				l.onInterstitialAdLoadFailed(instanceId, error("no app key or instance id"));
			}
		});
	}

	public static boolean isRewardedVideoAvailable() {
		return rewardedAvailable;
	}

	public static boolean isInterstitialReady() {
		return interstitialReady;
	}

	public static boolean isISDemandOnlyInterstitialReady(String instanceId) {
		synchronized (readyInstances) {
			return readyInstances.contains(instanceId);
		}
	}

	public static boolean isISDemandOnlyRewardedVideoAvailable(String instanceId) {
		return started() && instanceId != null && !instanceId.isEmpty();
	}

	public static void showRewardedVideo() {
		final RewardedVideoListener l = rewardedListener;
		if (!rewardedAvailable) {
			l.onRewardedVideoAdShowFailed(error("no rewarded video"));
			return;
		}
		placeholder(() -> {
			l.onRewardedVideoAdEnded();
			l.onRewardedVideoAdRewarded(placement);
			l.onRewardedVideoAdClosed();
		});
		l.onRewardedVideoAdOpened();
		l.onRewardedVideoAdStarted();
	}

	public static void showISDemandOnlyRewardedVideo(final String instanceId) {
		final ISDemandOnlyRewardedVideoListener l = instanceRewardedListener;
		if (!isISDemandOnlyRewardedVideoAvailable(instanceId)) {
			l.onRewardedVideoAdShowFailed(instanceId, error("no rewarded video"));
			return;
		}
		placeholder(() -> {
			l.onRewardedVideoAdRewarded(instanceId, placement);
			l.onRewardedVideoAdClosed(instanceId);
		});
		l.onRewardedVideoAdOpened(instanceId);
	}

	public static void showInterstitial() {
		final InterstitialListener l = interstitialListener;
		if (!interstitialReady) {
			l.onInterstitialAdShowFailed(error("no interstitial"));
			return;
		}
		interstitialReady = false;
		placeholder(l::onInterstitialAdClosed);
		l.onInterstitialAdOpened();
	}

	public static void showISDemandOnlyInterstitial(final String instanceId) {
		final ISDemandOnlyInterstitialListener l = instanceInterstitialListener;
		synchronized (readyInstances) {
			if (!readyInstances.remove(instanceId)) {
				l.onInterstitialAdShowFailed(instanceId, error("no interstitial"));
				return;
			}
		}
		placeholder(() -> l.onInterstitialAdClosed(instanceId));
		l.onInterstitialAdOpened(instanceId);
	}

	static void placeholder(final Runnable onClose) {
		final WindowManager wm = activity.getWindowManager();
		View view = new View(activity);
		view.setBackgroundColor(Color.DKGRAY);
		view.setOnClickListener(v -> {
			wm.removeView(v);
			onClose.run();
		});
		view.setOnKeyListener(adnetwork.Placeholder.BACK_CLOSES);
		wm.addView(view, new WindowManager.LayoutParams(-1, -1, WindowManager.LayoutParams.TYPE_APPLICATION, 0, PixelFormat.OPAQUE));
	}
}
