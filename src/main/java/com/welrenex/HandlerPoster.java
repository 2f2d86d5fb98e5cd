/*
 * Implements Poster by forwarding immediate and delayed posts to the Android Handler from
 * DeviceInfo.getHandler, which is fetched again on each call.
 */
package com.welrenex;

public class HandlerPoster implements Poster {

    public HandlerPoster(DeviceInfo owner) {

        this.owner = owner;
    }

    public final DeviceInfo owner;

    @Override
    public void post(Runnable r) {

        owner.getHandler().post(r);
    }

    @Override
    public void postDelayed(Runnable r, long duration) {

        owner.getHandler().postDelayed(r, duration);
    }

}
