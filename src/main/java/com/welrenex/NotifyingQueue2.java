/*
 * Value holder that wakes every thread waiting on its monitor after each push.
 */
package com.welrenex;

public class NotifyingQueue2 extends ValueHolder<EmptyMarker3> {
    public final AdMobProvider owner;

    public NotifyingQueue2(AdMobProvider own) {
        super();
        owner = own;
    }

    @Override
    public synchronized void push(EmptyMarker3 object) {
        try {
            super.push(object);
        } finally {
            // In finally so waiters wake even if push throws; the method is synchronized, which
            // notifyAll requires.
            notifyAll();
        }
    }
}
