package com.welrenex;

/**
 * Forwards posts to the owner's handler, fetched again on each call.
 */
public class HandlerPoster implements Poster {

    public HandlerPoster(HandlerHost owner) {

        this.owner = owner;
    }

    public final HandlerHost owner;

    @Override
    public void post(Runnable r) {

        HandlerHost.getHandler(owner).post(r);
    }

    @Override
    public void postDelayed(Runnable r, long duration) {

        HandlerHost.getHandler(owner).postDelayed(r, duration);
    }

}
