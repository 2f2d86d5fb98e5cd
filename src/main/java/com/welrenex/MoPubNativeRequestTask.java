/*
 * Runnable that builds and sends one MoPub native ad request using the host's context and ad unit
 * id. It creates a full-size RelativeLayout placeholder and passes it, with this task, to the
 * MoPubNativeListener that handles the response.
 */
package com.welrenex;

import android.widget.RelativeLayout;

import com.mopub.nativeads.IQZoneMoPubStaticNativeAdRenderer;
import com.mopub.nativeads.IQZoneMoPubVideoNativeAdRenderer;
import com.mopub.nativeads.MoPubNative;

import java.util.Map;

public class MoPubNativeRequestTask implements Runnable {

    public final MoPubAdProvider host;
    public final Map extras;
    public final ValueHolder callback;

    public MoPubNativeRequestTask(MoPubAdProvider host, Map extras, ValueHolder callback) {
        super();
        this.host = host;
        this.extras = extras;
        this.callback = callback;
    }

    @Override
    public void run() {
        MoPubAdProvider.getLogger().info("doing request");

        final RelativeLayout placeHolder = new RelativeLayout(MoPubAdProvider.getContext(host));
        RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        placeHolder.setLayoutParams(layoutparams);

        MoPubNative moPubNative = new MoPubNative(
                MoPubAdProvider.getContext(host),
                MoPubAdProvider.getAdUnitId(host),
                new MoPubNativeListener(this, placeHolder));

        // Renderers have to be registered before makeRequest so a returned ad can be matched to
        // one; the video renderer is registered first, then the static one.
        moPubNative.registerAdRenderer(new IQZoneMoPubVideoNativeAdRenderer());

        moPubNative.registerAdRenderer(new IQZoneMoPubStaticNativeAdRenderer());

        moPubNative.makeRequest();
    }

}
