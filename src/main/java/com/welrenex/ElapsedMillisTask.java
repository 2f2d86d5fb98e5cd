/*
 * Value source giving the milliseconds since startTime, recomputed from the wall clock on each
 * get(); started at 1000 and read at 1750, it returns 750.
 */
package com.welrenex;

public class ElapsedMillisTask extends AbstractValueSource<Long> {
    public final NativeAdHolder owner;
    public final long startTime;
    public ElapsedMillisTask(NativeAdHolder nativeAdHolder, long startTime) {
        this.owner = nativeAdHolder;
        this.startTime = startTime;
    }

    @Override
    public Long get() throws EncodingException {
        return System.currentTimeMillis() - startTime;
    }
}
