package com.welrenex;

/**
 * Reports the video as not completed, passing false to the host's listener.
 */
public class VideoEndedRunnable implements Runnable {

    public VideoEndedRunnable(VideoOwner owner) {

        this.owner = owner;
    }

    public final VideoOwner owner;

    @Override
    public void run() {

        AdEventDispatcher.getListener(owner.host).videoCompleted(false);
    }
}
