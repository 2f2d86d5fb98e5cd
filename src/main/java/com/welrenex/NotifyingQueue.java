/*
 * ObjectQueue of ad units whose push wakes every thread waiting on this queue's monitor, even when
 * the underlying push throws.
 */
package com.welrenex;

public class NotifyingQueue extends ObjectQueue<AdUnit> {
	public final ZplayAdProvider2 owner;

	public NotifyingQueue(ZplayAdProvider2 owner) {
		this.owner = owner;
	}

	@Override
	public synchronized void push(AdUnit obj) {
		try {
			super.push(obj);
		} finally {
			notifyAll();
		}
	}
}
