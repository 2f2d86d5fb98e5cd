package com.welrenex;

/**
 * Passes the stored completion result to the host's listener when run.
 */
public class VideoEndRunnable implements Runnable {

    public VideoEndRunnable(VideoCompleteOwner owner, boolean done) {

        this.owner = owner;
        this.completed = done;
    }

    public final VideoCompleteOwner owner;
    public final boolean completed;

    @Override
    public void run() {

        VideoEvents2.getListener(owner.parent.host).videoCompleted(completed);


    }
}
