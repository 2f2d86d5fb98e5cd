/*
 * Value source giving the milliseconds elapsed since the start time it was built with.
 */
package com.welrenex;

import com.welrenex.android.nativeads.WelreNexNativeAd;

public class NativeAdElapsedTime extends AbstractValueSource<Long> {

	public final WelreNexNativeAd ad;
	public final long startTime;
	
	public NativeAdElapsedTime(final WelreNexNativeAd ad, final long startTime) {
		super();
		this.ad = ad;
		this.startTime = startTime;
	}
	
	@Override
	public Long get() throws EncodingException {
		// For example, built with 1000 and read when the clock shows 4500, it returns 3500.
		return System.currentTimeMillis() - startTime;
	}

	
}
