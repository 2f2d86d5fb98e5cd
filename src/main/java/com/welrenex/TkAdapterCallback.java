package com.welrenex;

/**
 * Only holds the adapter. AdHandle requires nothing more here.
 */
public class TkAdapterCallback implements AdHandle {
    public final MintegralAdapter adapter;

    public TkAdapterCallback(MintegralAdapter adapter) {
        this.adapter = adapter;
    }

}
