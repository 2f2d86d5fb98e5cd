/*
 * Value holder tied to a StartAppAdLoader whose push wakes every thread waiting on this object's
 * monitor.
 */
package com.welrenex;

public class BlockingAdQueue extends ValueHolder<EmptyMarker3> {
    public final StartAppAdLoader owner;

    public BlockingAdQueue(StartAppAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public synchronized void push(EmptyMarker3 var) {
        try {
            super.push(var);
        } finally {
            notifyAll();
        }
    }
}
