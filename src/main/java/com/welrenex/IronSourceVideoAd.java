package com.welrenex;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * A loaded ironSource ad: its view, load time, callbacks, a copy of its params and its manager.
 * Its impression goes to the start callback; showing it hands the activity to the activity
 * callback.
 */
public class IronSourceVideoAd implements AdContainer {
	public static final Logger2 log = LoggerFactory.getLogger(IronSourceVideoAd.class);

	/**
	 * The rewarded session an ironSource listener reports to.
	 */
	public interface Session {
		void videoStarted();

		void videoCompleted(boolean skipped);

		void adClicked();

		void adDismissed();
	}

	public final long loadTime;
	public final Callback2<Void, AdPlacement> startCallback;
	public final AdView2 adView;
	public final Map<String, String> params;
	public final ObservableStringMap propertyStates;
	public final LifecycleCallbacks listener;
	public final Callback2<Void, Activity> activityCallback;
	public final IronSourceManager manager;

	public IronSourceVideoAd(long loadTime, Callback2<Void, AdPlacement> startCallback, AdView2 adView,
			Map<String, String> params, LifecycleCallbacks listener, Callback2<Void, Activity> activityCallback,
			IronSourceManager manager) {
		this.loadTime = loadTime;
		this.startCallback = startCallback;
		this.adView = adView;
		this.params = new HashMap<>(params);
		this.propertyStates = new ObservableStringMap(new HashMap<>(params));
		this.listener = listener;
		this.activityCallback = activityCallback;
		this.manager = manager;
	}

	public IronSourceManager getTracker() {
		return manager;
	}

	public void show(Activity activity) {
		activityCallback.call(activity);
	}

	@Override
	public LifecycleCallbacks getListener() {
		return listener;
	}

	@Override
	public ObservableStringMap getPropertyStates() {
		return propertyStates;
	}

	@Override
	public AdView2 adView() {
		return adView;
	}

	@Override
	public TimestampedAd getLoadedParams() {
		return new TimestampedAd(loadTime, new AdImpressionListener(this));
	}

	@Override
	public boolean expires() {
		return !params.containsKey("NOT_EXPIRING_AD");
	}
}
