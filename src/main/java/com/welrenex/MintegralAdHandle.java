package com.welrenex;

/**
 * Handle that only keeps the adapter that created it.
 */
public class MintegralAdHandle implements AdHandle {
    public MintegralAdHandle(MintegralAdapter owner) {
        this.owner = owner;
    }

    public final MintegralAdapter owner;
}
