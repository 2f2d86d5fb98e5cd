package com.welrenex;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.mopub.mobileads.MoPubInterstitial;
import com.welrenex.android.configuration.AdSpec;

/**
 * One MoPub interstitial or rewarded video: its load state, and the listener its shown, clicked and dismissed events
 * go to. It is also the ad's own lifecycle and activity callback, which need nothing.
 */
public class AdLoader3 implements LifecycleCallbacks, Callback2<Void, Activity> {

	public static final Logger2 logger = LoggerFactory.getLogger(AdLoader3.class);

	public final Handler handler = new SafeHandler2(Looper.getMainLooper());
	public volatile boolean loaded;
	public volatile boolean failed;
	public volatile Listener listener;
	public MoPubInterstitial interstitial;
	public AdSpec adSpec = AdSpec.STATIC_INTERSTITIAL;
	public String adUnitId;

	/**
	 * Hears a shown MoPub interstitial.
	 */
	public interface Listener {

		void adClicked();

		void adDismissed();

		void onShown();

		void onVideoCompleted(boolean skipped);
	}

	public static Logger2 getLogger() {
		return logger;
	}

	public static Listener getListener(AdLoader3 loader) {
		return loader.listener;
	}

	public static AdSpec getAdSpec(AdLoader3 loader) {
		return loader.adSpec;
	}

	public static MoPubInterstitial getInterstitial(AdLoader3 loader) {
		return loader.interstitial;
	}

	public static void setLoaded(AdLoader3 loader, boolean loaded) {
		loader.loaded = loaded;
	}

	public static void setFailed(AdLoader3 loader, boolean failed) {
		loader.failed = failed;
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public void show(Activity activity) {
		handler.post(new RewardedShowRunnable(this));
	}

	@Override
	public void onShown() {
	}

	@Override
	public void onHidden() {
	}

	@Override
	public Void call(Activity activity) {
		return null;
	}
}
