/*
 * Ad handle that only keeps a reference to its ZplayAdProvider adapter.
 */
package com.welrenex;

public class BqAdapterCallback implements AdHandle {
    public final ZplayAdProvider adapter;

    public BqAdapterCallback(ZplayAdProvider adapter) {
        this.adapter = adapter;
    }

}
