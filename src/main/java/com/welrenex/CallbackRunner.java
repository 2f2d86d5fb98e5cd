/*
 * When run, invokes the owner's callback with null, or does nothing if it is null. The field is
 * read at run time, not at construction.
 */
package com.welrenex;

public class CallbackRunner implements Runnable {

	public final DelayedClickListener owner;

	public CallbackRunner(final DelayedClickListener inOwner) {
		owner = inOwner;
	}

	@Override
	public void run() {
		final Callback2 callback = owner.callback;
		if (callback != null) {
			callback.call(null);
		}
	}
}
