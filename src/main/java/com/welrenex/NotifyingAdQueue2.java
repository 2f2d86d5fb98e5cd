package com.welrenex;

/**
 * Pushes wake every thread waiting on this queue, even if the push throws.
 */
public class NotifyingAdQueue2 extends ObjectQueue<AdUnit> {

    public NotifyingAdQueue2(AdEventBus owner) {

        this.owner = owner;
    }

    public final AdEventBus owner;

    @Override
    public synchronized void push(AdUnit item) {

        try {
            super.push(item);
        } finally {

            // wakes up threads waiting for a pushed item
            notifyAll();

        }
    }
}
