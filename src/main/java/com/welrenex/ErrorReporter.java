package com.welrenex;

import android.content.Context;
import android.view.View;

import com.welrenex.android.AdEventsListener;
import com.welrenex.android.nativeads.ViewBinder;

/**
 * A native ad's host, for which NativeAdPresenter builds the ad's view: its context, the app's view binder,
 * listener and click runnable, the container view and the ad shown in it. It hands each event on to the
 * app's listener on the main thread.
 */
public class ErrorReporter implements AdEventsListener {
	public static final Logger2 logger = LoggerFactory.getLogger(ErrorReporter.class);

	public final DeviceInfo device;
	public final String key;
	public final ImagePreloader.ImagePreloadCallback imageCallback = new AdFailureNotifier(this);
	public volatile AdEventsListener listener;
	public volatile ViewBinder binder;
	public volatile View containerView;
	public volatile AdContainer currentAd;
	public volatile Runnable clickRunnable;
	/** Set while the ad is shown: an image it fails to show then fails the ad. */
	public volatile boolean active;
	public volatile boolean backEnabled = true;

	public ErrorReporter(DeviceInfo device, String key, AdEventsListener listener) {
		this.device = device;
		this.key = key;
		this.listener = listener;
	}

	public static Logger2 getLogger() {
		return logger;
	}

	public static Context getContext(ErrorReporter host) {
		return host.device.getContext();
	}

	public static String getAdName(ErrorReporter host) {
		return host.key;
	}

	/** The host itself, which hands the events on to the app's listener. */
	public static AdEventsListener getListener(ErrorReporter host) {
		return host;
	}

	public static ImagePreloader.ImagePreloadCallback getImageCallback(ErrorReporter host) {
		return host.imageCallback;
	}

	public static ViewBinder getNativeAdViewBinder(ErrorReporter host) {
		return host.binder;
	}

	public static View getContainerView(ErrorReporter host) {
		return host.containerView;
	}

	public static void setContainerView(ErrorReporter host, View view) {
		host.containerView = view;
	}

	public static void setCurrentAd(ErrorReporter host, AdContainer ad) {
		host.currentAd = ad;
	}

	public static Runnable getClickRunnable(ErrorReporter host) {
		return host.clickRunnable;
	}

	public static boolean isActive(ErrorReporter host) {
		return host.active;
	}

	public static void setBackEnabled(ErrorReporter host, boolean enabled) {
		host.backEnabled = enabled;
	}

	/** The placement a native ad shows in: inline, in the app's view. */
	public AdPlacement getAdKey() {
		return AdPlacement.BANNER;
	}

	@Override
	public void adLoaded() {
		device.getHandler().post(() -> {
			AdEventsListener app = listener;
			if (app != null) {
				app.adLoaded();
			}
		});
	}

	@Override
	public void adFailedToLoad() {
		device.getHandler().post(() -> {
			AdEventsListener app = listener;
			if (app != null) {
				app.adFailedToLoad();
			}
		});
	}

	@Override
	public void adImpression() {
		device.getHandler().post(() -> {
			AdEventsListener app = listener;
			if (app != null) {
				app.adImpression();
			}
		});
	}

	@Override
	public void adClicked() {
		device.getHandler().post(() -> {
			AdEventsListener app = listener;
			if (app != null) {
				app.adClicked();
			}
		});
	}

	@Override
	public void adDismissed() {
		device.getHandler().post(() -> {
			AdEventsListener app = listener;
			if (app != null) {
				app.adDismissed();
			}
		});
	}

	@Override
	public void videoStarted() {
		device.getHandler().post(() -> {
			AdEventsListener app = listener;
			if (app != null) {
				app.videoStarted();
			}
		});
	}

	@Override
	public void videoCompleted(final boolean skipped) {
		device.getHandler().post(() -> {
			AdEventsListener app = listener;
			if (app != null) {
				app.videoCompleted(skipped);
			}
		});
	}
}
