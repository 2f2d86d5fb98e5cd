/*
 * On each get, supplies the milliseconds from the given start time to now, read from the wall
 * clock.
 */
package com.welrenex;

public class ElapsedTimeTask3 extends AbstractValueSource<Long>{
	public final WebViewAd owner;
	public final long startTime;

	public ElapsedTimeTask3(WebViewAd owner, long startTime) {
		this.owner = owner;
		this.startTime = startTime;
	}

	@Override
	public Long get() throws EncodingException {
		return System.currentTimeMillis()-startTime;
	}
}
