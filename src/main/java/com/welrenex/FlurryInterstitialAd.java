/*
 * Holds the state of one interstitial: its ids, params, the FlurryAdInterstitial instance, and the
 * loaded, showRequested and shown flags. Runnables such as FlurryRequestRunnable and
 * ShowAdRunnable reach these fields through the static getters and setters. show and
 * showIronSource post that work to the main looper instead of running it inline. isReady is true
 * only between a successful load and a show.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.flurry.android.ads.FlurryAdInterstitial;
import com.welrenex.android.configuration.AdSpec;
import com.ironsource.mediationsdk.IronSource;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

public class FlurryInterstitialAd {
	public static final Logger2 log = LoggerFactory.getLogger(FlurryInterstitialAd.class);
	public static Logger2 getLog() {
		return log;
	}

	/**
	 * Static, so this set of ad unit types is shared by every instance in the process.
	 */
	public static Set<IronSource.AD_UNIT> loadedTypes = new HashSet<IronSource.AD_UNIT>();

	public final AdSpec adSpec;

	public final Map<String, String> params;

	public boolean loaded = false;

	public boolean showRequested = false;

	public boolean shown = false;

	public final Context context;

	/**
	 * setListener replaces this callback, and other classes read it through the static
	 * getListener.
	 */
	public InterstitialAdSession.AdSessionCallback listener = new DefaultAdSessionCallback(this);

	public boolean isShown() {
		return shown;
	}

	public static InterstitialAdSession.AdSessionCallback getListener(FlurryInterstitialAd ad) {
		return ad.listener;
	}

	public void setListener(InterstitialAdSession.AdSessionCallback listener) {
		this.listener = listener;
	}

	public final String adId;

	public final String adKey;

	public final ExecutorService executor;

	public FlurryAdInterstitial interstitial;

	public FlurryInterstitialAd(
		final DeviceInfo environment,
		final AdSpec adSpec,
		final Context context,
		final String appId,
		final String apiKey,
		final Map<String, String> params,
		final ExecutorService executor
	){
		this.adSpec = adSpec;
		this.params = params;
		this.context = context;
		this.executor = executor;
		// The appId argument is kept as adId and apiKey as adKey; environment is not stored.
		adId = appId;
		adKey = apiKey;
	}

	public static String getAdId(FlurryInterstitialAd ad) {
		return ad.adId;
	}

	public static String getAdKey(FlurryInterstitialAd ad) {
		return ad.adKey;
	}

	public static FlurryAdInterstitial getInterstitial(FlurryInterstitialAd ad) {
		return ad.interstitial;
	}

	public static FlurryAdInterstitial setInterstitial(FlurryInterstitialAd ad, FlurryAdInterstitial interstitial) {
		ad.interstitial = interstitial;
		return interstitial;
	}

	public static boolean setLoaded(FlurryInterstitialAd ad, boolean loaded) {
		ad.loaded = loaded;
		return loaded;
	}

	public static boolean setShown(FlurryInterstitialAd ad, boolean shown) {
		ad.shown = shown;
		return shown;
	}

	public void release()
	{
		destroyAd();
	}

	public final void destroyAd() {
		// The field stays null until setInterstitial runs, so releasing before a load does
		// nothing.
		if (interstitial != null) {
			interstitial.destroy();
		}
	}

	public boolean isReady() {
		// For example, loaded true and shown false gives true; after setShown(ad, true) it gives
		// false even though loaded is still true.
		return loaded && !shown;
	}

	public void showIronSource(Activity activity) {
		log.log("IronSource", "ShowAd() Called");
		SafeHandler handler = new SafeHandler(
				Looper.getMainLooper());
		handler.post(new ShowAdRunnable(this));
	}

	public void show(final Activity activity) {
		// Only the first call with a non-null activity posts FlurryRequestRunnable. Later calls,
		// and calls with a null activity, are ignored, and this class never clears showRequested.
		if(!showRequested && activity != null) {
			showRequested = true;
			Handler handler = new SafeHandler(
					Looper.getMainLooper());
			handler.post(new FlurryRequestRunnable(this, handler, activity));
		}
	}
}
