package com.welrenex;

/**
 * Calls clientCallback with null. The stored request is not passed to it.
 */
public class CallbackRunnable2 implements  Runnable {
    public final AdRequest request;
    public final Callback2<Void, AdRequest> clientCallback;

    public CallbackRunnable2(AdRequest request, Callback2<Void, AdRequest> clientCallback) {
        this.request  = request;
        this.clientCallback = clientCallback;
    }

    @Override
    public void run() {
        clientCallback.call(null);
    }
}
