package com.welrenex;

/**
 * Ad handle that only keeps a reference to its provider.
 */
public class ZplayAdHandle implements AdHandle {

    public ZplayAdHandle(ZplayAdProvider2 owner) {

        this.owner = owner;
    }

    public final ZplayAdProvider2 owner;
}
