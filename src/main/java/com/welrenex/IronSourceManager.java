/*
 * Tracks a single ironSource load and show. loadAd marks the ad as requested and attachActivity
 * supplies the activity; whichever comes second triggers start, which inits the SDK once and posts
 * an IronSourceInitTask to the main looper. Readiness is asked of the SDK each time, through the
 * demand-only calls when an instance id is set. showAd posts one show to the main looper. As the
 * Session, the manager forwards show events to adListener, which setListener can replace.
 */
package com.welrenex;

import android.app.Activity;
import android.os.Looper;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.welrenex.android.configuration.AdSpec;

/**
 * One ironSource load of a rewarded video (VIDEO) or an interstitial (STATIC_INTERSTITIAL), by
 * instance id when it has one. It starts once it is asked to load and has an activity, and as
 * the rewarded session it passes show events to its listener.
 */
public class IronSourceManager implements IronSourceVideoAd.Session {
	/**
	 * The static getters and setters below give listener and task classes access to one manager's
	 * fields.
	 */
	public static final Logger2 logger = LoggerFactory.getLogger(IronSourceManager.class);

	public final String appKey;
	public final String instanceId;
	public final AdSpec adType;
	/**
	 * The starting listener, used until setListener replaces it; the Session methods below always
	 * go through this field.
	 */
	public SessionizerCore.AdListener adListener = new IronSourceSessionListener(this);
	public RewardedVideoListener videoListener;
	public ISDemandOnlyRewardedVideoListener demandOnlyVideoListener;
	public InterstitialListener interstitialListener;
	public ISDemandOnlyInterstitialListener demandOnlyInterstitialListener;
	/**
	 * Volatile because an SDK callback writes it while the provider's thread polls it.
	 */
	public volatile boolean loadFailed;
	/**
	 * These flags are changed only inside synchronized methods, which includes start, since only
	 * those call it.
	 */
	public boolean requested, started, shown;
	public Activity activity;

	public IronSourceManager(String appKey, String instanceId, AdSpec adType) {
		this.appKey = appKey;
		this.instanceId = instanceId;
		this.adType = adType;
	}

	public static Logger2 getLogger() {
		return logger;
	}

	public static SessionizerCore.AdListener getAdListener(IronSourceManager m) {
		return m.adListener;
	}

	public static AdSpec getAdType(IronSourceManager m) {
		return m.adType;
	}

	public static String getAppKey(IronSourceManager m) {
		return m.appKey;
	}

	public static String getInstanceId(IronSourceManager m) {
		return m.instanceId;
	}

	public static RewardedVideoListener getVideoListener(IronSourceManager m) {
		return m.videoListener;
	}

	public static void setVideoListener(IronSourceManager m, IronSourceRewardedListener l) {
		m.videoListener = l;
	}

	public static ISDemandOnlyRewardedVideoListener getDemandOnlyVideoListener(IronSourceManager m) {
		return m.demandOnlyVideoListener;
	}

	public static void setDemandOnlyVideoListener(IronSourceManager m, IronSourceVideoListener l) {
		m.demandOnlyVideoListener = l;
	}

	public static InterstitialListener getInterstitialListener(IronSourceManager m) {
		return m.interstitialListener;
	}

	public static void setInterstitialListener(IronSourceManager m, IronSourceInterstitialListener2 l) {
		m.interstitialListener = l;
	}

	public static ISDemandOnlyInterstitialListener getDemandOnlyInterstitialListener(IronSourceManager m) {
		return m.demandOnlyInterstitialListener;
	}

	public static void setDemandOnlyInterstitialListener(IronSourceManager m, IronSourceInterstitialListener l) {
		m.demandOnlyInterstitialListener = l;
	}

	public static void setLoadFailed(IronSourceManager m, boolean failed) {
		m.loadFailed = failed;
	}

	/**
	 * A null or empty id selects the plain SDK calls instead of the demand-only ones.
	 */
	public boolean isInstance() {
		return instanceId != null && !instanceId.isEmpty();
	}

	public synchronized void attachActivity(Activity activity) {
		this.activity = activity;
		start();
	}

	public synchronized void detachActivity() {
		activity = null;
	}

	public synchronized void loadAd() {
		requested = true;
		start();
	}

	/**
	 * Inits the SDK for the ad unit, then registers the listeners (and loads an interstitial) on
	 * the main looper, so that load finds the SDK started.
	 */
	void start() {
		// Both a load request and an activity are needed. started makes init happen at most once,
		// even though setActivity re-attaches on every activity change.
		if (!requested || started || activity == null) {
			return;
		}
		started = true;
		// VIDEO inits the rewarded-video unit; every other type inits the interstitial unit.
		IronSource.init(activity, appKey, adType == AdSpec.VIDEO ? IronSource.AD_UNIT.REWARDED_VIDEO : IronSource.AD_UNIT.INTERSTITIAL);
		new SafeHandler(Looper.getMainLooper()).post(new IronSourceInitTask(this));
	}

	public boolean isReady() {
		if (adType == AdSpec.VIDEO) {
			return isInstance() ? IronSource.isISDemandOnlyRewardedVideoAvailable(instanceId) : IronSource.isRewardedVideoAvailable();
		}
		return isInstance() ? IronSource.isISDemandOnlyInterstitialReady(instanceId) : IronSource.isInterstitialReady();
	}

	public boolean hasFailedLoad() {
		return loadFailed;
	}

	/**
	 * Once shown, the ad counts as unavailable even if the SDK still reports it ready.
	 */
	public synchronized boolean isAdAvailable() {
		return !shown && isReady();
	}

	/**
	 * Shows the ad once, on the main looper.
	 */
	public synchronized void showAd(Activity activity) {
		if (shown) {
			return;
		}
		// Set before posting, so a second call returns even if the first show has not yet run on
		// the main thread.
		shown = true;
		new SafeHandler(Looper.getMainLooper()).post(() -> {
			if (adType == AdSpec.VIDEO) {
				if (isInstance()) {
					IronSource.showISDemandOnlyRewardedVideo(instanceId);
				} else {
					IronSource.showRewardedVideo();
				}
			} else if (isInstance()) {
				IronSource.showISDemandOnlyInterstitial(instanceId);
			} else {
				IronSource.showInterstitial();
			}
		});
	}

	public void setListener(SessionizerCore.AdListener listener) {
		this.adListener = listener;
	}

	@Override
	public void videoStarted() {
		adListener.onShown();
	}

	/**
	 * The flag is passed on unchanged; IronSourceVideoListener sends false when the reward
	 * arrives.
	 */
	@Override
	public void videoCompleted(boolean skipped) {
		adListener.onVideoCompleted(skipped);
	}

	@Override
	public void adClicked() {
		adListener.adClicked();
	}

	@Override
	public void adDismissed() {
		adListener.adDismissed();
	}
}
