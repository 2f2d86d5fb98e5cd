/*
 * Stores a loaded native ad as the tracker of a TrackerAd and passes null for the base class's
 * sixth argument; getSaNativeAd returns that same object. Its loaded params pair the load time
 * with an ImpressionListener4 built on this wrapper, not with the wrapper itself.
 */
package com.welrenex;

import com.welrenex.sautils.android.publish.ads.nativead.saNativeAd;

import java.util.Map;

/**
 * A loaded partner SDK native ad.
 */
public class SaNativeAdWrapper extends TrackerAd<saNativeAd> {

	public SaNativeAdWrapper(long loadTime, Callback2<Void, AdPlacement> startCallback, AdView2 view,
			Map<String, String> params, LifecycleCallbacks listener, saNativeAd nativeAd) {
		super(loadTime, startCallback, view, params, listener, null, nativeAd);
	}

	public static Logger2 getLogger() {
		return log;
	}

	public static Callback2<Void, AdPlacement> getListener(SaNativeAdWrapper ad) {
		return ad.startCallback;
	}

	public saNativeAd getSaNativeAd() {
		return tracker;
	}

	@Override
	public TimestampedAd getLoadedParams() {
		return new TimestampedAd(loadTime, new ImpressionListener4(this));
	}
}
