/*
 * Runnable that runs the privacy action supplied by the native ad assets.
 */
package com.welrenex;

import com.welrenex.android.nativeads.NativeAdAssets;

public class PrivacyRunnableLauncher implements Runnable {

    public final NativeAdAssets assets;
    public final NativeAdPresenter owner;

    public PrivacyRunnableLauncher(NativeAdPresenter nativeAdHolder, NativeAdAssets assets2) {

        assets = assets2;
        owner = nativeAdHolder;
    }

    @Override
    public void run() {
        // Runs the privacy runnable on the current thread; a null runnable throws here.
        assets.getPrivacyRunnable().run();
    }

}
