/*
 * Produces ids by joining a per-instance prefix with a counter that increments after each call.
 * get is synchronized, so concurrent callers never read the same counter value.
 */
package com.welrenex;

public class SequentialIdGenerator extends AbstractValueSource<String> {

	public final IdGenerator source;
	/**
	 * The prefix is the construction time in milliseconds mod 1000, from 0 to 999. For example,
	 * with a prefix of 42, the first ids are 420 and then 421.
	 */
	public final int prefix = (int) (System.currentTimeMillis()%1000);
	public int counter;
	
	public SequentialIdGenerator(IdGenerator source){
		this.source = source;
	}
	
	@Override
	public synchronized String get() throws EncodingException {
		return String.valueOf(prefix)+counter++;
	}

}
