/*
 * Loads a full-screen ad from a partner SDK through one AdSession2 per call and turns every
 * outcome into a returned marker or ad. Config params arrive from the config supplier as a
 * semicolon list. They gate the request by device type and validity, then supply the app and
 * placement ids. Each session is registered weakly in a static set shared with onActivityChanged,
 * so activity changes reach sessions made earlier, and that set's lock orders the two methods.
 * loadAd blocks its calling thread while it polls the session.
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

/**
 * HyprMX provider: loads through one AdSession2 per request, blocking until its handler has an ad
 * available or hears there is none. Every outcome is returned, never thrown.
 */
public class HyperMxAdapter implements AdProvider {
	public static final Logger2 log = LoggerFactory.getLogger(HyperMxAdapter.class);

	/**
	 * Static and written under the sessions lock, so a session created after an activity change is
	 * attached to the latest activity.
	 */
	public static Activity activity;
	/**
	 * Weak references let finished sessions be collected; dead entries are dropped only when
	 * onActivityChanged walks the set, since loadAd only adds.
	 */
	public static final Set<WeakReference<AdSession2>> sessions = new HashSet<>();

	public final Context context;
	public final DeviceInfo deviceInfo;
	public final ConfigSupplier configSource;

	public HyperMxAdapter(Context context, DeviceInfo deviceInfo, ConfigSupplier configSource) {
		this.context = context;
		this.deviceInfo = deviceInfo;
		this.configSource = configSource;
	}

	public static Logger2 getLogger() {
		return log;
	}

	/**
	 * Hands the activity to every live session, or clears theirs when it is null.
	 */
	public static void onActivityChanged(Activity a) {
		synchronized (sessions) {
			activity = a;
			// An explicit iterator lets cleared references be removed during the walk without a
			// ConcurrentModificationException.
			for (Iterator<WeakReference<AdSession2>> it = sessions.iterator(); it.hasNext();) {
				AdSession2 s = it.next().get();
				if (s == null) {
					it.remove();
				} else if (a != null) {
					s.attach(a);
				} else {
					s.clearActivity();
				}
			}
		}
	}

	/**
	 * "a=1;b=2" becomes {a=1, b=2}; segments without "=" are skipped.
	 */
	public static Map<String, String> parseParams(String params) {
		Map<String, String> map = new HashMap<>();
		// Example: "a=1;;b;=c;d=x=y" gives {a=1, d=x=y}. The empty segment and "b" have no "=",
		// and "=c" has its "=" at index 0. Only the first "=" splits. A null string throws here.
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
			// HyprMX has full-screen placements only ("Interstitial" and "Rewarded"): a banner
			// request gets the no-ad marker. A rewarded spec asks for the "Rewarded" placement,
			// which HyprMxInitListener picks for VIDEO.
			switch (spec) {
				case STATIC_BANNER:
				case STATIC_MREC:
				case STATIC_LEADERBOARD:
				case STATIC_SKYSCRAPER:
				case RICH_MEDIA_BANNER:
				case RICH_MEDIA_MREC:
				case RICH_MEDIA_LEADERBOARD:
				case RICH_MEDIA_SKYSCRAPER:
					return new HyperMxAdHandle(this);
				case REWARDED_VIDEO:
					spec = AdSpec.VIDEO;
					break;
				case REWARDED_VIDEO_TABLET:
					spec = AdSpec.VIDEO_TABLET;
					break;
				default:
					break;
			}
			// Read on every call, so a null params string throws in parseParams and ends in the
			// SourceWrapper catch below.
			Map<String, String> params = parseParams(configSource.getConfigSupplier().get().getParams());
			// The device checks run before validation, so an ignored config returns its marker
			// even when its other params are invalid.
			if ("true".equals(params.get("IGNORE_ON_PHONE")) && !deviceInfo.isTablet()) {
				return new IgnoredOnPhoneAd(this);
			}
			if ("true".equals(params.get("IGNORE_ON_TABLET")) && deviceInfo.isTablet()) {
				return new IgnoredOnTabletAd(this);
			}
			if (!ConfigValidator.validate(params)) {
				return new InvalidConfigAd(this);
			}
			String appId = params.get("HYPRMX_APP_ID");
			String placementId = params.get("HYPRMX_PLACEMENT_ID");
			// Missing or empty ids return the same no-ad handle as a banner request.
			if (appId == null || appId.isEmpty() || placementId == null || placementId.isEmpty()) {
				return new HyperMxAdHandle(this);
			}
			// Config params are put after the extras, so on a key clash the config value wins.
			Map<String, String> all = new HashMap<>(extras);
			all.putAll(params);
			AdSession2 session = new AdSession2(context, appId, placementId, deviceInfo.getUserId(), all, spec);
			// Registering and attaching under the same lock as onActivityChanged means the session
			// cannot miss an activity change made between the two steps.
			synchronized (sessions) {
				sessions.add(new WeakReference<>(session));
				if (activity != null) {
					session.attach(activity);
				}
			}
			session.createAd();
			// Taken right after createAd, before the wait, and handed to the RewardedAd if the
			// loop ends because the session is showing.
			RewardedAdHandler handler = session.getActiveAd();
			// Polls every 10 ms with no time limit. Ready returns HyperMxHandle and an interrupt
			// returns ResourceHolderH. A session that reaches showing before it is seen ready
			// falls through to the RewardedAd below.
			while (!session.isAdShowing()) {
				if (session.isAdReady()) {
					return new HyperMxHandle(this);
				}
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					return new ResourceHolderH(this);
				}
			}
			return new RewardedAd(System.currentTimeMillis(), new StartLogCallback(this),
					new AdViewWrapper(deviceInfo, new FrameLayout(context)), params, new EmptyCallbacks(this), handler);
		} catch (Throwable t) {
			log.error("ERROR: " + t.getMessage(), t);
			return new SourceWrapper(this);
		}
	}
}
