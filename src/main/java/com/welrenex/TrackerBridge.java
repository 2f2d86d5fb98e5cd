/*
 * Holds a FlurryNativeListener2 as an AdHandle and adds no behaviour of its own.
 */
package com.welrenex;

public class TrackerBridge implements AdHandle {
    public final FlurryNativeListener2 target;

    public TrackerBridge(FlurryNativeListener2 target) {
        this.target = target;
    }

}
