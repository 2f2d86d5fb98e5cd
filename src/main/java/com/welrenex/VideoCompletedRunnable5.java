/*
 * Delivers a video completion, with its success flag, to the dispatcher listener reached through
 * the owner's presenter.
 */
package com.welrenex;

public class VideoCompletedRunnable5 implements Runnable {

    public VideoCompletedRunnable5(AdListenerImpl3 owner, boolean success) {

        this.owner = owner;
        this.completed = success;
    }

    public final AdListenerImpl3 owner;
    public final boolean completed;

    @Override
    public void run() {

        AdEventDispatcher.getListener(owner.presenter.owner).videoCompleted(completed);

    }
}
