/*
 * Delivers a video start to the dispatcher listener reached through the owner's presenter.
 */
package com.welrenex;

public class VideoStartRunnable2 implements Runnable {

    public VideoStartRunnable2(AdListenerImpl3 owner) {

        this.owner = owner;
    }

    public final AdListenerImpl3 owner;

    @Override
    public void run() {


        AdEventDispatcher.getListener(owner.presenter.owner).videoStarted();

    }
}
