/*
 * Pairs a loaded ad with the listener that should receive it and hands the ad to that listener's
 * onLoaded when run, so the delivery can be queued as a task.
 */
package com.welrenex;

import com.welrenex.engine.AdEngineImpl;
import com.welrenex.engine.loader.LoadedAd;

public class AdEngineLoadRunnable implements Runnable {
	public final LoadedAdListener loader;
	public final LoadedAd       loadedAd;
	public final AdEngineImpl engine;

	public AdEngineLoadRunnable(final AdEngineImpl engine, final LoadedAdListener loader, final LoadedAd loadedAd) {
		this.engine = engine;
		this.loader = loader;
		this.loadedAd = loadedAd;
	}

	@Override
	public void run() {
	    loader.onLoaded(loadedAd);
	}
}
