/*
 * Reports a video completion to the host's ErrorReporter listener, always with success set to
 * false.
 */
package com.welrenex;

public class VideoEndedRunnable implements Runnable {

    public VideoEndedRunnable(PropertyListener owner) {

        this.owner = owner;
    }

    public final PropertyListener owner;

    @Override
    public void run() {

        ErrorReporter.getListener(owner.host).videoCompleted(false);
    }
}
