/*
 * loadAd reads the config's params, skips phones or tablets when told to, checks the params and
 * the ad unit id, and starts the SDK. It then posts a banner or native request to the main looper
 * and polls results every 10 ms until a listener fills it. Interstitial and video specs instead
 * poll an AdLoader3 session's flags. Every outcome is an EmptyMarker3, either a loaded ad or a
 * marker for why none came. An interrupt yields InterruptedAd, and any other throwable is logged
 * and yields ErrorAd.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.mopub.common.SdkInitializationListener;
import com.welrenex.android.configuration.AdSpec;

import java.util.HashMap;
import java.util.Map;

/**
 * Mediates MoPub banners, interstitials and native ads. The config's MOPUB_AD_UNIT_ID names the
 * ad unit; the SDK is started once, with the current activity. The load blocks the calling thread
 * until the ad or a failure marker arrives, so it must not run on the main thread.
 */
public class MoPubAdProvider implements AdProvider {

	public static final Logger2 logger = LoggerFactory.getLogger(MoPubAdProvider.class);

	public static volatile Activity currentActivity;
	/**
	 * Guarded by the class lock in startSdk; once true, later providers skip starting the SDK and
	 * only wait for the initializing flag to clear.
	 */
	public static boolean sdkStarted;

	public final Context context;
	public final DeviceInfo deviceInfo;
	public final ConfigSupplier configSource;
	public final Handler handler = new SafeHandler2(Looper.getMainLooper());
	public volatile String adUnitId;
	public SdkInitializationListener initListener;

	public MoPubAdProvider(Context context, DeviceInfo deviceInfo, ConfigSupplier configSource) {
		this.context = context;
		this.deviceInfo = deviceInfo;
		this.configSource = configSource;
	}

	public static Logger2 getLogger() {
		return logger;
	}

	public static Activity getActivity() {
		return currentActivity;
	}

	public static void setCurrentActivity(Activity activity) {
		currentActivity = activity;
	}

	public static String getAdUnitId(MoPubAdProvider provider) {
		return provider.adUnitId;
	}

	public static Context getContext(MoPubAdProvider provider) {
		return provider.context;
	}

	public static DeviceInfo getDeviceInfo(MoPubAdProvider provider) {
		return provider.deviceInfo;
	}

	public static SdkInitializationListener getInitListener(MoPubAdProvider provider) {
		return provider.initListener;
	}

	@Override
	public EmptyMarker3 loadAd(AdSpec spec, Map<String, String> providerParams) {
		try {
			Map<String, String> params = AdMobProvider.parseParams(configSource.getConfigSupplier().get().getParams());

			// Example: IGNORE_ON_PHONE "true" on a non-tablet returns MoPubWrapper, and
			// IGNORE_ON_TABLET "true" on a tablet returns SessionWrapper. Any other value, or
			// none, falls through.
			if ("true".equals(params.get("IGNORE_ON_PHONE")) && !deviceInfo.isTablet()) {
				return new MoPubWrapper(this);
			} else if ("true".equals(params.get("IGNORE_ON_TABLET")) && deviceInfo.isTablet()) {
				return new SessionWrapper(this);
			}
			if (!ParamsValidator.isValid(params)) {
				return new InvalidConfigAd(this);
			}
			// A field shared by all calls, so a later loadAd overwrites it. The banner task reads
			// it through getAdUnitId only when it runs.
			adUnitId = params.get("MOPUB_AD_UNIT_ID");
			if (adUnitId == null) {
				logger.debug("no MOPUB_AD_UNIT_ID");
				return new MoPubAdProviderHandle(this);
			}
			startSdk();

			ValueHolder<EmptyMarker3> results = new ValueHolder<EmptyMarker3>();
			switch (spec) {
				case STATIC_BANNER:
				case STATIC_MREC:
					handler.post(new MoPubBannerProvider(this, results, new ObservableStringMap(new HashMap<String, String>(params))));
					break;
				case NATIVE:
					handler.post(new MoPubNativeRequestTask(this, new HashMap<String, String>(params), results));
					break;
				case STATIC_INTERSTITIAL:
				case VIDEO:
				case VIDEO_TABLET:
					return loadInterstitial(spec, params);
				default:
					return new ListenerHolder3(this);
			}
			// There is no timeout: the loop ends only when a listener sets a value, or when an
			// interrupt lands in the InterruptedAd catch.
			while (results.getValue() == null) {
				Thread.sleep(10);
			}
			return results.getValue();
		} catch (InterruptedException e) {
			return new InterruptedAd(this);
		} catch (Throwable e) {
			logger.error("ERROR: " + e.getMessage(), e);
		}
		return new ErrorAd(this);
	}

	public final EmptyMarker3 loadInterstitial(AdSpec spec, Map<String, String> params) throws InterruptedException {
		Activity activity = currentActivity;
		if (activity == null) {
			return new NoActivityAd(this);
		}
		AdLoader3 session = new AdLoader3();
		session.adUnitId = adUnitId;
		// Only VIDEO sets adSpec; VIDEO_TABLET and STATIC_INTERSTITIAL leave it at AdLoader3's
		// initial value.
		if (spec == AdSpec.VIDEO) {
			session.adSpec = spec;
		}
		handler.post(new MoPubLoadRunnable(this, session, activity));
		// failed is checked first, so once it is set a loaded flag is ignored. The session also
		// serves as all three listener arguments of the ad.
		while (!session.failed) {
			if (session.loaded) {
				return new AdInstance2(System.currentTimeMillis(), new PlacementStartLogger(this),
						new AdViewWrapper(deviceInfo, new FrameLayout(context)), params, session, session, session);
			}
			Thread.sleep(10);
		}
		return new MoPubAdHandle(this);
	}

	/**
	 * Starts the SDK once, and waits until it has started.
	 */
	public final void startSdk() throws InterruptedException {
		synchronized (MoPubAdProvider.class) {
			if (!sdkStarted) {
				sdkStarted = true;
				// Raised under the lock before the task is posted, so a concurrent caller that
				// finds sdkStarted already true still waits in the loop below.
				MopubSupport.setMopubInitializing(true);
				MopubInitTask task = new MopubInitTask(this);
				initListener = new MopubInitListener(task);
				handler.post(task);
			}
		}
		while (MopubSupport.isMopubInitializing()) {
			Thread.sleep(10);
		}
	}
}
