/*
 * Value holder that wakes every thread waiting on it after each push, even when the push throws.
 */
package com.welrenex;

public class NotifyingQueue3 extends ValueHolder<EmptyMarker3> {

	public final AdMobProvider owner;

	public NotifyingQueue3(AdMobProvider adMobProvider) {
		owner=adMobProvider;
	}
	
	@Override
	public synchronized void push(EmptyMarker3 t) {
		
		try {
			super.push(t);
		} finally {
			notifyAll();
		}
	}

}
