/*
 * Hands out consecutive longs: returns the current value, then increments it, starting from 0
 * unless value is set first.
 */
package com.welrenex;

public class LongSequence implements ThrowingSupplier<Long> {
	
	public long value;
	
	@Override
	public Long get() throws EncodingException {
		long toReturn = value;
		value++;
		return Long.valueOf(toReturn);
	}

}
