/*
 * Callback that ignores its argument, posts an OverlayPostRunnable on the overlay manager's
 * handler and returns false at once, without waiting for the runnable to run.
 */
package com.welrenex;

public class HandlerPostCallback implements Callback2<Object, Object> {

	public final OverlayManager owner;
	public final OverlayManager.Target target;

	public HandlerPostCallback(OverlayManager m, OverlayManager.Target target) {
		this.owner = m;
		this.target = target;
	}

	@Override
	public Object call(Object params) {
		OverlayManager.getHandler(owner).post(new OverlayPostRunnable(this));
		return false;
	}

}
