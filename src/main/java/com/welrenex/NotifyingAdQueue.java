package com.welrenex;

/**
 * A holder that wakes waiting threads whenever an ad is pushed.
 */
public class NotifyingAdQueue extends ValueHolder<EmptyMarker3> {
	public final ZplayAdProvider2 owner;

	public NotifyingAdQueue(final ZplayAdProvider2 owner) {
		this.owner = owner;
	}

	@Override
	public synchronized void push(final EmptyMarker3 ad) {
		try {
			super.push(ad);
		} finally {
			notifyAll();
		}
	}
}
