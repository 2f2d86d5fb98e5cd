/*
 * Value source whose get reports the milliseconds elapsed since startTime; for example, a
 * startTime of 1000 read at 1250 gives 250.
 */
package com.welrenex;

public class ElapsedTimeTask extends AbstractValueSource<Long> {
	public final MraidAd owner;

	public final long startTime;

	public ElapsedTimeTask(MraidAd owner, long startTime) {
		this.owner = owner;
		this.startTime = startTime;
	}

	@Override
	public Long get() throws EncodingException {
		return System.currentTimeMillis() - startTime;
	}
}
