/*
 * Lifecycle callbacks that ignore both shown and hidden events; the MoPub banner listener is only
 * held.
 */
package com.welrenex;

public class NoOpAdCallback implements LifecycleCallbacks {

    public final MoPubBannerListener listener;

    public NoOpAdCallback(final MoPubBannerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onShown() {
        //do nothing
    }

    @Override
    public void onHidden() {
        // do nothing
    }
}
