/*
 * Stand-in for Google Mobile Ads: a banner view; a load fills it with a solid placeholder on the main looper, or, for an
 * ad unit mediated through a custom event, with the custom event's banner, whose events are the banner's own.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.Placeholder;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

public class AdView extends FrameLayout {
    private AdListener listener = new AdListener() {
    };
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void loadAd(AdRequest request) {
        CustomEventBanner event = (CustomEventBanner) Placeholder.customEvent(adUnitId);
        if (event != null) {
            event.requestBannerAd(getContext(), new CustomEventBannerListener() {
                @Override
                public void onAdLoaded(View view) {
                    removeAllViews();
                    addView(view);
                    listener.onAdLoaded();
                }

                @Override
                public void onAdFailedToLoad(int error) {
                    listener.onAdFailedToLoad(error);
                }

                @Override
                public void onAdClicked() {
                    listener.onAdClicked();
                }
            }, Placeholder.parameter(adUnitId), adSize, null, null);
            return;
        }
        Placeholder.post(new Runnable() {
            @Override
            public void run() {
                // An empty ad unit ID is reported as an invalid request, and a missing size is not
                // checked, while the real AdView throws IllegalStateException when either is unset
                // before loading.
                if (Placeholder.isEmpty(adUnitId)) {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                    return;
                }
                removeAllViews();
                addView(Placeholder.solid(getContext(), new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAdClicked();
                    }
                }));
                listener.onAdLoaded();
            }
        });
    }
}
