package com.welrenex;

/**
 * Defines no methods of its own; it only keeps the InMobiAdProvider it was created for.
 */
public class OwnerBoundListener implements AdHandle {

    public final InMobiAdProvider owner;

    public OwnerBoundListener(InMobiAdProvider owner) {
        this.owner = owner;
    }



}
