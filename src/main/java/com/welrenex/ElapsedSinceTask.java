/*
 * Value source that returns the milliseconds elapsed since startTime, recomputed on every get
 * call.
 */
package com.welrenex;

public class ElapsedSinceTask extends AbstractValueSource<Long> {

    public final WebAdRenderer owner;
    public final long startTime;

    public ElapsedSinceTask(WebAdRenderer owner, long startTime) {
        this.owner = owner;
        this.startTime = startTime;
    }

    @Override
    public Long get() throws EncodingException {
        // This uses wall-clock time, so a change to the device clock shifts the result.
        return System.currentTimeMillis() - startTime;
    }
}
