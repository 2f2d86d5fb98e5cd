/*
 * Runnable that creates an InMobiNative ad for the provider's current activity with the given
 * listener and starts loading it; results reach that listener.
 */
package com.welrenex;

import com.inmobi.ads.InMobiNative;

public class InMobiNativeLoader implements Runnable {

    public final InMobiAdProvider provider;
    public final String placementId;
    public final InMobiNative.NativeAdListener listener;

    public InMobiNativeLoader(InMobiAdProvider provider, String placementId, InMobiNative.NativeAdListener listener) {
        this.provider = provider;
        this.placementId = placementId;
        this.listener = listener;
    }

    @Override
    public void run() {
        // placementId must be a decimal long, or Long.parseLong throws NumberFormatException out
        // of run.
        InMobiNative inMobiNative = new InMobiNative(InMobiAdProvider.getCurrentActivity(), Long.parseLong(placementId), listener);
        inMobiNative.load();
    }
}
