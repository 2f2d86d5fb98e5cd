/*
 * Starts the PlayableAds SDK once, using the provider's context and app key, guarded by
 * ZplayAdProvider's static initialized flag. If init throws, the flag stays unset, so a later run
 * tries again.
 */
package com.welrenex;

import com.playableads.PlayableAds;

public class PlayableAdsInitTask implements Runnable {

	public final ZplayAdProvider owner;

	 public PlayableAdsInitTask(ZplayAdProvider ZplayAdProvider) {
		super();
		owner = ZplayAdProvider;
	}

	@Override
	public void run() {
		try {

			if (!ZplayAdProvider.isInitialized()) {

				PlayableAds.init(ZplayAdProvider.getContext(owner), ZplayAdProvider.getAppKey(owner));

				ZplayAdProvider.setInitialized(true);
			}

		} catch (Exception e) {

			ZplayAdProvider.getLogger().error("ERRRO", e);

		}
	}

}
