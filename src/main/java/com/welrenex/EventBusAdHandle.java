/*
 * An AdHandle that only carries a reference to its AdEventBus.
 */
package com.welrenex;

public class EventBusAdHandle implements AdHandle {

    public EventBusAdHandle(AdEventBus owner) {

        this.owner = owner;
    }

    public final AdEventBus owner;
}
