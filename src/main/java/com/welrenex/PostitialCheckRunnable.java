package com.welrenex;

/**
 * Reports a successful completion unless the holder state is already closed when this runs.
 */
public class PostitialCheckRunnable implements Runnable {

    public PostitialCheckRunnable(AdSession2 owner, AdInstanceHolder.AdEventListener2 listener) {

        this.owner = owner;
        this.listener = listener;
    }

    public final AdSession2 owner;
    public final AdInstanceHolder.AdEventListener2 listener;

    @Override
    public void run() {

        if(!owner.parent.holder.state.closed) {

            listener.videoCompleted(true);
        }
    }
}
