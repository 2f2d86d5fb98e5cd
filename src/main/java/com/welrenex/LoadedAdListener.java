package com.welrenex;

import com.welrenex.engine.loader.LoadedAd;

/**
 * Takes a loaded ad to present it.
 */
public interface LoadedAdListener {

	void onLoaded(LoadedAd ad);
}
