/*
 * Ad handle that only keeps a reference to its MintegralAdapter.
 */
package com.welrenex;

public class MissingAdUnitIdAd implements AdHandle {
    public final MintegralAdapter adapter;

    public MissingAdUnitIdAd(MintegralAdapter adapter) {
        this.adapter = adapter;
    }

}
