/*
 * Start callback that only logs the placement it was started with. It returns null because its
 * result type is Void.
 */
package com.welrenex;

public class StartingLogger implements Callback2<Void, AdPlacement> {
    public final ZplayAdProvider2 owner;

    public StartingLogger(ZplayAdProvider2 owner) {
        this.owner = owner;
    }

    @Override
    public Void call(AdPlacement placement) {
        ZplayAdProvider2.getLogger().info("starting " + placement);
        return null;
    }
}
