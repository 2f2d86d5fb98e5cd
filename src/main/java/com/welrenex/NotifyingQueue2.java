package com.welrenex;

public class NotifyingQueue2 extends ObjectQueue<AdUnit> {
    public final AdMobProvider owner;

    public NotifyingQueue2(AdMobProvider own) {
        super();
        owner = own;
    }

    @Override
    public synchronized void push(AdUnit object) {
        try {
            super.push(object);
        } finally {
            // Wakes threads waiting on this queue even if the push throws.
            notifyAll();
        }
    }
}
