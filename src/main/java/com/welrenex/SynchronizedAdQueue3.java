/*
 * Queue whose push is synchronized and wakes all threads waiting on this queue's monitor. The
 * finally block does the wake-up even when the underlying push throws.
 */
package com.welrenex;

public class SynchronizedAdQueue3 extends ObjectQueue<EmptyMarker3> {

	public final InMobiAdProvider owner;

	public SynchronizedAdQueue3(final InMobiAdProvider inOwner) {
		super();
		owner = inOwner;
	}

	@Override
	public synchronized void push(final EmptyMarker3 v) {
		try {
			super.push(v);
		} finally {
			notifyAll();
		}
	}
}
