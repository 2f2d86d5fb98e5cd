/*
 * Value holder whose push is synchronized on this object and wakes every thread waiting on its
 * monitor, even when the push throws.
 */
package com.welrenex;

public class SynchronizedAdQueue2 extends ValueHolder<EmptyMarker3> {


    public final StartAppAdLoader queueOwner;

    public SynchronizedAdQueue2(StartAppAdLoader owner) {
        this.queueOwner = owner;
    }
    
	@Override
	public synchronized void push(EmptyMarker3 value) {
		try {
			super.push(value);
		} finally {
			notifyAll();
		}
	}
}
