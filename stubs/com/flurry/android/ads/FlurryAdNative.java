// Stand-in for a Flurry native ad: a fetch for an ad space answers on the main looper with plain placeholder
// assets (no ad space fails); a tap on the tracking view is a click.
package com.flurry.android.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class FlurryAdNative {

    private final String adSpace;
    private final Map<String, FlurryAdNativeAsset> assets = new HashMap<String, FlurryAdNativeAsset>();
    private FlurryAdNativeListener listener;
    public FlurryAdTargeting targeting;

    public FlurryAdNative(Context context, String adSpace) {
        this.adSpace = adSpace;
    }

    public void setListener(FlurryAdNativeListener listener) {
        this.listener = listener;
    }

    public void setTargeting(FlurryAdTargeting targeting) {
        this.targeting = targeting;
    }

    public void fetchAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adSpace == null || adSpace.isEmpty()) {
                    listener.onError(FlurryAdNative.this, FlurryAdErrorType.FETCH, 1);
                    return;
                }
                assets.put("headline", new FlurryAdNativeAsset("Flurry ad", false));
                assets.put("summary", new FlurryAdNativeAsset("A placeholder ad for " + adSpace, false));
                for (String image : new String[] {"secOrigImg", "secHqImage", "secHqBrandingLogo"}) {
                    // Image assets hold an empty value, where real assets carry an image URL.
                    assets.put(image, new FlurryAdNativeAsset("", true));
                }
                listener.onFetched(FlurryAdNative.this);
            }
        });
    }

    public FlurryAdNativeAsset getAsset(String name) {
        return assets.get(name);
    }

    public boolean isVideoAd() {
        return false;
    }

    /**
     * Only clicks are wired here, so onImpressionLogged never fires; the real SDK logs an
     * impression when the tracking view is seen.
     */
    public void setTrackingView(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClicked(FlurryAdNative.this);
            }
        });
    }
}
