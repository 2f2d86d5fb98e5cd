/*
 * Runnable that passes the stored completed flag to videoCompleted on the dispatcher that
 * AdEventDispatcher looks up for owner.target.host when run.
 */
package com.welrenex;

public class VideoCompletedNotifier4 implements Runnable {
    public final CompletionNotifier owner;
    public final boolean completed;

    public VideoCompletedNotifier4(CompletionNotifier completionNotifier, boolean completed) {
        this.owner = completionNotifier;
        this.completed = completed;
    }

    @Override
    public void run() {
        AdEventDispatcher.getDispatcher(owner.target.host).videoCompleted(completed);
    }

}
