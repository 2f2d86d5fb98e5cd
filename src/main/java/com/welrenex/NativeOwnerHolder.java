/*
 * Creates the native ad against the loader's context and starts its load with default
 * AdPreferences. The listener is given both this holder and the ad, so it can reach the params and
 * the result holder.
 */
package com.welrenex;

import com.welrenex.sautils.android.publish.ads.nativead.saNativeAd;
import com.welrenex.sautils.android.publish.common.model.AdPreferences;

import java.util.Map;

/**
 * Loads one partner SDK native ad; its listener pushes the result into resultQueue.
 */
public class NativeOwnerHolder implements Runnable {

	public final StartAppAdLoader loader;
	public final Map<String, String> startAppId;
	public final ValueHolder<EmptyMarker3> resultQueue;

	public NativeOwnerHolder(StartAppAdLoader loader, Map<String, String> params, ValueHolder<EmptyMarker3> resultQueue) {
		this.loader = loader;
		this.startAppId = params;
		this.resultQueue = resultQueue;
	}

	@Override
	public void run() {
		saNativeAd nativeAd = new saNativeAd(StartAppAdLoader.getContext(loader));
		nativeAd.loadAd(new AdPreferences(), new StartAppNativeListener(this, nativeAd));
	}
}
