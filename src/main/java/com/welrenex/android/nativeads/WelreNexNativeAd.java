package com.welrenex.android.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.welrenex.AdContainer;
import com.welrenex.AdEventDispatcher;
import com.welrenex.AdEventListener5;
import com.welrenex.AdFailure;
import com.welrenex.AdLoadCallback;
import com.welrenex.AdLoadEvent;
import com.welrenex.AdLoader2;
import com.welrenex.AdResult;
import com.welrenex.AdSlot;
import com.welrenex.DeviceInfo;
import com.welrenex.EncodingException;
import com.welrenex.ErrorReporter;
import com.welrenex.NativeAdPresenter;
import com.welrenex.NativeAdRefreshTask;
import com.welrenex.PropertyListener;
import com.welrenex.TerminationEvent;
import com.welrenex.ThreadPools;
import com.welrenex.android.AdEventsListener;
import com.welrenex.engine.AdEngineImpl;
import com.welrenex.engine.loader.LoadedAd;

/**
 * A placement's native ad: it loads one ad through the engine, preloads its images, and then builds its
 * view, in the app's own layout when a view binder is set.
 */
public class WelreNexNativeAd extends ErrorReporter implements AdSlot, AdEventListener5 {

	public final AdEngineImpl engine;
	public final AdLoader adLoader = new AdLoader(this);
	public volatile AdLoader2 loader;
	public volatile LoadedAd loadedAd;
	public final AdLoadCallback requests = new AdLoadCallback() {
		@Override
		public void start() {
			logger.debug("load attempt for " + key);
		}

		@Override
		public void onStart(String requestKey) {
			logger.debug("waterfall started for " + requestKey);
		}
	};

	public WelreNexNativeAd(Context context, String placementKey, AdEventsListener listener) {
		this(AdEngineImpl.getInstance(context), placementKey, listener);
	}

	public WelreNexNativeAd(AdEngineImpl engine, String placementKey, AdEventsListener listener) {
		super(engine.device, placementKey, listener);
		this.engine = engine;
	}

	public static AdLoader getLoader(WelreNexNativeAd ad) {
		return ad.adLoader;
	}

	public static DeviceInfo getRunner(WelreNexNativeAd ad) {
		return ad.device;
	}

	public void setAdEventsListener(AdEventsListener listener) {
		this.listener = listener;
	}

	/** The app's layout for the ad; without one, the ad's view is the network's own. */
	public void setViewBinder(ViewBinder binder) {
		this.binder = binder;
		containerView = LayoutInflater.from(device.getContext()).inflate(binder.layoutId, null);
	}

	/** Runs after each click on the ad. */
	public void setClickRunnable(Runnable clickRunnable) {
		this.clickRunnable = clickRunnable;
	}

	public void loadAd() {
		engine.load(this);
	}

	public boolean isAdLoaded() {
		return loadedAd != null;
	}

	/**
	 * Builds the loaded ad's view and reports its impression, and from then on hands on the events the ad
	 * sets in its properties; on the main thread. Returns the view, or null when no ad is loaded.
	 */
	public View showAd() {
		LoadedAd ad = loadedAd;
		if (ad == null) {
			return null;
		}
		loadedAd = null;
		active = true;
		AdContainer container = ad.getRefreshedAd();
		new NativeAdPresenter(this, (View) container.adView().getView(), true, false, container, ad).run();
		AdEventDispatcher.logImpression(engine, ad, key);
		container.getPropertyStates().addListener(new PropertyListener(this));
		AdEventDispatcher.onClicks(engine, ad, key, () -> { Runnable r = clickRunnable; if (r != null) r.run(); });
		return containerView;
	}

	public void destroy() {
		active = false;
		loadedAd = null;
		AdLoader2 l = loader;
		if (l != null) {
			l.cancel(false);
		}
	}

	@Override
	public String getPlacementId() {
		return key;
	}

	@Override
	public String getRequestKey() {
		return key;
	}

	@Override
	public void start() {
		try {
			AdLoader2 l = engine.createLoader(key, this, requests, this);
			loader = l;
			l.load(new LoadCallback(this));
		} catch (EncodingException e) {
			logger.error("ERROR", e);
			adFailedToLoad();
		}
	}

	@Override
	public void onAdShown() {
		logger.debug("shown " + key);
	}

	@Override
	public void onAdLoaded(AdLoadEvent event) {
		logger.debug("loaded " + key);
		AdEventDispatcher.logLoad(engine, event, key);
	}

	@Override
	public void onAdError(AdFailure error) {
		logger.debug("error " + key);
	}

	@Override
	public void onLoadFailed() {
		logger.debug("no config for " + key);
	}

	@Override
	public void onTerminated(TerminationEvent event) {
		logger.debug("let go the ad of " + key);
	}

	@Override
	public void dispatchEmpty() {
		logger.debug("offline, no ad for " + key);
	}

	/** Told when the load ends: a loaded ad is prepared off the main thread, else the load failed. */
	public static class LoadCallback implements AdLoader2.LoadCallback {
		public final WelreNexNativeAd parent;

		public LoadCallback(WelreNexNativeAd parent) {
			this.parent = parent;
		}

		@Override
		public void onComplete() {
			AdLoader2 l = parent.loader;
			if (l.isLoaded() && l.peekAd() instanceof LoadedAd) {
				ThreadPools.getInstance().getExecutor().execute(new NativeAdRefreshTask(this));
			} else {
				parent.adFailedToLoad();
			}
		}
	}

	/** Takes the loaded ad from the loader and preloads its images, so that it is ready to show. */
	public static class AdLoader {
		public final WelreNexNativeAd parent;

		public AdLoader(WelreNexNativeAd parent) {
			this.parent = parent;
		}

		public void refresh() {
			AdResult result = parent.loader.consumeAd();
			if (result instanceof LoadedAd) {
				LoadedAd ad = (LoadedAd) result;
				new NativeAdPresenter(parent, null, false, true, ad.getRefreshedAd(), ad).run();
				parent.loadedAd = ad;
			}
		}

		public static AdEventsListener getListener(LoadCallback callback) {
			return callback.parent;
		}
	}
}
