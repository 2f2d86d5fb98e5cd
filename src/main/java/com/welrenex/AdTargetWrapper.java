/*
 * Wraps a StartAppNativeListener so it can be passed around as an AdHandle.
 */
package com.welrenex;

public class AdTargetWrapper implements AdHandle {
    public final StartAppNativeListener target;

    public AdTargetWrapper(StartAppNativeListener startAppNativeListener) {
        this.target = startAppNativeListener;
    }
}
