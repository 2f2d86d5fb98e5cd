package com.welrenex;

/**
 * Holds its target and adds no behaviour of its own.
 */
public class LoaderBridge implements AdHandle {
    public final InMobiAdProvider target;

    public LoaderBridge(InMobiAdProvider target) {
        this.target = target;
    }
}
