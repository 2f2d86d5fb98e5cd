/*
 * When run, passes the stored completion flag as a video-completed event to the dispatcher found
 * for the controller's video view.
 */
package com.welrenex;

public class VideoCompletedWithFlagRunnable implements Runnable {
    public final boolean completed;
    public final VideoAdControllerWithFlag owner;

    @Override
    public void run() {
        AdEventDispatcher.getDispatcher(this.owner.controller.videoView).videoCompleted(this.completed);
    }

    public VideoCompletedWithFlagRunnable(VideoAdControllerWithFlag videoAdControllerWithFlag, boolean completed) {
        this.owner = videoAdControllerWithFlag;
        this.completed = completed;
    }
}
