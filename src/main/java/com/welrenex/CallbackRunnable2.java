/*
 * Runnable that invokes the client callback with null when run; the stored request is not passed
 * to the callback.
 */
package com.welrenex;

public class CallbackRunnable2 implements  Runnable {
    public final AdSlot request;
    public final Callback2<Void, AdSlot> clientCallback;

    public CallbackRunnable2(AdSlot request, Callback2<Void, AdSlot> clientCallback) {
        this.request  = request;
        this.clientCallback = clientCallback;
    }

    @Override
    public void run() {
        clientCallback.call(null);
    }
}
