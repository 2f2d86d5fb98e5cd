/*
 * Value source whose value is the number of milliseconds elapsed since the start time given at
 * construction, computed anew on each get.
 */
package com.welrenex;

public class ElapsedTimeTask2 extends AbstractValueSource<Long> {

    public final NativeAdPresenter owner;

    public final long startTime;

    @Override
    public Long get() throws EncodingException {
        return System.currentTimeMillis() - startTime;
    }


    public ElapsedTimeTask2(NativeAdPresenter owner, long startTime) {
        this.owner = owner;
        this.startTime = startTime;
    }



}
