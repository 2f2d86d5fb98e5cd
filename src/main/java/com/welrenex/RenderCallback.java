/*
 * Ignores its Void argument, cleans up the held AdDisplay each time it is called, and returns
 * null.
 */
package com.welrenex;

public class RenderCallback implements Callback2<Void, Void> {

	private final RenderHost renderer;
	private final AdDisplay adView;

	public RenderCallback(final RenderHost inRenderer, final AdDisplay inView) {
		renderer = inRenderer;
		adView = inView;
	}

	@Override
	public Void call(final Void param) {
		adView.cleanup();
		return null;
	}
}
