package com.welrenex;

/**
 * Only holds the adapter. AdHandle requires nothing more here.
 */
public class HiAdapterCallback implements AdHandle {
    public final InMobiAdProvider adapter;

    public HiAdapterCallback(InMobiAdProvider adapter) {
        this.adapter = adapter;
    }
}
