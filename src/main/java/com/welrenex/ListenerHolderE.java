package com.welrenex;

/**
 * AdHandle that only carries the given AdMobBannerListener to whatever receives the handle.
 */
public class ListenerHolderE implements AdHandle {

	public final AdMobBannerListener listener;

	public ListenerHolderE(AdMobBannerListener aa) {
		listener=aa;
	}

}
