/*
 * Listener for a wrapper that ignores the ready, result and dismiss callbacks.
 */
package com.welrenex;

public class ProxyAdListener implements UnityAdHolder.AdListener2 {

	public final UnityAdWrapper owner;

	public ProxyAdListener(UnityAdWrapper owner) {
		this.owner = owner;
	}

	@Override
	public void onReady() {
	}

	@Override
	public void onResult(boolean result) {

	}

	@Override
	public void adDismissed() {

	}
}
