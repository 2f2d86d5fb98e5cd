/*
 * Click listener that logs each tap and runs the click runnable the native ad assets return at
 * that moment; nothing stops repeat taps from running it again.
 */
package com.welrenex;

import android.view.View;

import com.welrenex.android.nativeads.NativeAdAssets;

public class NativeAdClickListener5 implements View.OnClickListener {

    public final NativeAdPresenter presenter;
    public final NativeAdAssets assets;

    public NativeAdClickListener5(NativeAdPresenter presenter, NativeAdAssets assets) {
        this.presenter = presenter;
        this.assets = assets;
    }

    @Override
    public void onClick(View v) {
        ErrorReporter.getLogger().d("ad clicked");
        assets.getClickRunnable().run();
    }
}
