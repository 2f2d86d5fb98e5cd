package com.welrenex;

/**
 * Passes the stored completion result to the ad view's listener when run.
 */
public class VideoCompletedRunnable5 implements Runnable {

    public VideoCompletedRunnable5(VideoHost owner, boolean success) {

        this.owner = owner;
        this.completed = success;
    }

    public final VideoHost owner;
    public final boolean completed;

    @Override
    public void run() {

        VideoAdView.getListener(owner.parent.adView).videoCompleted(completed);

    }
}
