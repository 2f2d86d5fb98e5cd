/*
 * When run, tells the video controller's listener that loading finished, passing true.
 */
package com.welrenex;

public class VideoCompletedRunnable6 implements Runnable {
    public final VideoAdController owner;

    @Override
    public void run() {
        this.owner.listener.onLoadFinished(true);
    }

    public VideoCompletedRunnable6(VideoAdController videoAdController) {
        this.owner = videoAdController;
    }
}
