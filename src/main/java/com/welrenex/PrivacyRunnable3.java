/*
 * Runs the privacy action supplied by the native ad assets. The action is fetched from the assets
 * on each run rather than at construction.
 */
package com.welrenex;

import com.welrenex.android.nativeads.NativeAdAssets;

public class PrivacyRunnable3 implements Runnable {

    private final NativeAdPresenter owner;
    private final NativeAdAssets assets;

    public PrivacyRunnable3(final NativeAdPresenter inOwner, final NativeAdAssets inAssets) {
        owner = inOwner;
        assets = inAssets;
    }

    @Override
    public void run() {
        assets.getPrivacyRunnable().run();
    }
}
