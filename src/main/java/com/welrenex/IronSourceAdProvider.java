/*
 * Builds one ironSource ad per loadAd call, reporting every outcome as a returned AdHandle-style
 * holder. The provider's params can skip the ad on phones or tablets, fail validation, or lack an
 * app key, and the requested spec is folded into rewarded video or static interstitial. A new
 * IronSourceManager is registered in a shared weak set and given the current activity, then the
 * calling thread polls until the ad is available or fails. setActivity, which is called from
 * outside, passes later activity changes to every registered manager through that same set.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.welrenex.android.configuration.AdSpec;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

/**
 * ironSource provider: loads a rewarded video or an interstitial through one IronSourceManager per
 * request, blocking until it is ready or fails. Every outcome is returned, never thrown.
 */
public class IronSourceAdProvider implements AdProvider {
	public static final Logger2 log = LoggerFactory.getLogger(IronSourceAdProvider.class);

	/**
	 * Shared by all providers; it is read and written only while holding the managers lock.
	 */
	public static Activity activity;
	/**
	 * Weak references let managers that are no longer referenced be collected; setActivity prunes
	 * their cleared entries.
	 */
	public static final Set<WeakReference<IronSourceManager>> managers = new HashSet<>();

	public final Context context;
	public final DeviceInfo deviceInfo;
	public final ConfigSupplier configSource;
	public final ExecutorService executor;

	public IronSourceAdProvider(Context context, DeviceInfo deviceInfo, ConfigSupplier configSource, ExecutorService executor) {
		this.context = context;
		this.deviceInfo = deviceInfo;
		this.configSource = configSource;
		this.executor = executor;
	}

	public static Logger2 getLogger() {
		return log;
	}

	public static IronSourceVideoAd.Session getSession(IronSourceManager manager) {
		return manager;
	}

	/**
	 * Hands the activity to every live manager, or detaches them all when it is null.
	 */
	public static void setActivity(Activity a) {
		// Holds the same lock as loadAd's registration, so a manager added at the same time cannot
		// miss an activity change.
		synchronized (managers) {
			activity = a;
			for (Iterator<WeakReference<IronSourceManager>> it = managers.iterator(); it.hasNext();) {
				IronSourceManager m = it.next().get();
				if (m == null) {
					it.remove();
				} else if (a != null) {
					m.attachActivity(a);
				} else {
					m.detachActivity();
				}
			}
		}
	}

	/**
	 * "a=1;b=2" becomes {a=1, b=2}; segments without "=" are skipped.
	 */
	public static Map<String, String> parseParams(String params) {
		Map<String, String> map = new HashMap<>();
		// Splits at the first '=' of each segment, so "a=b=c" maps a to "b=c", "a=" maps a to an
		// empty value, and "=x" is skipped because i is 0.
		for (String s : params.split(";")) {
			int i = s.indexOf('=');
			if (i > 0) {
				map.put(s.substring(0, i), s.substring(i + 1));
			}
		}
		return map;
	}

	@Override
	public EmptyMarker3 loadAd(AdSpec spec, Map<String, String> extras) {
		try {
			Map<String, String> params = parseParams(configSource.getConfigSupplier().get().getParams());
			// Only the exact value "true" switches this skip on; "TRUE" or "1" leave it off.
			if ("true".equals(params.get("IGNORE_ON_PHONE")) && !deviceInfo.isTablet()) {
				return new IgnoredOnPhoneAd(this);
			}
			if ("true".equals(params.get("IGNORE_ON_TABLET")) && deviceInfo.isTablet()) {
				return new IgnoredOnTabletAd(this);
			}
			if (!ConfigValidator.validate(params)) {
				return new InvalidConfigAd(this);
			}
			// The key is read only after validation; a missing or empty key still gets its own
			// holder.
			String appKey = params.get("IRONSOURCE_APP_KEY");
			if (appKey == null || appKey.isEmpty()) {
				return new IronSourceAdHandle(this);
			}
			AdSpec adType;
			// Four video specs become VIDEO and four interstitial specs become
			// STATIC_INTERSTITIAL; any other spec gets an AdapterHolder without a manager being
			// made.
			switch (spec) {
			case VIDEO:
			case VIDEO_TABLET:
			case REWARDED_VIDEO:
			case REWARDED_VIDEO_TABLET:
				adType = AdSpec.VIDEO;
				break;
			case STATIC_INTERSTITIAL:
			case STATIC_INTERSTITIAL_LANDSCAPE:
			case TABLET_STATIC_INTERSTITIAL:
			case TABLET_STATIC_INTERSTITIAL_LANDSCAPE:
				adType = AdSpec.STATIC_INTERSTITIAL;
				break;
			default:
				return new AdapterHolder(this);
			}
			IronSourceManager manager = new IronSourceManager(appKey, params.get("IRONSOURCE_INSTANCE_ID"), adType);
			// Registering and attaching under the lock means the manager gets the activity either
			// here or from a later setActivity.
			synchronized (managers) {
				managers.add(new WeakReference<>(manager));
				if (activity != null) {
					manager.attachActivity(activity);
				}
			}
			manager.loadAd();
			// Blocks the calling thread, checking every 10 ms; the loop ends only when the ad is
			// available, the load has failed, or the thread is interrupted.
			while (!manager.isAdAvailable()) {
				if (manager.hasFailedLoad()) {
					return new IronSourceWrapper(this);
				}
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					// An interrupt ends the wait with its own holder instead of propagating.
					return new ReporterBridge(this);
				}
			}
			return new IronSourceVideoAd(System.currentTimeMillis(), new StartingLogCallback2(this),
					new AdViewWrapper(deviceInfo, new FrameLayout(context)), params, new EmptyViewListener2(this),
					new IronSourceRefreshCallback(this, manager), manager);
		} catch (Throwable t) {
			log.error("ERROR: " + t.getMessage(), t);
			return new VideoAdHolder2(this);
		}
	}
}
