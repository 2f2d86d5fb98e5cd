/*
 * Runnable that fetches the privacy runnable from the native ad assets when it runs, not at
 * construction, and runs it on the current thread.
 */
package com.welrenex;

import com.welrenex.android.nativeads.NativeAdAssets;

public class PrivacyRunnableTask2 implements Runnable {

    public final NativeAdPresenter owner;
    public final NativeAdAssets assets;

    public PrivacyRunnableTask2(NativeAdPresenter owner, NativeAdAssets assets) {
        this.owner = owner;
        this.assets = assets;
    }

    @Override
    public void run() {
        assets.getPrivacyRunnable().run();
    }

}
