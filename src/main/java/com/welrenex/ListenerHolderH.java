package com.welrenex;

/**
 * AdHandle that only carries the given ZplayAdProvider2 to whatever receives the handle.
 */
public class ListenerHolderH implements AdHandle {

	public final ZplayAdProvider2 provider;

	public ListenerHolderH(ZplayAdProvider2 videoAdProvider) {
		provider=videoAdProvider;
	}

}
