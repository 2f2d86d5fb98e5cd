/* Stand-in for Facebook Audience Network: a banner view; a load fills it with a solid placeholder on the main looper. */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

import adnetwork.Placeholder;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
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
                    listener.onError(AdView.this, AdError.NO_FILL);
                    return;
                }
                removeAllViews();
                addView(Placeholder.view(getContext(), new Runnable() {
                    @Override
                    public void run() {
                        listener.onAdClicked(AdView.this);
                    }
                }));
                listener.onAdLoaded(AdView.this);
                // The impression is logged as soon as the load finishes, while the real banner
                // logs it when the ad is seen on screen.
                listener.onLoggingImpression(AdView.this);
            }
        });
    }
}
