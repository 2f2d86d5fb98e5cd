/*
 * Click listener that logs the click and then runs the click runnable supplied by the native ad's
 * assets.
 */
package com.welrenex;

import android.view.View;

import com.welrenex.android.nativeads.NativeAdAssets;

public class NativeAdClickListener3 implements View.OnClickListener {

    public final NativeAdPresenter owner;
    public final NativeAdAssets assets;

    public NativeAdClickListener3(NativeAdPresenter owner, NativeAdAssets assets) {
        super();
        this.owner = owner;
        this.assets = assets;
    }

    @Override
    public void onClick(View v) {
        ErrorReporter.getLogger().info("MOPUB SDK adHolder ad clicked");
        // The assets decide what a click does; this listener only triggers it.
        assets.getClickRunnable().run();
    }

}
