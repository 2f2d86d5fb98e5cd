package com.welrenex;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.welrenex.android.AdEventsListener;
import com.welrenex.engine.AdEngineImpl;
import com.welrenex.engine.loader.LoadedAd;

/**
 * One placement's ad, from its load to its dismissal: it loads through the engine, tells the app's
 * listener on the main thread, and presents the loaded ad in its holder (a view with an AD_HOST
 * container, over an activity if there is one).
 */
public class AdEventDispatcher extends AdCallbackRouter
		implements AdSlot, AdLoader2.LoadCallback, AdEventListener5, LoadedAdListener {

	public final AdEngineImpl engine;
	public final String key;
	public volatile AdLoader2 loader;
	public volatile View holder;
	public volatile AdContainer adInstance;
	/** The ad presented last. */
	public volatile LoadedAd shown;
	public boolean closed;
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

	public AdEventDispatcher(AdEngineImpl engine, String key, AdPlacement placement, AdEventsListener listener) {
		super(placement, engine.device.getHandler()::post, listener);
		this.engine = engine;
		this.key = key;
	}

	public static View getHolder(AdEventDispatcher dispatcher) {
		return dispatcher.holder;
	}

	public static DeviceInfo getHost(AdEventDispatcher dispatcher) {
		return dispatcher.engine.device;
	}

	public static String getAdName(AdEventDispatcher dispatcher) {
		return dispatcher.key;
	}

	public static AdContainer setAdInstance(AdEventDispatcher dispatcher, AdContainer ad) {
		dispatcher.adInstance = ad;
		return ad;
	}

	public AdPlacement getAdContext() {
		return placement;
	}

	public void attach(Activity activity, View holder) {
		this.activity = activity;
		this.holder = holder;
	}

	public boolean isLoaded() {
		AdLoader2 l = loader;
		return l != null && l.isLoaded();
	}

	/** The loaded ad, or null. */
	public LoadedAd getLoadedAd() {
		AdLoader2 l = loader;
		AdResult ad = l == null ? null : l.peekAd();
		return l != null && l.isLoaded() && ad instanceof LoadedAd ? (LoadedAd) ad : null;
	}

	/** Queues an event of a placement for the SDK's log, which uploads it under the placement's key. */
	public static void log(AdEngineImpl engine, SerializableValue event) {
		engine.manager.logRunner.enqueue(event);
	}

	/** Logs the placement's load from a source. */
	public static void logLoad(AdEngineImpl engine, AdLoadEvent event, String key) {
		log(engine, new TriggeredJob(event.config.getId(), System.currentTimeMillis(), event.config.getTriggerId(), key));
	}

	/** Logs the impression of the placement's shown ad. */
	public static void logImpression(AdEngineImpl engine, LoadedAd ad, String key) {
		AdConfig2 source = ad.getTerminationType();
		log(engine, new AdMetadata(source, source.getTriggerId(), System.currentTimeMillis(), source.getTriggerId(), ad.getAdType(),
				source.getPriority(), source.getParams(), String.valueOf(source.getSourceTypeId()), key));
	}

	/** Logs each click that the shown ad records (networks set AD_CLICKED in its property states), then runs onClick. */
	public static void onClicks(AdEngineImpl engine, LoadedAd ad, String key, Runnable onClick) {
		AdConfig2 source = ad.getTerminationType();
		ad.getRefreshedAd().getPropertyStates().addListener((property, value, expires) -> {
			if ("AD_CLICKED".equals(property) && "true".equals(value)) {
				log(engine, new ClickJob(source, ad.getAdType(), source.getTriggerId(), System.currentTimeMillis(), source.getTriggerId(),
						source.getParams(), source.getPriority(), key));
				onClick.run();
			}
		});
	}

	/** The shown ad rewarded the user. */
	public void onRewarded() {
		log(engine, new AdRewardEvent(shown.getTerminationType(), shown.getAdType(), System.currentTimeMillis(), key));
	}

	public void cancel() {
		AdLoader2 l = loader;
		if (l != null) {
			l.cancel(false);
		}
	}

	/** Reports the dismissal once: to the app's listener and to the shown ad. */
	public synchronized void close() {
		if (onClose() && listener != null) {
			listener.adDismissed();
		}
	}

	/** Marks the ad closed and tells the shown ad, once; false when it was closed before. */
	public synchronized boolean onClose() {
		if (closed) {
			return false;
		}
		closed = true;
		if (adInstance != null) {
			executor.execute(new DismissNotifier4(this, adInstance));
		}
		return true;
	}

	@Override
	public String getPlacementId() {
		return key;
	}

	@Override
	public String getRequestKey() {
		return key;
	}

	/** Loads a new ad for the placement; the loader calls back onComplete. */
	@Override
	public void start() {
		try {
			AdLoader2 l = engine.createLoader(key, this, requests, this);
			loader = l;
			l.load(this);
		} catch (EncodingException e) {
			logger.error("ERROR", e);
			executor.execute(new AdFailedRunnable(this));
		}
	}

	@Override
	public void onComplete() {
		AdLoader2 l = loader;
		AdResult ad = l.peekAd();
		if (l.isLoaded() && ad instanceof LoadedAd) {
			engine.onLoaded((LoadedAd) ad, this, listener);
		} else {
			executor.execute(new AdFailedRunnable(this));
		}
	}

	/** Presents the ad in the holder if it is still this placement's loaded ad. */
	@Override
	public void onLoaded(LoadedAd ad) {
		AdLoader2 l = loader;
		if (holder == null || l == null || l.peekAd() != ad) {
			logger.debug("not presenting " + ad);
			return;
		}
		l.consumeAd();
		shown = ad;
		AdContainer container = ad.getRefreshedAd();
		onClicks(engine, ad, key, () -> executor.execute(() -> getListener(this).adClicked()));
		((ViewGroup) holder.findViewById(LayoutIds.AD_HOST)).removeAllViews();
		AdPresenter presenter = new AdPresenter(this, (View) container.adView().getView(), container, ad);
		if (container instanceof HighlanderAd) {
			// a rendered video's start and end, which its renderer records in the ad's property states
			AdStateListener3 video = new AdStateListener3(presenter);
			container.getPropertyStates().addListener((property, value, expires) -> {
				if ("VIDEO_STARTED".equals(property)) {
					video.onVideoStarted();
				} else if ("VIDEO_DONE".equals(property) || "VIDEO_SKIPPED".equals(property)) {
					video.onLoadFinished("VIDEO_DONE".equals(property));
				}
			});
		}
		presenter.run();
	}

	@Override
	public void onAdShown() {
		logger.debug("shown " + key);
		logImpression(engine, shown, key);
	}

	@Override
	public void onAdLoaded(AdLoadEvent event) {
		logger.debug("loaded " + key + " from source " + event.config.getId());
		logLoad(engine, event, key);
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
		logger.debug("let go the ad of " + key + " from source " + event.config.getId());
	}

	@Override
	public void dispatchEmpty() {
		logger.debug("offline, no ad for " + key);
	}
}
