/*
 * Delivers a video completion, with its completed flag, to the dispatcher listener reached through
 * the host's owner.
 */
package com.welrenex;

public class VideoEndRunnable implements Runnable {

    public VideoEndRunnable(VideoAdListener owner, boolean done) {

        this.owner = owner;
        this.completed = done;
    }

    public final VideoAdListener owner;
    public final boolean completed;

    @Override
    public void run() {

        AdEventDispatcher.getListener(owner.host.owner).videoCompleted(completed);


    }
}
