/*
 * Value holder whose push wakes every thread waiting on this instance.
 */
package com.welrenex;

public class SynchronizedAdQueue extends ValueHolder<EmptyMarker3> {
	
	public final StartAppAdLoader owner;
	
	public SynchronizedAdQueue(StartAppAdLoader startAppAdLoader) {
		owner = startAppAdLoader;
	}

	@Override
	public synchronized void push(EmptyMarker3 newValue) {
		try {
			super.push(newValue);
		} finally {
			// notifyAll runs in finally, so waiters wake even when the push throws.
			this.notifyAll();
		}
	}
	
	

}
