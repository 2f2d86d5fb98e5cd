/*
 * Callback that ignores the placement and returns null. The listener reference is only stored.
 */
package com.welrenex;

public class NullAdCallback implements Callback2<Void, AdPlacement> {
	
	public final MobfoxNativeListener listener;

	public NullAdCallback(MobfoxNativeListener listener) {
		this.listener = listener;
	}

	@Override
	public Void call(AdPlacement placement) {
		return null;
	}



}
