/*
 * Runnable that calls onInterstitialLoaded on the ad listener held by the given
 * InterstitialCallbacks.
 */
package com.welrenex;

public class InterstitialLoadedNotifier2 implements Runnable {

	public final InterstitialCallbacks listener;

	public InterstitialLoadedNotifier2(InterstitialCallbacks kuE) {
		listener = kuE;
	}

	@Override
	public void run() {
		listener.adListener.onInterstitialLoaded();
	}

}
