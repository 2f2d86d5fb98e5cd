/*
 * Turns one config into a loaded ad or a no-ad marker. loadAd parses the config's key=value
 * params, then rejects the load on device type, validity, a missing app id or the lack of a
 * current activity. It then posts SDK start-up to that activity's UI thread. Banners, MRECs and
 * native ads are built on the UI thread while the calling thread blocks on a shared holder;
 * interstitial and video specs poll a session until it loads or fails. The current activity is
 * static state, set through setActivity and guarded by activityLock.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.welrenex.android.configuration.AdSpec;

import java.util.HashMap;
import java.util.Map;

/**
 * The partner SDK's provider. It starts the bundled SDK with the config's app id on the current
 * activity, then loads a banner, MREC, native ad or interstitial, blocking until the load ends.
 */
public class StartAppAdLoader implements AdProvider {

	public static final Logger2 log = LoggerFactory.getLogger(StartAppAdLoader.class);

	/** Set once the SDK has been started. */
	public static boolean appVisible;
	/**
	 * loadAd posts its UI work to this activity; while it is null, loadAd returns NoActivityAd. It
	 * is read and written only under activityLock.
	 */
	public static Activity currentActivity;
	public static final Object activityLock = new Object();

	public final Context context;
	public final DeviceInfo deviceInfo;
	public final ConfigSupplier configSource;

	public StartAppAdLoader(Context context, DeviceInfo deviceInfo, ConfigSupplier configSource) {
		this.context = context;
		this.deviceInfo = deviceInfo;
		this.configSource = configSource;
	}

	public static Logger2 getLogger() {
		return log;
	}

	public static boolean isAppVisible() {
		return appVisible;
	}

	public static void setAppVisible(boolean appVisible) {
		StartAppAdLoader.appVisible = appVisible;
	}

	public static void setActivity(Activity activity) {
		synchronized (activityLock) {
			currentActivity = activity;
		}
	}

	public static Activity getCurrentActivity() {
		synchronized (activityLock) {
			return currentActivity;
		}
	}

	public static DeviceInfo getHost(StartAppAdLoader loader) {
		return loader.deviceInfo;
	}

	public static Context getContext(StartAppAdLoader loader) {
		return loader.context;
	}

	@Override
	public EmptyMarker3 loadAd(AdSpec spec, Map<String, String> requestParams) {
		try {
			Map<String, String> params = new HashMap<String, String>();
			// Example: "A=1;B=x=y;C" gives A to 1 and B to "x=y"; C has no '=' and is dropped, and
			// the limit of 2 keeps any later '=' in the value.
			for (String part : configSource.getConfigSupplier().get().getParams().split(";")) {
				String[] keyValue = part.split("=", 2);
				if (keyValue.length == 2) {
					params.put(keyValue[0], keyValue[1]);
				}
			}
			// The device-type filters run before validation, so an ignored device never reaches
			// ConfigValidator.
			if ("true".equals(params.get("IGNORE_ON_PHONE")) && !deviceInfo.isTablet()) {
				return new IgnoredOnPhoneAd(this);
			}
			if ("true".equals(params.get("IGNORE_ON_TABLET")) && deviceInfo.isTablet()) {
				return new IgnoredOnTabletAd(this);
			}
			if (!ConfigValidator.isValid(params)) {
				return new InvalidConfigAd(this);
			}
			String appId = params.get("STARTAPP_APP_ID");
			if (appId == null) {
				return new MissingAppIdAd(this);
			}
			Activity activity = getCurrentActivity();
			if (activity == null) {
				return new NoActivityAd(this);
			}
			// Start-up is not awaited. When loadAd runs off the UI thread, the UI tasks posted
			// below queue behind it; the interstitial path does not wait for it.
			activity.runOnUiThread(new SaSdkInitTask(this, activity, appId));

			// Config params are put last, so they override request params with the same key.
			Map<String, String> all = new HashMap<String, String>(requestParams);
			all.putAll(params);
			switch (spec) {
				case STATIC_BANNER: {
					ObjectQueue<EmptyMarker3> result = new ObjectQueue<EmptyMarker3>();
					activity.runOnUiThread(new BannerRequestTask(this, all, result));
					// Checks every 10 ms, with no time limit, until the UI task has queued a
					// result.
					while (result.poll() == null) {
						Thread.sleep(10);
					}
					return result.poll();
				}
				case STATIC_MREC: {
					BlockingAdQueue result = new BlockingAdQueue(this);
					activity.runOnUiThread(new MrecBannerLoader(this, all, result));
					return await(result);
				}
				case NATIVE: {
					SynchronizedAdQueue result = new SynchronizedAdQueue(this);
					activity.runOnUiThread(new NativeOwnerHolder(this, all, result));
					return await(result);
				}
				case STATIC_INTERSTITIAL:
				case TABLET_STATIC_INTERSTITIAL:
				case VIDEO:
				case VIDEO_TABLET:
				case REWARDED_VIDEO:
				case REWARDED_VIDEO_TABLET: {
					StartAppAdSession session = new StartAppAdSession(context);
					session.createAd();
					// Polls every 10 ms with no time limit. A failed load ends the wait with
					// LoadFailedAd.
					while (!session.isAdAvailable()) {
						if (session.isLoadFailed()) {
							return new LoadFailedAd(this);
						}
						Thread.sleep(10);
					}
					// The session is passed both as the lifecycle listener and as the ad's
					// session, and SessionRefreshOnStart is the show callback.
					return new SessionAd(System.currentTimeMillis(), new StartLoggingCallback(this),
							new AdViewWrapper(deviceInfo, new FrameLayout(context)), all, session,
							new SessionRefreshOnStart(this, session), session);
				}
				default:
					break;
			}
		} catch (InterruptedException e) {
			// An interrupted wait returns InterruptedAd rather than ErrorAd.
			return new InterruptedAd(this);
		} catch (Throwable t) {
			log.error("ERROR: " + t.getMessage(), t);
		}
		// Reached for a spec the switch does not list, or after a throwable has been logged.
		return new ErrorAd(this);
	}

	/**
	 * Waits on the holder, which notifies when a result is pushed.
	 */
	public static EmptyMarker3 await(ValueHolder<EmptyMarker3> result) throws InterruptedException {
		synchronized (result) {
			// The loop guards against spurious wakeups, and waiting has no timeout.
			while (result.getValue() == null) {
				result.wait();
			}
			return result.getValue();
		}
	}
}
