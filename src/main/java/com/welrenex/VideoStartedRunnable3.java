/*
 * Reports a video start to the listener that ErrorReporter gives for the owner's host.
 */
package com.welrenex;

public class VideoStartedRunnable3 implements Runnable {

    public VideoStartedRunnable3(PropertyListener owner) {

        this.owner = owner;
    }

    public final PropertyListener owner;

    @Override
    public void run() {

        ErrorReporter.getListener(owner.host).videoStarted();

    }
}
