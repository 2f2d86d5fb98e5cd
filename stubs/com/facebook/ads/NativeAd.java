/* Stand-in for Facebook Audience Network: a native ad with a placeholder title; a tap on its registered view clicks it. */
package com.facebook.ads;

import android.view.View;
import android.content.Context;

import adnetwork.Placeholder;

public class NativeAd implements Ad {
    private final String placementId;
    private AdListener listener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Placeholder.post(new Runnable() {
            @Override
            public void run() {
                if (placementId == null || placementId.isEmpty()) {
                    listener.onError(NativeAd.this, AdError.NO_FILL);
                } else {
                    listener.onAdLoaded(NativeAd.this);
                }
            }
        });
    }

    public String getAdTitle() {
        return "Ad " + placementId;
    }

    public void registerViewForInteraction(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked(NativeAd.this);
            }
        });
        // The impression is logged as soon as the view is registered, while the real SDK logs it
        // when the view shows on screen.
        listener.onLoggingImpression(this);
    }
}
