package com.welrenex;

/**
 * Reports video start to the ad view's listener when run.
 */
public class VideoStartRunnable2 implements Runnable {

    public VideoStartRunnable2(VideoHost owner) {

        this.owner = owner;
    }

    public final VideoHost owner;

    @Override
    public void run() {


        VideoAdView.getListener(owner.parent.adView).videoStarted();

    }
}
