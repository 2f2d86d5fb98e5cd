/*
 * Callback that ignores its Boolean input, binds the AdEventWriter singleton to the context taken
 * from the owning show runnable's dispatcher, starts it and returns null.
 */
package com.welrenex;

import android.content.Context;

public class OverlayCallback implements Callback2<Void, Boolean> {
	public final OverlayShowRunnable owner;

	public OverlayCallback(OverlayShowRunnable owner) {
		this.owner = owner;
	}

	@Override
	public Void call(Boolean input) {
		AdEventWriter.getInstance().bind((Context) AdEventDispatcher.getContext(owner.owner)).start();
		return null;
	}
}
