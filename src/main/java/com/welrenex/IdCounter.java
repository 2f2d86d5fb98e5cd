/*
 * Thread-safe counter that hands out 0, 1, 2 and so on, one value per get() call.
 */
package com.welrenex;

public final class IdCounter implements ThrowingSupplier<Integer> {
	public int count=0;

	@Override
	public synchronized Integer get() {
		int onret=count;
		count++;
		return onret;
	}
	
}
