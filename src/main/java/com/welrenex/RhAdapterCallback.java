/*
 * Ad handle that only keeps a reference to its ZplayAdProvider2 adapter.
 */
package com.welrenex;

public class RhAdapterCallback implements AdHandle {
    public final ZplayAdProvider2 adapter;

    public RhAdapterCallback(ZplayAdProvider2 adapter) {
        this.adapter = adapter;
    }
}
