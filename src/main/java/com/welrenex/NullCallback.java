/*
 * A callback that ignores its input, always returns null, and holds a NativeAdRequest owner.
 */
package com.welrenex;

public class NullCallback implements Callback2<Void, Void> {

	public final NativeAdRequest owner;
	public NullCallback(final NativeAdRequest owner) {
		this.owner =owner;
	}

	@Override
	public Void call(final Void beginData) {
		return null;
	}

}
