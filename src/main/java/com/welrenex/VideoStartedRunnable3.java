package com.welrenex;

/**
 * Reports video start to the listener of owner.host when run.
 */
public class VideoStartedRunnable3 implements Runnable {

    public VideoStartedRunnable3(VideoOwner owner) {

        this.owner = owner;
    }

    public final VideoOwner owner;

    @Override
    public void run() {

        AdEventDispatcher.getListener(owner.host).videoStarted();

    }
}
