/*
 * Start callback that only logs the placement being started through MintegralAdapter's logger,
 * then returns null.
 */
package com.welrenex;

public class AdStartLogger implements Callback2<Void, AdPlacement> {
    public final MintegralAdapter owner;

    public AdStartLogger(MintegralAdapter mintegralAdapter) {
        this.owner = mintegralAdapter;
    }

    @Override
    public Void call(AdPlacement adPlacement) {
        MintegralAdapter.getLogger().info("starting " + adPlacement);
        return null;
    }
}
